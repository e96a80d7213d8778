/*
 * Feeds FCM data messages straight into MyFirebaseMessagingService.onMessageReceived and checks
 * the two reactions. One is a notification banner, whose tap intent is inspected; the other is a
 * local broadcast, caught by a receiver registered for every action in ACTIONS. send first sets
 * the app's current activity, while deliver relies on whatever lifecycle state the test has built.
 * Before each message, deliver cancels old notifications and clears the received list, so each
 * assertion sees only that message's effects. The lifecycle tests repeat pause and resume to show
 * that repeated screen lifecycles still yield one reaction per message.
 */
package ir.bridelio.transportationCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ir.bridelio.transportationCompany.Notification.MyFirebaseMessagingService;
import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.utility.Config;

/** Delivers data messages to the messaging service as FCM would and checks the banner or local broadcast. */
public class PushTest extends AppTest {
    /**
     * These strings must match the actions the service broadcasts, spellings included, or the
     * receiver never hears them.
     */
    private static final String[] ACTIONS = {"NEW_LOAD", "AUTHORISE", "CHANGE_LOAD_STATUS", "TENDER_STOP", "NEW_SUGESSTION",
            "NEW_SUGESSTION_IN_DRIVER_TENDER", "TENDER_WIN", "TENDER_LOSE", "driverLocation", "payMonthlyChargeSuccess"};
    private MyFirebaseMessagingService service;
    private NotificationManager nm;
    /**
     * Every broadcast the receiver hears is appended here until the next deliver clears it.
     */
    private final List<Intent> got = new ArrayList<>();

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The service is created directly rather than through FCM; fcmFindsTheService checks the
        // manifest routing on its own.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        nm = app.getSystemService(NotificationManager.class);
        IntentFilter filter = new IntentFilter();
        for (String a : ACTIONS) filter.addAction(a);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, filter);
    }

    /** Sends the data message with the given screen in front; returns the banner's intent, or null if none. */
    private Intent send(Class<? extends Activity> front, String... data) {
        // The activity is built without create, only to give setCurrentActivity an instance; null
        // means no screen is in front.
        AppController.getInstance().setCurrentActivity(front == null ? null : Robolectric.buildActivity(front).get());
        return deliver(data);
    }

    /** Delivers the data message to whatever screen the app itself holds as current. */
    private Intent deliver(String... data) {
        nm.cancelAll();
        got.clear();
        Bundle b = new Bundle();
        // The arguments are key then value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < data.length; i += 2) b.putString(data[i], data[i + 1]);
        service.onMessageReceived(new RemoteMessage(b));
        // Idling runs the broadcasts and any UI work the service posted before the results are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> all = shadowOf(nm).getAllNotifications();
        if (all.isEmpty()) return null;
        // Only the first notification is checked; the earlier cancelAll keeps older banners out of
        // the list.
        Notification n = all.get(0);
        assertEquals("bridelio", n.getChannelId());
        assertEquals("عنوان", shadowOf(n).getContentTitle());
        assertEquals("متن", shadowOf(n).getContentText());
        // getSavedIntent returns the intent the banner's PendingIntent would launch when tapped.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private Intent send(Class<? extends Activity> front, String type) {
        // The default payload uses load 2 and the fixed title and body that deliver asserts on the
        // banner.
        return send(front, "notificationType", type, "title", "عنوان", "body", "متن", "load_id", "2");
    }

    private Intent deliver(String type) {
        return deliver("notificationType", type, "title", "عنوان", "body", "متن", "load_id", "2");
    }

    private void assertBanner(Intent banner, Class<?> screen, int loadId) {
        assertEquals(screen.getName(), banner.getComponent().getClassName());
        assertEquals("CLICK_NOTIFICATION", banner.getAction());
        assertEquals(loadId, banner.getIntExtra("load_id", -1));
        // In these cases a banner and a broadcast never happen together.
        assertTrue(got.isEmpty());
    }

    private void assertBroadcastOnly(Intent banner, String action) {
        assertNull(banner);
        // Exactly one broadcast is expected, so a duplicate receiver or a second send would fail
        // here.
        assertEquals(1, got.size());
        assertEquals(action, got.get(0).getAction());
    }

    @Test
    public void fcmFindsTheService() {
        // The MESSAGING_EVENT action scoped to the app's package must resolve, through the
        // manifest, to this service first.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
    }

    @Test
    public void loadMessagesBroadcastWhenTheirScreenIsInFrontElseShowBanner() {
        Intent banner = send(null, "newLoad");
        assertBanner(banner, LoadInfoActivity.class, 2);
        assertEquals("new_loads", banner.getStringExtra("new_loads"));
        assertBroadcastOnly(send(MainActivity.class, "newLoad"), "NEW_LOAD");

        // The authorise banner carries load_id 0 explicitly, since assertBanner reads it with a
        // default of -1.
        assertBanner(send(LoadInfoActivity.class, "authorize"), MainActivity.class, 0);
        assertBroadcastOnly(send(MainActivity.class, "authorize"), "AUTHORISE");

        assertBanner(send(TenderActivity.class, "changeLoadStatus"), MainActivity.class, 2);
        assertBroadcastOnly(send(LoadInfoActivity.class, "changeLoadStatus"), "CHANGE_LOAD_STATUS");
        assertBroadcastOnly(send(MainActivity.class, "changeLoadStatus"), "CHANGE_LOAD_STATUS");

        assertBanner(send(MainActivity.class, "TENDER_STOP"), MainActivity.class, 0);
        assertBroadcastOnly(send(LoadInfoActivity.class, "TENDER_STOP"), "TENDER_STOP");

        // A banner for another load leaves the older banner opening its own load.
        send(null, "newLoad");
        // The older PendingIntent is kept across the second send. Its saved intent still holds
        // load 2, so the load-3 banner did not overwrite its extras.
        PendingIntent older = shadowOf(nm).getAllNotifications().get(0).contentIntent;
        send(null, "notificationType", "newLoad", "title", "عنوان", "body", "متن", "load_id", "3");
        assertEquals(2, shadowOf(older).getSavedIntent().getIntExtra("load_id", 0));
    }

    @Test
    public void newInquiryPriceBroadcastsAndShowsBannerWhateverIsInFront() {
        Intent banner = send(LoadInfoActivity.class, "newInquiryPrice");
        assertEquals(LoadInfoActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(2, banner.getIntExtra("load_id", -1));
        // The banner and a broadcast both appear for this type, so got is read directly instead of
        // through assertBanner.
        assertEquals("NEW_SUGESSTION_IN_DRIVER_TENDER", got.get(0).getAction());
    }

    @Test
    public void tenderResultGoesToTheWaitingScreenElseBannerOpensResult() {
        assertBroadcastOnly(send(WaitingForTenderResultActivity.class, "youWonTheLoad"), "TENDER_WIN");
        assertBroadcastOnly(send(WaitingForTenderResultActivity.class, "youLoseTheLoad"), "TENDER_LOSE");
        Intent win = send(null, "youWonTheLoad");
        assertBanner(win, TenderResultActivity.class, 2);
        // Each isWin check reads with the opposite default, so it passes only when the extra is
        // really set.
        assertTrue(win.getBooleanExtra("isWin", false));
        Intent lose = send(MainActivity.class, "youLoseTheLoad");
        assertBanner(lose, TenderResultActivity.class, 2);
        assertEquals(false, lose.getBooleanExtra("isWin", true));
    }

    @Test
    public void suggestionAndChargeAreBroadcastOnly() {
        assertBroadcastOnly(send(null, "newSuggestionInTender"), "NEW_SUGESSTION");
        assertBroadcastOnly(send(null, "payMonthlyChargeSuccess"), "payMonthlyChargeSuccess");
    }

    @Test
    public void messageWithoutTypeOrTitleOrBodyDoesNothing() {
        // Each data set lacks one required key: the type, the body, the body, then the body along
        // with load_id.
        for (String[] data : new String[][]{{"title", "عنوان", "body", "متن", "load_id", "2"},
                {"notificationType", "newLoad", "body", "متن", "load_id", "2"},
                {"notificationType", "youWonTheLoad", "title", "عنوان", "load_id", "2"},
                {"notificationType", "TENDER_STOP", "title", "عنوان"}}) {
            assertNull(send(LoadInfoActivity.class, data));
            assertTrue(got.isEmpty());
        }
    }

    @Test
    public void closedScreensHearNothingAndTheOpenOneHearsOnce() {
        logIn();
        Intent load = new Intent().putExtra("load_id", 3);
        ActivityController<LoadInfoActivity> closed = Robolectric.buildActivity(LoadInfoActivity.class, load).setup();
        waitFor(() -> closed.get().txtStatus.getText().toString().contains("تایید شده"));
        // The first screen is fully destroyed, and the second is paused and resumed three times. A
        // single toast then shows the destroyed screen no longer listens and the open one reacts
        // once.
        closed.pause().stop().destroy();
        ActivityController<LoadInfoActivity> open = Robolectric.buildActivity(LoadInfoActivity.class, load).setup();
        waitFor(() -> open.get().txtStatus.getText().toString().contains("تایید شده"));
        for (int i = 0; i < 3; i++) open.pause().resume();
        int toasts = ShadowToast.shownToastCount();
        assertBroadcastOnly(deliver("TENDER_STOP"), "TENDER_STOP");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // The charge is paid on the browser's page: the form behind it shows one dialog.
        Robolectric.buildActivity(CreateNewLoadActivity.class).setup().pause().stop().destroy();
        ActivityController<CreateNewLoadActivity> form = Robolectric.buildActivity(CreateNewLoadActivity.class).setup();
        for (int i = 0; i < 3; i++) form.pause().resume();
        form.pause().stop();
        int dialogs = ShadowDialog.getShownDialogs().size();
        deliver("notificationType", "payMonthlyChargeSuccess");
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        // The offers screen reloads once; the waiting screen opens the result once.
        open.pause().stop();
        ActivityController<DriversSuggestionActivity> offers = Robolectric.buildActivity(DriversSuggestionActivity.class).setup();
        for (int i = 0; i < 3; i++) offers.pause().resume();
        dialogs = ShadowDialog.getShownDialogs().size();
        deliver("newInquiryPrice");
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        ActivityController<WaitingForTenderResultActivity> waiting = Robolectric.buildActivity(WaitingForTenderResultActivity.class).setup();
        for (int i = 0; i < 3; i++) waiting.pause().resume();
        while (shadowOf(waiting.get()).getNextStartedActivity() != null) ;
        deliver("youWonTheLoad");
        assertEquals(TenderResultActivity.class.getName(), shadowOf(waiting.get()).getNextStartedActivity().getComponent().getClassName());
        // A second started intent would mean the waiting screen reacted more than once.
        assertNull(shadowOf(waiting.get()).getNextStartedActivity());
    }

    @Test
    public void aScreenSentToTheBackgroundGetsBanners() {
        logIn();
        prefs.edit().putBoolean(Config.DISPLAY_SHOW_CASE, false).apply();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertBroadcastOnly(deliver("newLoad"), "NEW_LOAD");
        // Stopping the screen counts as background, so the same message becomes a banner;
        // restarting it brings back the broadcast.
        main.pause().stop();
        assertBanner(deliver("newLoad"), LoadInfoActivity.class, 2);
        main.restart().start().resume();
        assertBroadcastOnly(deliver("newLoad"), "NEW_LOAD");
    }

    @Test
    public void openScreensReloadOnTheirMessages() throws Exception {
        logIn();
        TenderActivity tender = Robolectric.buildActivity(TenderActivity.class, new Intent().putExtra("load_id", 1)).setup().get();
        waitFor(() -> tender.suggestions.size() == 2);
        // A third suggestion is stored on the server first, so the reload triggered by the message
        // has one more to show.
        post("api/v1/bearing/suggestionPrice", "{\"load_id\":1,\"bearing_id\":1,\"suggestedPrice\":9000000,\"description\":\"\"}");
        send(null, "newSuggestionInTender");
        waitFor(() -> tender.suggestions.size() == 3);

        LoadInfoActivity info = Robolectric.buildActivity(LoadInfoActivity.class, new Intent().putExtra("load_id", 3)).setup().get();
        waitFor(() -> info.txtStatus.getText().toString().contains("تایید شده"));
        // Selecting a driver changes the load's status on the server; the change-status message
        // then makes the open details screen reload it.
        post("api/v1/bearing/selectDriverForLoad", "{\"load_id\":3,\"bearing_id\":1,\"driver_id\":0}");
        send(LoadInfoActivity.class, "changeLoadStatus");
        waitFor(() -> info.txtStatus.getText().toString().contains("ارسال راننده"));
    }
}
