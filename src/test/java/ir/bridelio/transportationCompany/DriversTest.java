/*
 * Drives the company-side load screens under Robolectric against a test server whose JSON state
 * each test reads back after tapping the UI. Helpers create a company-owned load through the API,
 * ask drivers for a price and pick some of them, and open LoadInfoActivity for a load after
 * signing in, giving asynchronous replies a fixed second to land. Row lookups force a RecyclerView
 * through measure and layout so its rows exist. Several tests rebind a reused ViewHolder to
 * another position to check that no field carries over between rows. Assertions compare the views
 * with the server's loads, bearings, reports and fcm arrays.
 */
package ir.bridelio.transportationCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import ir.bridelio.transportationCompany.Notification.MyFirebaseMessagingService;

/** Fleets, drivers, status changes and fleet control on a load, as the company reaches them. */
public class DriversTest extends AppTest {


    /** A load company 1 made itself, handed to it (status 2), for two trucks of fleet 11. */
    private int companyLoad() throws Exception {
        // Returns the id from the reply's load_id field; open, load and chooseDrivers all take
        // that id.
        return post("api/v1/customer/createNewLoad", "{\"user_id\":1,\"userType\":\"transportation_company\",\"status\":2,"
                + "\"title\":\"مبلمان\",\"fleet_id\":11,\"numOfTrucks\":2,\"origin_city_id\":1,\"destination_city_id\":3}").getInt("load_id");
    }

    /** Asks fleet 11's drivers for a price, then chooses the given ones from their offers. */
    private void chooseDrivers(int load, int... drivers) throws Exception {
        // The price request goes out before any selection, and 2000000 is the price the offer rows
        // later show; with no drivers passed, only this request is sent.
        post("api/v1/bearing/requestDriverForLoad", "{\"load_id\":" + load + ",\"proposedPriceForDriver\":2000000}");
        // Each listed driver is selected in turn under bearing 1; an empty list stops after the
        // price request.
        for (int d : drivers)
            post("api/v1/bearing/selectDriverForLoad", "{\"load_id\":" + load + ",\"bearing_id\":1,\"driver_id\":" + d + "}");
    }

