/*
 * Drives the app's load screens under Robolectric against the test server from the base class. It
 * covers the new-loads and my-loads lists, the load details screen with its map, offer form and
 * removal, and the tender flow through the waiting and result screens. Each test builds a real
 * activity and changes server data through post or server calls. It then polls with waitFor until
 * the Volley replies reach the views. settle runs after every test and inside loadInfo, draining
 * the app's request queue so no late reply lands in a later step or test. MainActivity.id and the
 * stored preferences are shared static or persisted state, so tests set them before building
 * screens.
 */
package ir.bridelio.transportationCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import com.android.volley.RequestQueue;

import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.fragment.FragmentMyLoads;
import ir.bridelio.transportationCompany.fragment.FragmentNewLoads;

public class LoadsTest extends AppTest {


    /** Signs in as a new company the server has not yet authorised; returns its id. */
    private int newCompany() throws Exception {
        // The id comes from the registration reply. The mobile number and id go into the
        // preferences the app reads, so the app treats this company as the one signed in.
        int id = post("api/v1/bearing/registerBearing", "{\"mobileNumber\":\"09125555555\",\"title\":\"ترابری دوم\",\"city_id\":1}").getInt("id");
        prefs.edit().putString("mobileNumber", "09125555555").putInt("id", id).apply();
        // Also overwrites the static MainActivity.id, which stays set for later tests until one
        // assigns it again; the assigned value is returned.
        return MainActivity.id = id;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int shown(View v, int id) {
        return v.findViewById(id).getVisibility();
    }

    private static RecyclerView list(Activity a, int id) {
        // The lookup is scoped to the fragment container so the id resolves inside the current
        // fragment. Idling the main looper lets pending layout and binding run, so a caller
        // counting children sees bound rows. Because waitFor lambdas call this repeatedly, each
        // poll also flushes posted UI work.
        RecyclerView rv = a.findViewById(R.id.fragment_container).findViewById(id);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /** Opens the load's details (calls allowed) and waits until every reply has arrived. */
    private LoadInfoActivity loadInfo(int loadId) throws Exception {
        // The permission is granted before the activity is built, so the screen is set up with
        // calling already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LoadInfoActivity a = Robolectric.buildActivity(LoadInfoActivity.class, new Intent().putExtra("load_id", loadId)).setup().get();
        // Title and company name are filled from the replies independently, so both must be
        // non-empty. settle then waits out any request still in flight.
        waitFor(() -> a.txtTitle.length() > 0 && a.txtTransportationCompanyName.length() > 0);
        settle();
        return a;
    }

    /** Waits until the app's request queue is empty, so no reply is left for a later step or test. */
    @After
    public void settle() throws Exception {
        // requestQueue is private in AppController, so it is read by reflection. A null queue
        // means no request was ever made, and there is nothing to wait for.
        Field f = AppController.class.getDeclaredField("requestQueue");
        f.setAccessible(true);
        RequestQueue queue = (RequestQueue) f.get(AppController.getInstance());
        if (queue == null) return;
        // mCurrentRequests is Volley's private set of requests added and not yet finished; polling
        // it until empty is how completion is detected. If that field is absent, getDeclaredField
        // throws and the teardown of every test fails.
        f = RequestQueue.class.getDeclaredField("mCurrentRequests");
        f.setAccessible(true);
        Set<?> current = (Set<?>) f.get(queue);
        waitFor(current::isEmpty);
    }

    @Test
    public void newLoadsWaitForAuthorisationThenListTheOpenLoadsOnSwipe() throws Exception {
        int id = newCompany();
        NewLoadsActivity a = Robolectric.buildActivity(NewLoadsActivity.class).setup().get();
        View f = a.findViewById(R.id.fragment_container);
        // An unauthorised company sees the not-authorised panel and an empty list, checked before
        // the server state changes.
        waitFor(() -> shown(f, R.id.linear_not_authorized_user) == View.VISIBLE);
        RecyclerView rv = list(a, R.id.rcvLoadsList_main);
        assertEquals(0, rv.getAdapter().getItemCount());

        // onRefresh is called directly in place of a swipe gesture. idleFor then runs main-looper
        // tasks posted with delays of up to one second.
        server.authorise(id);
        ((FragmentNewLoads) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, shown(f, R.id.linear_not_authorized_user));
        // The second list call idles the looper again, so the two rows are bound before their
        // texts are read.
        list(a, R.id.rcvLoadsList_main);
        assertEquals("کاشی و سرامیک", text(rv.getChildAt(0), R.id.txtTitle));
        assertEquals("اصفهان", text(rv.getChildAt(0), R.id.txtOrigin));
        assertEquals("برنج", text(rv.getChildAt(1), R.id.txtTitle));
        // The price is shown with comma thousands separators and a trailing space after the
        // currency word.
        assertEquals("18,000,000 تومان ", text(rv.getChildAt(1), R.id.txtProposedPriceForDriver));

        // Every open load taken: the next swipe shows the empty panel and no old rows.
        for (int load = 1; load <= 2; load++)
            post("api/transportationCompany/addFleetToLoadByTransportationCompany", "{\"load_id\":" + load + ",\"fleet_id\":11,\"numOfFleets\":1}");
        ((FragmentNewLoads) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shown(f, R.id.linear_no_load) == View.VISIBLE);
        // Child count is checked, not adapter count, so rows from the earlier reply must actually
        // leave the view.
        waitFor(() -> list(a, R.id.rcvLoadsList_main).getChildCount() == 0);
    }

    @Test
    public void myLoadsListTheCompanysLoadsAndOpenOne() throws Exception {
        logIn();
        // Company 1 owns load 3, the single row expected below.
        MainActivity.id = 1;
        MyLoadsActivity a = Robolectric.buildActivity(MyLoadsActivity.class).setup().get();
        waitFor(() -> list(a, R.id.rcvLoadsList).getChildCount() == 1);
        View row = list(a, R.id.rcvLoadsList).getChildAt(0);
        assertEquals("لوازم خانگی", text(row, R.id.txtTitle));
        row.findViewById(R.id.loadItem).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(LoadInfoActivity.class.getName(), open.getComponent().getClassName());
        // Clicking the row starts LoadInfoActivity with that row's load id, here 3.
        assertEquals(3, open.getIntExtra("load_id", 0));

        // A company's only load removed: the next swipe shows the empty panel and no old row.
        int company = newCompany();
        server.authorise(company);
        // The new company was authorised above, so its single created load appears in its list.
        int load = post("api/v1/customer/createNewLoad", "{\"title\":\"آهن\",\"user_id\":" + company + ",\"userType\":\"transportation_company\","
                + "\"origin_city_id\":1,\"destination_city_id\":2,\"fleet_id\":11}").getInt("load_id");
        // A second screen is built because the first was loaded for company 1, and newCompany has
        // since changed MainActivity.id.
        MyLoadsActivity none = Robolectric.buildActivity(MyLoadsActivity.class).setup().get();
        waitFor(() -> list(none, R.id.rcvLoadsList).getChildCount() == 1);
        // The removal path carries the load id then the company id; the empty JSON body is just
        // required by post.
        post("api/transportationCompany/removeTransportationCompanyLoad/" + load + "/" + company, "{}");
        ((FragmentMyLoads) none.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shown(none.findViewById(R.id.fragment_container), R.id.linear_no_load) == View.VISIBLE);
        waitFor(() -> list(none, R.id.rcvLoadsList).getChildCount() == 0);
    }

    @Test
    public void loadDetailsShowTheLoadOnTheMapAndPanelsCloseOnBack() throws Exception {
        logIn();
        LoadInfoActivity a = loadInfo(1);
        assertEquals("وضعیت: مناقصه", a.txtStatus.getText().toString());
        // getCreatedFromResId reveals which drawable resource the status background was inflated
        // from, tying the tender status to the blue style.
        assertEquals(R.drawable.tender_status_style_blue, shadowOf(a.txtStatus.getBackground()).getCreatedFromResId());
        assertEquals("ترابری نمونه", a.txtTransportationCompanyName.getText().toString());
        assertEquals("اصفهان", a.txtFrom.getText().toString());
        assertEquals("تهران", a.txtTo.getText().toString());
        assertEquals("وزن : 22 تن ", a.txtWeight.getText().toString());
        assertEquals("ساعت بارگیری : 08 : 30", a.txtLoadingTime.getText().toString());
        assertEquals(View.VISIBLE, a.btnGotoTender.getVisibility());
        // Overlays load asynchronously. The route polyline comes first, then the origin and
        // destination markers, whose latitudes are compared within 1e-6.
        waitFor(() -> a.map.getOverlays().size() == 3);
        assertEquals(2, ((Polyline) a.map.getOverlays().get(0)).getActualPoints().size());
        assertEquals(32.6546, ((Marker) a.map.getOverlays().get(1)).getPosition().getLatitude(), 1e-6);
        assertEquals(35.6892, ((Marker) a.map.getOverlays().get(2)).getPosition().getLatitude(), 1e-6);

        // The info icon toggles the status explanation: the first click shows it, the second hides
        // it.
        a.imgStatusInfo.performClick();
        assertEquals(View.VISIBLE, a.txtStatusInfo.getVisibility());
        assertEquals("مناقصه در جریان است و شرکت ها قیمت پیشنهاد می دهند", a.txtStatusInfo.getText().toString());
        a.imgStatusInfo.performClick();
        assertEquals(View.GONE, a.txtStatusInfo.getVisibility());

        a.btnMoreInfo.performClick();
        // loadInfo and suggestPriceInfo are static fields of LoadInfoActivity, so they are read
        // through the class.
        assertEquals(View.VISIBLE, LoadInfoActivity.loadInfo.getVisibility());
        assertEquals(View.GONE, LoadInfoActivity.suggestPriceInfo.getVisibility());
        // The first back press only swaps the panels back and the screen keeps running. The second
        // finishes it with result code 1.
        a.onBackPressed();
        assertEquals(View.GONE, LoadInfoActivity.loadInfo.getVisibility());
        assertEquals(View.VISIBLE, LoadInfoActivity.suggestPriceInfo.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());
    }

    @Test
    public void priceOfferIsSavedAndShownAsYourPrice() throws Exception {
        logIn();
        LoadInfoActivity a = loadInfo(2);
        // Load 2 is open for offers, so the send-price form is visible.
        assertEquals(View.VISIBLE, a.sendPriceForm.getVisibility());
        a.findViewById(R.id.btnTermsAndConditions).performClick();
        assertEquals(TermsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The driver price field tidies itself and leaves the offer field alone.
        a.etSuggestedPrice.setText("15000000");
        assertEquals("15,000,000", a.etSuggestedPrice.getText().toString());
        a.etSuggestedPriceForDriver.setText(".");
        // A lone dot becomes "0.", and a lone zero is cleared to empty.
        assertEquals("0.", a.etSuggestedPriceForDriver.getText().toString());
        a.etSuggestedPriceForDriver.setText("0");
        assertEquals("", a.etSuggestedPriceForDriver.getText().toString());
        assertEquals("15,000,000", a.etSuggestedPrice.getText().toString());

        a.etTransportationCoDescription.setText("با بیمه");
        a.btnStorePrice.performClick();
        waitFor(() -> a.txtTransportationCoSuggestedPrice.getVisibility() == View.VISIBLE);
        assertEquals("15,000,000 تومان ", a.txtTransportationCoSuggestedPrice.getText().toString());
        assertEquals(View.GONE, a.sendPriceForm.getVisibility());
        // Index 1 of the server's loads array is the load offered on here; its suggestions list
        // gains the saved offer.
        JSONArray offers = server.state().getJSONArray("loads").getJSONObject(1).getJSONArray("suggestions");
        assertEquals(1, offers.getJSONObject(0).getInt("bearing_id"));
        assertEquals(15000000, offers.getJSONObject(0).getInt("price"));
        assertEquals("با بیمه", offers.getJSONObject(0).getString("description"));
    }

    @Test
    public void tenderOfferWaitsForTheResultAndTheLoadReloads() throws Exception {
        logIn();
        LoadInfoActivity info = loadInfo(1);
        info.btnGotoTender.performClick();
        Intent toTender = shadowOf(info).getNextStartedActivity();
        // TenderActivity is built from the exact intent LoadInfoActivity started, so it receives
        // the same extras.
        TenderActivity t = Robolectric.buildActivity(TenderActivity.class, toTender).setup().get();
        waitFor(() -> t.binding.txtMinSuggest.length() > 0);
        assertEquals("کمترین پیشنهاد: 900,000 تومان", t.binding.txtMinSuggest.getText().toString());
        assertEquals("بیشترین پیشنهاد: 1,100,000 تومان", t.binding.txtMaxSuggest.getText().toString());
        // The countdown must read 00:5x:xx, 00:6x:xx or exactly 01:00:00, which tolerates time
        // passing while the test runs.
        assertTrue(t.binding.txtRemainingTime.getText().toString().matches("00:[56]\\d:\\d\\d|01:00:00"));
        assertEquals(View.GONE, t.binding.txtTenderNoStart.getVisibility());
        // Load 2 has no running tender, so its screen shows the not-started notice.
        TenderActivity notStarted = Robolectric.buildActivity(TenderActivity.class, new Intent().putExtra("load_id", 2)).setup().get();
        waitFor(() -> notStarted.binding.txtTenderNoStart.getVisibility() == View.VISIBLE);
        // The field takes no more digits than an int holds: 2,500,000,000 stops at its ninth digit.
        t.binding.etSuggestedPrice.setText("2500000000");
        assertEquals("250000000", t.binding.etSuggestedPrice.getText().toString());
        t.binding.btnSaveSuggestion.performClick();
        // Saving starts the waiting screen. Its intent carries the price, and the tender screen
        // returns result code 1.
        Intent waiting = waitForStarted(t);
        assertEquals(1, shadowOf(t).getResultCode());
        assertEquals(250000000, waiting.getIntExtra("price", 0));
        // Load 1 now holds three suggestions, the new offer added to the two shown above.
        assertEquals(3, server.state().getJSONArray("loads").getJSONObject(0).getJSONArray("suggestions").length());

        // The result push arrives while the waiting screen is in front.
        for (String result : new String[]{"TENDER_WIN", "TENDER_LOSE"}) {
            // A fresh waiting screen is built from the same intent for each result, so the win and
            // lose cases do not share state.
            WaitingForTenderResultActivity w = Robolectric.buildActivity(WaitingForTenderResultActivity.class, waiting).setup().get();
            LocalBroadcastManager.getInstance(w).sendBroadcast(new Intent(result));
            shadowOf(Looper.getMainLooper()).idle();
            Intent shown = shadowOf(w).getNextStartedActivity();
            assertEquals(1, shown.getIntExtra("load_id", 0));
            TenderResultActivity r = Robolectric.buildActivity(TenderResultActivity.class, shown).setup().get();
            boolean won = result.equals("TENDER_WIN");
            assertEquals(won ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_unchecked,
                    shadowOf(((ImageView) r.findViewById(R.id.imgStatuse)).getDrawable()).getCreatedFromResId());
            assertEquals(won ? "تبریک! شما برنده مناقصه این بار شدید.\nقیمت پیشنهادی شما: 250,000,000 تومان برای 1 ناوگان"
                    : "متاسفانه شما برنده مناقصه این بار نشدید.", text(r.getWindow().getDecorView(), R.id.txtMessage));
            // A win leads to the load's details for load 1, while a loss leads back to
            // MainActivity.
            r.findViewById(won ? R.id.btn_get_load_info : R.id.btn_go_home_result).performClick();
            Intent next = shadowOf(r).getNextStartedActivity();
            assertEquals((won ? LoadInfoActivity.class : MainActivity.class).getName(), next.getComponent().getClassName());
            if (won) assertEquals(1, next.getIntExtra("load_id", 0));
        }

        // Back on the load, result 1 reloads it and shows the offer.
        shadowOf(info).receiveResult(toTender, 1, null);
        waitFor(() -> info.txtTransportationCoSuggestedPrice.getVisibility() == View.VISIBLE);
        assertEquals("250,000,000 تومان ", info.txtTransportationCoSuggestedPrice.getText().toString());
    }

    @Test
    public void ownerRemovesTheirLoad() throws Exception {
        logIn();
        MainActivity.id = 1;
        // Company 1 creates this load, so it is the owner and the remove button is shown.
        int loadId = post("api/v1/customer/createNewLoad", "{\"title\":\"آهن\",\"user_id\":1,\"userType\":\"transportation_company\","
                + "\"origin_city_id\":1,\"destination_city_id\":2,\"fleet_id\":11}").getInt("load_id");
        LoadInfoActivity a = loadInfo(loadId);
        assertEquals(View.VISIBLE, a.btnRemoveLoad.getVisibility());
        a.btnRemoveLoad.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        assertEquals("بار مورد نظر حذف شد", ShadowToast.getTextOfLatestToast());
        // Three loads remain once the one created above is removed.
        assertEquals(3, server.state().getJSONArray("loads").length());
    }

    @Test
    public void assignedLoadCallsTheCargoOwnerAndCannotBeRemoved() throws Exception {
        logIn();
        // Load 3 is assigned, so calling the cargo owner is offered and removal is hidden.
        LoadInfoActivity a = loadInfo(3);
        assertEquals(View.VISIBLE, a.btnCallSenderMobileNumber.getVisibility());
        assertEquals(View.GONE, a.btnRemoveLoad.getVisibility());
        a.btnCallSenderMobileNumber.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09121234567", dial.getDataString());
    }

    @Test
    public void tenderStopPushReloadsTheLoad() throws Exception {
        logIn();
        LoadInfoActivity a = loadInfo(1);
        // The title is cleared so the final wait can only pass once the broadcast triggers a
        // reload that fills it again.
        a.txtTitle.setText("");
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("TENDER_STOP"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("استعلام قیمت بصورت دستی توسط صاحب بار به پایان رسید"));
        waitFor(() -> a.txtTitle.length() > 0);
    }
}
