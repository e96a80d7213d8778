/*
 * Checks the home screen of a signed-in company and the screens reached from it: tiles and drawer
 * items, the one-time tour, the wallet dialog, notification and push-token sync, the monthly
 * credit check before load creation, and the contact, guide, profile, report and complaint
 * screens. Most tests sign in, mark the tour seen through prefs, build MainActivity and click a
 * view. They then read the intent it started, or the latest alert or toast. Server effects are
 * read from the test server's state, where company(id) takes the bearings entry at index id - 1.
 */
package ir.bridelio.transportationCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import ir.bridelio.transportationCompany.Notification.MyFirebaseMessagingService;
import ir.bridelio.transportationCompany.utility.Config;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

public class HomeTest extends AppTest {

    /** The home screen of a signed-in company that has seen the tour. */
    private MainActivity main() {
        // The tour flag is set to false before building so that no guide overlay covers the tiles;
        // tourShowsSevenStepsOnceOnly leaves it unset instead.
        logIn();
        prefs.edit().putBoolean(Config.DISPLAY_SHOW_CASE, false).apply();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent click(Activity a, int id) {
        // Clicks the view, then waits for the intent of the screen it starts.
        a.findViewById(id).performClick();
        return waitForStarted(a);
    }

    /**
     * Runs the drawer menu's action for the item as a tap would, without opening the drawer.
     */
    private static Intent drawerItem(MainActivity a, int id) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        return waitForStarted(a);
    }