    /**
     * Scans the server's loads array for the matching id. The loop has no bound, so an absent id
     * ends in the JSONException from reading past the end, rethrown unchecked.
     */
    private JSONObject load(int id) {
        try {
            JSONArray loads = server.state().getJSONArray("loads");
            for (int i = 0; ; i++) if (loads.getJSONObject(i).getInt("id") == id) return loads.getJSONObject(i);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Signs in, starts LoadInfoActivity with load_id as its extra, and lets the first server
     * replies arrive before the intents are drained.
     */
    private LoadInfoActivity open(int load) {
        logIn();
        LoadInfoActivity a = Robolectric.buildActivity(LoadInfoActivity.class, new Intent().putExtra("load_id", load)).setup().get();
        settle();
        // Drops the screen's CALL_PHONE permission requests.
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // Tests that later call getNextStartedActivity therefore see only intents started after
        // the screen opened.
        return a;
    }

    /** Lets the requests in flight, and those their replies start, come back. */
    private static void settle() {
        // This is a fixed one-second window rather than a condition: waitFor returns once the
        // clock passes end, which gives chained replies time to finish.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static View row(RecyclerView rv, int i) {
        // Measures the list at 1080 by 5000 pixels and lays it out so the layout manager creates
        // views for the rows in that height; before layout, findViewByPosition finds no view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** Clicks a view the user can see. */
    private static void tap(View v) {
        // A hidden view fails here instead of taking a click no user could make.
        assertTrue(v.isShown());
        v.performClick();
    }

    private static Dialog dialogWith(int id) {
        // Polls until the latest dialog holds the given view, so a dialog opened after a server
        // reply is found rather than an earlier one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        // Looks up the view under the dialog's window decor view, the root that holds its content.
        return text(d.getWindow().getDecorView(), id);
    }

    @Test
    public void companyAddsARequestedFleetThenRemovesIt() throws Exception {
        // Load 3 comes from the server's seeded state and already has one fleet row, which is why
        // the added row is read at index 1.
        LoadInfoActivity a = open(3);
        tap(a.btnAddRequestedFleet);
        tap(a.selectedFleet);
        // The fleet picker holds two fleets once the server replies. Row 0 is tapped once before
        // its title is checked and once after, and the list is then hidden.
        waitFor(() -> a.rcFleetsList.getAdapter().getItemCount() == 2);
        tap(row(a.rcFleetsList, 0));
        assertEquals("کامیون ده چرخ", text(row(a.rcFleetsList, 0), R.id.txtFleetTitle));
        tap(row(a.rcFleetsList, 0));
        assertEquals(View.GONE, a.fleetsList.getVisibility());
        a.etFleetNumber.setText("2");
        a.etSuggestedPriceForDriver.setText("3000000");
        tap(a.btnAddFleetToList);
        waitFor(() -> a.displayAddFleetForm.getVisibility() == View.GONE);
        JSONArray rows = load(3).getJSONArray("fleetLoads");
        // Only the four named fields are copied into a new object, so any other fields the server
        // stores on the row are left out of the comparison.
        assertEquals("{\"fleet_id\":11,\"numOfFleets\":2,\"suggestedPrice\":3000000,\"userType\":\"transportation_company\"}",
                new JSONObject(rows.getJSONObject(1), new String[]{"fleet_id", "numOfFleets", "suggestedPrice", "userType"}).toString());

        // Reopened with a second row of the same fleet, each row shows its price and its remove
        // button drops that row, on the screen and on the server.
        post("api/transportationCompany/addFleetToLoadByTransportationCompany", "{\"load_id\":3,\"fleet_id\":11,\"numOfFleets\":1,\"suggestedPrice\":0}");
        // The screen lists only the two rows the company added, with the priced row first. The
        // seeded row is not among them, as the counts after each removal show.
        LoadInfoActivity b = open(3);
        assertEquals("قیمت 3000000 تومان ", text(row(b.rvSelectedFleetByTransportationCompany, 0), R.id.txtSuggestedPrice));
        // The priced row's view, reused for the row with no price, shows none.
        RecyclerView.ViewHolder reused = b.rvSelectedFleetByTransportationCompany.getChildViewHolder(row(b.rvSelectedFleetByTransportationCompany, 0));
        // Binding position 1 into the holder that showed position 0 checks that the adapter clears
        // the price text instead of leaving the old value.
        b.rvSelectedFleetByTransportationCompany.getAdapter().bindViewHolder(reused, 1);
        assertEquals("", text(reused.itemView, R.id.txtSuggestedPrice));
        // Rebinding 0 puts the holder back, so the row lookups and taps that follow see the priced
        // row.
        b.rvSelectedFleetByTransportationCompany.getAdapter().bindViewHolder(reused, 0);
        tap(row(b.rvSelectedFleetByTransportationCompany, 1).findViewById(R.id.btnRemove));
        // Removing the unpriced row leaves two rows on the server with the priced one still at
        // index 1, so the button removed its own row and not another.
        waitFor(() -> load(3).optJSONArray("fleetLoads").length() == 2);
        assertEquals(3000000, load(3).getJSONArray("fleetLoads").getJSONObject(1).getInt("suggestedPrice"));
        assertEquals(1, b.rvSelectedFleetByTransportationCompany.getAdapter().getItemCount());
        assertEquals("قیمت 3000000 تومان ", text(row(b.rvSelectedFleetByTransportationCompany, 0), R.id.txtSuggestedPrice));
        tap(row(b.rvSelectedFleetByTransportationCompany, 0).findViewById(R.id.btnRemove));
        // The list empties as soon as the tap happens, before the server has replied, so the
        // server check waits after it.
        assertEquals(0, b.rvSelectedFleetByTransportationCompany.getAdapter().getItemCount());
        waitFor(() -> load(3).optJSONArray("fleetLoads").length() == 1);
    }

    @Test
    public void ownDriverThenTheCompanyStepsTheLoadToDischarge() throws Exception {
        int id = companyLoad();
        LoadInfoActivity a = open(id);
        tap(a.btnSelectDriver);
        // The own-driver button in the choice dialog moves the load from status 2 straight to 5
        // and returns the user to MainActivity, with no offer step.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_my_driver));
        assertEquals(MainActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
        assertEquals(5, load(id).getInt("status"));

        LoadInfoActivity b = open(id);
        // The three buttons are tapped in order, and each one must hide before the next is used.
        // That takes the load through three steps, from status 5 to 8.
        for (int button : new int[]{R.id.btnChangeStatusToOnLoading, R.id.btnChangeTheStatusToCarriage, R.id.btnChangeTheStatusToDischarge}) {
            View v = b.findViewById(button);
            tap(v);
            waitFor(() -> v.getVisibility() == View.GONE);
        }
        assertEquals(8, load(id).getInt("status"));
        assertEquals("تخلیه", b.txtStatus.getText().toString());
    }

    @Test
    public void driversAnswerTheCompanysPriceAndOneIsChosen() throws Exception {
        int id = companyLoad();
        LoadInfoActivity a = open(id);
        tap(a.btnSelectDriver);
        Dialog type = ShadowDialog.getLatestDialog();
        // Choosing drivers from the app opens a price field inside the same dialog.
        tap(type.findViewById(R.id.btn_select_driver_from_kiyanse));
        TextView price = type.findViewById(R.id.edt_filter_price);
        // Both 99999 and 3000000000 get the same refusal toast, so an accepted price lies above
        // the first and below the second; 2000000 passes.
        for (String refused : new String[]{"99999", "3000000000"}) {
            price.setText(refused);
            tap(type.findViewById(R.id.btnSubmitFilterPrice));
            assertEquals("لطفا مبلغ را به درستی وارد نمایید.", ShadowToast.getTextOfLatestToast());
        }
        price.setText("2000000");
        // The field groups digits as they are typed, yet the server receives the plain number
        // 2000000.
        assertEquals("2,000,000", price.getText().toString());
        tap(type.findViewById(R.id.btnSubmitFilterPrice));
        waitFor(() -> a.recyclerview_drivers_suggestions.getAdapter().getItemCount() == 2);
        assertEquals(2000000, load(id).getInt("proposedPriceForDriver"));

        // With a price proposed the button opens the offers. The wallet dialog is the main screen's, open below.
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second screen for the same load now finds proposedPriceForDriver set, so its button
        // opens the offers dialog instead of the choice dialog.
        LoadInfoActivity b = open(id);
        tap(b.btnSelectDriver);
        assertTrue(b.driverListDialog.isShowing());
        waitFor(() -> b.recyclerview_drivers_suggestions.getAdapter().getItemCount() == 2);
        View offer = row(b.recyclerview_drivers_suggestions, 0);
        assertEquals("2,000,000 تومان", text(offer, R.id.txtPrice));
        tap(offer.findViewById(R.id.btnCallToDriver));
        // The call button on an offer dials that driver's phone number.
        assertEquals("tel:09121111111", shadowOf(b).getNextStartedActivity().getDataString());

        // Lowering the wallet by 490000 leaves 10000 of the 500000, which the dialog shows; the
        // selection is refused and no driver is set.
        server.creditWallet(1, -490000);
        tap(offer.findViewById(R.id.btnSelectDriver));
        assertEquals("موجودی کیف پول شما: 10,000 تومان", text(dialogWith(R.id.txt_inventory_amount), R.id.txt_inventory_amount));
        assertEquals(0, load(id).getInt("driver_id"));

        // With the 490000 returned, the balance is 500000 again. The selection now succeeds and
        // charges 20000, leaving 480000.
        server.creditWallet(1, 490000);
        tap(offer.findViewById(R.id.btnSelectDriver));
        waitFor(() -> "راننده با موفقیت انتخاب شد.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, load(id).getInt("driver_id"));
        assertEquals(480000, server.state().getJSONArray("bearings").getJSONObject(0).getInt("wallet"));
        // REFRESH_PAGE reloads the screen and its offers: the chosen driver is marked.
        waitFor(() -> row(b.recyclerview_drivers_suggestions, 0).findViewById(R.id.txtStatus).getVisibility() == View.VISIBLE);
        // The chosen driver's view, reused for the other driver, offers that one to choose.
        RecyclerView.ViewHolder reused = b.recyclerview_drivers_suggestions.getChildViewHolder(row(b.recyclerview_drivers_suggestions, 0));
        // Binding the other offer into the chosen row's holder must hide the chosen mark and show
        // the select button again.
        b.recyclerview_drivers_suggestions.getAdapter().bindViewHolder(reused, 1);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.txtStatus).getVisibility());
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.btnSelectDriver).getVisibility());
    }

    @Test
    public void driverInfoCallsAndReportsOnce() throws Exception {
        int id = companyLoad();
        // Only driver 1 is chosen, so the info dialog shows that driver.
        chooseDrivers(id, 1);
        LoadInfoActivity a = open(id);
        tap(a.btnShowDriverInfo);
        // The dialog is read once its report button exists, so its fields hold the server's reply.
        Dialog info = dialogWith(R.id.btn_report_driver);
        assertEquals("علی رضایی", text(info, R.id.txt_driver_name));
        assertEquals("09121111111", text(info, R.id.txt_driver_phone));
        tap(info.findViewById(R.id.btn_call_driver));
        assertEquals("tel:09121111111", shadowOf(a).getNextStartedActivity().getDataString());
        tap(info.findViewById(R.id.btn_report_driver));
        waitFor(() -> "به زودی با شما جهت پیگیری تماس خواهیم گرفت.".equals(ShadowToast.getTextOfLatestToast()));
        // The stored report holds only the load id, bearing 1 and driver 1.
        assertEquals("{\"load_id\":" + id + ",\"bearing_id\":1,\"driver_id\":1}",
                server.state().getJSONArray("reports").getJSONObject(0).toString());

        // For the same load, a reopened dialog hides the report button.
        info.dismiss();
        tap(a.btnShowDriverInfo);
        // Waits for a dialog other than the dismissed one, because until a new one opens the
        // latest dialog is still info.
        waitFor(() -> ShadowDialog.getLatestDialog() != info && ShadowDialog.getLatestDialog().findViewById(R.id.btn_report_driver) != null);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_report_driver).getVisibility());
    }

    @Test
    public void fleetControlIsSoldUntilPaidThenListsTheDrivers() throws Exception {
        int id = companyLoad();
        chooseDrivers(id, 1, 2);
        LoadInfoActivity a = open(id);
        // Before payment, the locations button opens the purchase dialog instead of the drivers
        // list.
        tap(a.btnDriversLocations);
        Dialog buy = dialogWith(R.id.lnlPayByWallet);
        assertEquals("بانک ملی", text(buy, R.id.txtBankName));
        assertEquals("6037-9900-0000-0000", text(buy, R.id.txtCardNumber));
        assertEquals("هزینه کنترل ناوگان هر بار : 5,000 تومان ", text(buy, R.id.txtFleetControlPrice));
        ((TextView) buy.findViewById(R.id.etNumOfFleetControl)).setText("25");
        assertEquals("مبلغ قابل پرداخت : 125,000 تومان ", text(buy, R.id.txtCalculateTotalPrice));
        assertTrue(text(buy, R.id.txtDiscount).startsWith("2 بار"));
        tap(buy.findViewById(R.id.lnlPayByWallet));
        // Paying by wallet opens the gateway in a browser. The link carries the count 25, the user
        // type and company id 1.
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals(server.url() + "payLink/25/transportation_company/1", pay.getDataString());
        // The gateway is not rebuilt: only the test marks the load paid.
        server.markFleetControlPaid(id);
        // Once the load is paid, the same button starts LoadDriversListActivity with the load id
        // as its extra.
        tap(a.btnDriversLocations);
        Intent list = waitForStarted(a);
        assertEquals(LoadDriversListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(id, list.getIntExtra("load_id", 0));
    }

    @Test
    public void driversCardOpensAMapThatFollowsTheDriversPush() throws Exception {
        int id = companyLoad();
        chooseDrivers(id, 1, 2);
        // The load is marked paid up front, so the list screen is built directly without the
        // purchase dialog.
        server.markFleetControlPaid(id);
        logIn();
        LoadDriversListActivity list = Robolectric.buildActivity(LoadDriversListActivity.class, new Intent().putExtra("load_id", id)).setup().get();
        waitFor(() -> list.rvDriverLoads.getAdapter().getItemCount() == 2);
        assertEquals("علی رضایی (کامیون ده چرخ)", text(row(list.rvDriverLoads, 0), R.id.txtDriverInfo));
        // Driver 1's app version needs no warning, so its field stays empty.
        assertEquals("", text(row(list.rvDriverLoads, 0), R.id.txtDriverAppVersion));
        // Driver 2's app (version 8) is older than fleet control (10).
        assertTrue(text(row(list.rvDriverLoads, 1), R.id.txtDriverAppVersion).contains("بروز رسانی"));
        // Driver 2's view, reused for driver 1, warns of nothing.
        RecyclerView.ViewHolder reused = list.rvDriverLoads.getChildViewHolder(row(list.rvDriverLoads, 1));
        list.rvDriverLoads.getAdapter().bindViewHolder(reused, 0);
        assertEquals("", text(reused.itemView, R.id.txtDriverAppVersion));
        // Rebinding 1 restores the holder before driver 2's card is tapped.
        list.rvDriverLoads.getAdapter().bindViewHolder(reused, 1);
        tap(row(list.rvDriverLoads, 1).findViewById(R.id.cvItem));
        Intent go = waitForStarted(list);
        assertEquals(DriverLocationActivity.class.getName(), go.getComponent().getClassName());

        ActivityController<DriverLocationActivity> c = Robolectric.buildActivity(DriverLocationActivity.class, go).setup();
        // Opening the map sends an FCM push through the server that asks driver 2's device for its
        // location; the test reads the first recorded push.
        waitFor(() -> server.state().optJSONArray("fcm").length() > 0);
        JSONObject sent = server.state().getJSONArray("fcm").getJSONObject(0);
        assertEquals("driver-token-2", sent.getString("to"));
        assertEquals("requestDriversLocation", sent.getJSONObject("data").getString("notificationType"));
        assertEquals(2, sent.getJSONObject("data").getInt("driver_id"));
        // The company's own FCM key stays with the company.
        assertFalse(sent.getJSONObject("data").has("serverKeyTransportationCompanies"));

        // The driver's phone answers through FCM; the service's broadcast moves the marker, once
        // however often the map was left and opened again.
        c.pause().resume().pause().resume();
        // The push carries its coordinates as strings, since FCM data values are strings; the
        // service reads them into the marker's position.
        Bundle push = new Bundle();
        push.putString("notificationType", "driverLocation");
        push.putString("driver_id", "2");
        push.putString("latitude", "35.7");
        push.putString("longitude", "51.4");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        // Idling the main looper delivers the broadcast the service sent before the marker is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        DriverLocationActivity map = c.get();
        assertEquals(35.7, map.marker.getPosition().getLatitude(), 1e-9);
        assertEquals(51.4, map.marker.getPosition().getLongitude(), 1e-9);
        assertEquals(1, Collections.frequency(map.map.getOverlays(), map.marker));
        c.destroy();
    }

    @Test
    public void screensStartedWithALoadIdChooseADriver() throws Exception {
        logIn();
        SelectDriverForLoadActivity s = Robolectric.buildActivity(SelectDriverForLoadActivity.class, new Intent().putExtra("load_id", 3)).setup().get();
        // Searching by smart code 1003 finds a third driver, who then becomes driver 3 on load 3.
        s.etSmartCode.setText("1003");
        tap(s.btnSearchDriver);
        waitFor(() -> s.driverInfo.getVisibility() == View.VISIBLE);
        assertEquals("رضا کریمی", s.txtDriverName.getText().toString());
        // The call asks for the permission first, then calls.
        tap(s.btnCall);
        // The first tap only requests CALL_PHONE. Once the permission is granted, the second tap
        // starts the dial intent.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(s).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(s.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(s.btnCall);
        assertEquals("tel:09123333333", shadowOf(s).getNextStartedActivity().getDataString());
        tap(s.btnSelectDriver);
        // Selecting the driver finishes the screen after the server replies.
        waitFor(s::isFinishing);
        assertEquals(3, load(3).getInt("driver_id"));

        // The offers screen, in a process where no load screen was opened.
        LoadInfoActivity.bearing_id = null;
        int id = companyLoad();
        // No drivers are selected, so only the price request goes out and both offers remain open
        // to choose.
        chooseDrivers(id);
        DriversSuggestionActivity d = Robolectric.buildActivity(DriversSuggestionActivity.class, new Intent().putExtra("load_id", id)).setup().get();
        waitFor(() -> d.driversSuggestionsAdapter.getItemCount() == 2);
        assertEquals(View.GONE, d.linear_no_driver.getVisibility());
        // Selecting the second offer sets driver 2 on the load.
        tap(row(d.recyclerview_drivers_suggestions, 1).findViewById(R.id.btnSelectDriver));
        waitFor(() -> "راننده با موفقیت انتخاب شد.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, load(id).getInt("driver_id"));
    }
}