    private static <T extends Activity> T open(Intent i, Class<T> c) {
        // Fails unless the intent targets the expected class, then builds that screen from the
        // intent so its extras reach the new activity.
        assertEquals(c.getName(), name(i));
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    /** The next alert shown after the given one. */
    private static AlertDialog dialog(Dialog after) {
        // Waits past the given dialog so that an alert still showing from an earlier step is not
        // returned; passing null accepts the first alert shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != after && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private JSONObject company(int id) {
        // Company 1 is the first bearings entry; optJSONObject gives null for an id past the end.
        return server.state().optJSONArray("bearings").optJSONObject(id - 1);
    }

    @Test
    public void tilesAndDrawerOpenTheirScreensHeaderNamesCompanyAndBackNeedsTwoPresses() {
        MainActivity a = main();
        assertEquals("ترابری نمونه", text(((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.txtBearingName)));
        int[] tiles = {R.id.lnlNewLoadButton, R.id.lnlMyLoadButton, R.id.lnlProfileButton, R.id.lnlContactUsButton, R.id.lnlGuidButton};
        Class<?>[] tileScreens = {NewLoadsActivity.class, MyLoadsActivity.class, ProfileActivity.class, ContactUsActivity.class,
                GuidActivity.class};
        // Each tile and each drawer item is paired by index with the screen it must start, and
        // each click waits for that start.
        for (int i = 0; i < tiles.length; i++) assertEquals(tileScreens[i].getName(), name(click(a, tiles[i])));
        int[] items = {R.id.nav_profile, R.id.nav_complaints, R.id.nav_complaint_follow_up, R.id.nav_report, R.id.nav_contact_us};
        Class<?>[] screens = {ProfileActivity.class, ComplaintsActivity.class, ComplaintFollowUpActivity.class,
                ReportActivity.class, ContactUsActivity.class};
        for (int i = 0; i < items.length; i++) assertEquals(screens[i].getName(), name(drawerItem(a, items[i])));
        assertEquals("tel:" + a.getString(R.string.supportNumber), click(a, R.id.linearSupportNumber).getDataString());

        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation, so the first back press is spent closing it.
        drawer.openDrawer(GravityCompat.START, false);
        a.onBackPressed();
        // The drawer slides shut once time passes and it scrolls
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // No exit prompt appears yet, because the first press only closed the drawer.
        assertNull(ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertEquals("برای خروج دوباره بازگشت را لمس کنید!", ShadowToast.getTextOfLatestToast());
        // Waiting 2100 ms lets the exit prompt lapse, so the next press only starts the count
        // again; the fourth press, made at once, finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tourShowsSevenStepsOnceOnly() {
        // The tour flag is left at its default, so the home screen shows the guide.
        logIn();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of the seven taps dismisses one step while the flag still reads true; only after
        // the seventh is it stored as false and no guide remains.
        for (int step = 0; step < 7; step++) {
            assertTrue(prefs.getBoolean(Config.DISPLAY_SHOW_CASE, true));
            guide(a).performClick();
        }
        assertNull(guide(a));
        assertFalse(prefs.getBoolean(Config.DISPLAY_SHOW_CASE, true));
        // A new home screen shows no guide once the flag is false.
        assertNull(guide(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    private static View guide(Activity a) {
        // Only the decor view's direct children are checked for a GuideView; null means no step is
        // showing.
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof GuideView) return decor.getChildAt(i);
        return null;
    }

    @Test
    public void walletShowsBalanceAndSendsTheChargeToTheBrowser() throws Exception {
        MainActivity a = main();
        a.findViewById(R.id.lnlWalletButton).performClick();
        AlertDialog d = dialog(null);
        // The seeded company's wallet of 500000 is shown with thousands separators.
        assertEquals("موجودی کیف پول شما: 500,000 تومان", text(d.findViewById(R.id.txt_inventory_amount)));
        EditText amount = d.findViewById(R.id.edt_increase_money_amount);
        assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType());
        // An empty field is refused with its own toast before the amount is checked.
        d.findViewById(R.id.btn_increase_money).performClick();
        assertEquals("لطفا مبلغی را وارد کنید!", ShadowToast.getTextOfLatestToast());
        // An amount past what the charge link holds is refused.
        amount.setText("3000000000");
        d.findViewById(R.id.btn_increase_money).performClick();
        assertEquals("لطفا مبلغ را به درستی وارد نمایید.", ShadowToast.getTextOfLatestToast());
        // 1500000 is accepted and grouped as typed; the charge link carries the plain amount,
        // company id 1 and the user type.
        amount.setText("1500000");
        assertEquals("1,500,000", amount.getText().toString());
        d.findViewById(R.id.btn_increase_money).performClick();
        Intent browser = waitForStarted(a);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "chargeWallet/1500000/1/transportation_company", browser.getDataString());
        // The gateway page answers unpaid: the drawer's wallet shows the same balance
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        // Waits for an alert other than d, so the text comes from the drawer's new wallet dialog.
        assertEquals("موجودی کیف پول شما: 500,000 تومان", text(dialog(d).findViewById(R.id.txt_inventory_amount)));
    }

    @Test
    public void notificationSwitchAndPushTokensReachTheServer() throws Exception {
        // Before FCM gives a token, the start sends none and the notifications stay on.
        main();
        // With no token stored, the company's FCM_token stays null on the server and notification
        // stays true.
        waitFor(() -> company(1).isNull("FCM_token"));
        assertTrue(company(1).getBoolean("notification"));
        // Once a token is in prefs, a new home screen sends it to the server at start.
        prefs.edit().putString("FCM_token", "token-a").apply();
        MainActivity a = main();
        waitFor(() -> "token-a".equals(company(1).optString("FCM_token")));
        NavigationView nav = a.findViewById(R.id.nav_view);
        // The switch is the action view of the eighth menu item, which is first checked to be
        // nav_notification.
        assertEquals(R.id.nav_notification, nav.getMenu().getItem(7).getItemId());
        SwitchCompat sw = (SwitchCompat) nav.getMenu().getItem(7).getActionView();
        assertTrue(sw.isChecked());
        // Each change of the switch reaches the server and is also saved under
        // IS_NOTIFICATION_ENABLE, in both directions.
        sw.setChecked(false);
        waitFor(() -> !company(1).optBoolean("notification"));
        assertFalse(prefs.getBoolean(MainActivity.IS_NOTIFICATION_ENABLE, true));
        sw.setChecked(true);
        waitFor(() -> company(1).optBoolean("notification"));
        assertTrue(prefs.getBoolean(MainActivity.IS_NOTIFICATION_ENABLE, false));

        // A new FCM token is written to prefs before this call returns and reaches the server
        // afterwards.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-b");
        assertEquals("token-b", prefs.getString("FCM_token", null));
        waitFor(() -> "token-b".equals(company(1).optString("FCM_token")));
    }

    @Test
    public void creditCheckPaysTheMonthFromTheWalletThenOpensCreateLoad() throws Exception {
        MainActivity a = main();
        // The first tap finds the month unpaid, and the alert offers to pay it from the wallet.
        a.findViewById(R.id.lnlCreateNewLoadButton).performClick();
        AlertDialog d = dialog(null);
        assertEquals("برداشت از کیف پول", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(CreateNewLoadActivity.class.getName(), name(waitForStarted(a)));
        // Paying takes 100000 from the 500000 wallet, leaving 400000, and opens load creation.
        assertEquals(400000, company(1).getInt("wallet"));
        // The month is paid: the tile opens the screen straight away
        assertEquals(CreateNewLoadActivity.class.getName(), name(click(a, R.id.lnlCreateNewLoadButton)));
        // No second charge is made once the month is paid.
        assertEquals(400000, company(1).getInt("wallet"));
    }

    @Test
    public void creditCheckSendsAnUnauthorisedCompanyToTheAuthPageAndALowWalletToTheCharge() throws Exception {
        // The new company is given an id by the server; writing that id to prefs makes the home
        // screen act as this company.
        int id = post("api/v1/bearing/registerBearing", "{\"mobileNumber\":\"09129999999\",\"title\":\"ترابری دوم\",\"city_id\":1}").getInt("id");
        prefs.edit().putInt("id", id).putBoolean(Config.DISPLAY_SHOW_CASE, false).apply();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While the company is unauthorised, the tile opens AuthMessagePageActivity, whose support
        // row dials the support number.
        AuthMessagePageActivity auth = open(click(a, R.id.lnlCreateNewLoadButton), AuthMessagePageActivity.class);
        assertEquals("tel:" + a.getString(R.string.supportNumber), click(auth, R.id.linearSupportNumber).getDataString());

        // After authorisation the check reaches the wallet step. With a balance of 0 the alert
        // offers a charge, and its button opens the wallet dialog.
        server.authorise(id);
        a.findViewById(R.id.lnlCreateNewLoadButton).performClick();
        AlertDialog d = dialog(null);
        assertEquals("شارژ کیف پول", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("موجودی کیف پول شما: 0 تومان", text(dialog(d).findViewById(R.id.txt_inventory_amount)));
    }


    @Test
    public void contactUsRefusesShortMessagesAndSendsOthers() throws Exception {
        ContactUsActivity c = open(click(main(), R.id.lnlContactUsButton), ContactUsActivity.class);
        EditText title = c.findViewById(R.id.etTitle), message = c.findViewById(R.id.etMessage);
        title.setText("پیشنهاد");
        message.setText("کوتاه");
        c.findViewById(R.id.btnSend).performClick();
        // The short message is refused with the 10-letter minimum toast, and nothing is sent.
        assertEquals("پیام ارسالی باید حداقل 10 حرف باشد", ShadowToast.getTextOfLatestToast());
        message.setText("لطفا امکان جستجوی بار را اضافه کنید");
        c.findViewById(R.id.btnSend).performClick();
        // Sending clears both fields once the server answers. The message is stored once, with the
        // signed-in company's mobile number.
        waitFor(() -> message.getText().length() == 0);
        assertEquals("", title.getText().toString());
        JSONObject sent = server.state().getJSONArray("messages").getJSONObject(0);
        assertEquals("لطفا امکان جستجوی بار را اضافه کنید", sent.getString("message"));
        assertEquals("09120000000", sent.getString("mobileNumber"));
        assertEquals(1, server.state().getJSONArray("messages").length());
    }

    @Test
    public void guidesUpArrowLeadsHome() {
        GuidActivity g = open(click(main(), R.id.lnlGuidButton), GuidActivity.class);
        // The up arrow is enabled, and its parent intent targets MainActivity.
        assertTrue((g.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), name(g.getSupportParentActivityIntent()));
    }

    @Test
    public void profileAndReportShowTheCompanyFromTheServer() {
        MainActivity a = main();
        ProfileActivity p = open(click(a, R.id.lnlProfileButton), ProfileActivity.class);
        // Waits for the wallet text, which fills only after the server replies.
        waitFor(() -> !text(p.findViewById(R.id.txtWallet)).isEmpty());
        assertEquals("نام باربری: ترابری نمونه", text(p.findViewById(R.id.txtTitle)));
        assertEquals("موجودی کیف پول: 500,000 تومان", text(p.findViewById(R.id.txtWallet)));
        ReportActivity r = open(drawerItem(a, R.id.nav_report), ReportActivity.class);
        waitFor(() -> !text(r.findViewById(R.id.txtReport)).isEmpty());
        // The seeded state gives one load in total, and that load is approved.
        assertEquals("تعداد کل بارها: 1\nتایید شده: 1", text(r.findViewById(R.id.txtReport)));
    }

    @Test
    public void aComplaintsTrackingCodeFindsItAgainAndAnUnknownCodeGetsTheMessage() {
        MainActivity a = main();
        ComplaintsActivity c = open(drawerItem(a, R.id.nav_complaints), ComplaintsActivity.class);
        ((EditText) c.findViewById(R.id.etTitle)).setText("تاخیر راننده");
        ((EditText) c.findViewById(R.id.etDescription)).setText("راننده دیر رسید");
        c.findViewById(R.id.btnSend).performClick();
        waitFor(() -> !text(c.findViewById(R.id.txtTrackingCode)).isEmpty());
        // Strips every non-digit from the shown text, leaving the tracking code alone.
        String code = text(c.findViewById(R.id.txtTrackingCode)).replaceAll("\\D", "");

        ComplaintFollowUpActivity f = open(drawerItem(a, R.id.nav_complaint_follow_up), ComplaintFollowUpActivity.class);
        assertEquals("عنوان: تاخیر راننده\n\nشرح شکایت: راننده دیر رسید\n\nپاسخ: هنوز پاسخی داده نشده است", followUp(f, code));
        // Code 999 matches no complaint and gets the not-found text.
        assertEquals("شکایتی با این کد پیگیری یافت نشد", followUp(f, "999"));
    }

    private static String followUp(ComplaintFollowUpActivity f, String code) {
        TextView shown = f.findViewById(R.id.txtComplaint);
        // Clearing the text first lets the wait tell the new answer from the previous one.
        shown.setText("");
        ((EditText) f.findViewById(R.id.etTrackingCode)).setText(code);
        f.findViewById(R.id.btnFollowUp).performClick();
        waitFor(() -> shown.length() > 0);
        return text(shown);
    }
}
