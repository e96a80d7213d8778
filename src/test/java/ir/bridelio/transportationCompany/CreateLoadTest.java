/*
 * Drives the load form, the load editor and the map screen under Robolectric against the stub
 * server. Each click or typed text is followed by idling the main looper, then the test checks
 * dialogs, toasts and the loads the server stored. Field a is the screen every id-based helper
 * acts on, and it is reassigned whenever a test moves on. open() prepares a signed-in form at a
 * simulated location; crop() completes the photo crop; stored() reads a load back from the
 * server's state.
 */
package ir.bridelio.transportationCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// Native graphics, for the crop screen to decode and write real pictures.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateLoadTest extends AppTest {
    /**
     * The Robolectric application, used to grant permissions, write content, set the location and
     * register a camera.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Must point at the current screen before click(int), type, text(int) or row are used.
     */
    private Activity a;

    @Test
    public void createsALoadAndOpensIt() throws Exception {
        open();
        // Typed with the Persian yeh, the name is stored with the Arabic one.
        click(R.id.txtOriginCity);
        type(R.id.etSearchCityName, "شیر");
        click(row(R.id.rcCitiesList, "فارس - شيراز"));
        // The picked row's text is copied onto the form's origin field.
        assertEquals("فارس - شيراز", text(R.id.txtOriginCity));

        // Loading at the device's location; discharge at the city of the searches, removed and set again.
        click(R.id.btnSelectOriginAndDischageOnMap);
        // The map first reports Tehran; the current-location button then moves to the Mashhad
        // point simulated in open(), which becomes the loading point.
        waitFor(() -> text(R.id.txtLocationInfo).contains("تهران"));
        click(R.id.btnCurrentLocation);
        waitFor(() -> text(R.id.txtLocationInfo).contains("مشهد"));
        click(R.id.btnSetLoadingAndDischarging);
        click(R.id.lnlSearchButton);
        type(R.id.etSearchCity, "اصف");
        // Called only to wait until the suggestions for the typed prefix list the plain city row.
        row(R.id.rvSearchCity, "اصفهان");
        click(R.id.btnSearchCity);
        // After the full search, the result row is clicked on its inner item view.
        click(row(R.id.rvSearchCity, "اصفهان، اصفهان، ایران").findViewById(R.id.lnlSearchItem));
        waitFor(() -> text(R.id.txtLocationInfo).contains("اصفهان"));
        click(R.id.btnSetLoadingAndDischarging);
        click(R.id.imgRemoveDischarge);
        assertEquals("انتخاب محل تخلیه", text(R.id.btnSetLoadingAndDischarging));
        // Removing the discharge returned the button to discharge selection. These two presses set
        // it at the current point and confirm both points.
        click(R.id.btnSetLoadingAndDischarging);
        click(R.id.btnSetLoadingAndDischarging);

        // Two ten-wheelers, a six-wheeler and a flatbed, shown by parent even when laid out again.
        click(R.id.selectedFleet);
        click(row(R.id.rcFleetsList, "کامیون"));
        click(row(R.id.rcFleetsList, "کامیون ده چرخ"));
        // The count field of the ten-wheeler row opens a number-picker dialog, where 2 is set and
        // confirmed.
        click(row(R.id.rcFleetsList, "کامیون ده چرخ").findViewById(R.id.txtNumOfRequiredDriver));
        ((NumberPicker) dialog().findViewById(R.id.numberPickerFleetNumber)).setValue(2);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(row(R.id.rcFleetsList, "کامیون تک"));
        // Back leaves the truck subtypes for the parent list, so another parent can be opened.
        click(R.id.btnBack);
        click(row(R.id.rcFleetsList, "تریلی"));
        click(row(R.id.rcFleetsList, "تریلی کفی"));
        click(R.id.btnSelectFleet);
        // Each parent's nested list is laid out again, to check that the grouping survives a
        // relayout.
        for (String parent : new String[]{"کامیون", "تریلی"}) row(R.id.rvDisplaySelectedFleets, parent).findViewById(R.id.rvFleetChild).requestLayout();
        idle();
        // texts() joins the shown labels: the parent, its total 3 (2 + 1), then each child's count
        // and name, each with its remove label.
        assertEquals("کامیون|3|حذف|2  کامیون ده چرخ|حذف|1  کامیون تک|حذف|", texts(row(R.id.rvDisplaySelectedFleets, "کامیون")));
        assertEquals("تریلی|1|حذف|1  تریلی کفی|حذف|", texts(row(R.id.rvDisplaySelectedFleets, "تریلی")));
        click(R.id.btnSelectFleet);
        // Back and Up from the packing types return to the form.
        click(R.id.selectedPackingType);
        // Back from the packing list must show the form again rather than leave the screen.
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(R.id.newLoadView).getVisibility());
        click(R.id.selectedPackingType);
        // Up hides the packing list as well, and must not finish the activity.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, a.findViewById(R.id.packingTypesList).getVisibility());
        assertFalse(a.isFinishing());
        click(R.id.selectedPackingType);
        click(row(R.id.rcPackingTypesList, "پالت"));

        // A past loading date is refused and the picker opens again.
        click(R.id.txtLoadingDate);
        // Moves the date dialog's year one back and confirms, which the form refuses with a toast.
        pickYear(-1);
        assertEquals("تاریخ بارگیری باید آینده باشد.", ShadowToast.getTextOfLatestToast());
        // One year ahead is accepted; the same date shows up in the stored loadingDate.
        pickYear(1);
        click(R.id.txtLoadingTime);
        ((NumberPicker) dialog().findViewById(R.id.numberPickerHour)).setValue(9);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(R.id.txtDischargeTime);
        // The discharge dialog has its own title and is confirmed with its defaults.
        assertEquals("ساعت تخلیه", text(dialog().findViewById(androidx.appcompat.R.id.alertTitle)));
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(R.id.txtDeliveryTime);
        click(inDialog(R.id.rbTimeB));
        click(inDialog(R.id.btnSetDeliveryTime));
        // Option B gives the deadline label ending in 17 with no space before it.
        assertEquals("تا ساعت17", text(R.id.txtDeliveryTime));
        click(R.id.txtDateOfCargoDeclaration);
        click(inDialog(R.id.cbDateB));
        click(inDialog(R.id.btnSetDates));

        // The gallery button fires ACTION_GET_CONTENT. The result carries a PNG freshly written to
        // the cache directory, which the form then sends to the crop screen.
        click(R.id.btnFromGallery);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture(Uri.fromFile(new File(app.getCacheDir(), "p.png")))));
        crop();

        type(R.id.etTitle, "آهن آلات");
        type(R.id.etWeight, "70");
        type(R.id.etWidth, "3");
        type(R.id.etLength, "17");
        type(R.id.etSuggestedPrice, "1500000");
        // The traffic warnings: fixed, then submitted over the capacity one.
        String overCapacity = "باربری عزیز، مجموع تناژ بار شما 70 تن و مجموع ظرفیت ناوگان انتخاب شده شما 65  تن است. لطفا در صورت صلاحدید اصلاح فرمایید.\n\n";
        // The first submit lists the capacity warning (70 t of load over 65 t of fleet) and two
        // traffic reasons, width over 2.6 m and length over 16.5 m. Before comparing, one line
        // matching the escaped pattern is stripped.
        click(R.id.storeLoadInfo);
        assertEquals(overCapacity + "با توجه به موارد زیر بار شما ترافیکی است : \n1- عرض بار بیشتر از 2.6 متر است.\n2- طول بار بیشتر از 16.5 متر است.\n",
                text(inDialog(R.id.txtMessage)).replaceAll("\n\u0645\u062d\u0645\u0648\u0644\u0647.*\n", ""));
        click(inDialog(R.id.btnClose));
        type(R.id.etWidth, "2.5");
        // Width 2.5 and an empty length remove both traffic reasons, so only the capacity warning
        // remains.
        type(R.id.etLength, "");
        click(R.id.storeLoadInfo);
        assertEquals(overCapacity, text(inDialog(R.id.txtMessage)));
        // OK submits in spite of the warning.
        click(inDialog(R.id.btnOk));

        // A successful submit starts the load info screen with the new load's id.
        Intent info = waitForStarted(a);
        assertEquals(LoadInfoActivity.class.getName(), info.getComponent().getClassName());
        // The expected stored values include origin 2 and destination 3, the device location's
        // address, packing 2, hour 9 and width 2.5. fleets gives fleet_id×count rows 11×2 12×1
        // 21×1, followed by the saved picture path and company 1.
        assertEquals("آهن آلات|2|3|شهرستان مشهد, مشهد, |2|" + text(R.id.txtLoadingDate) + "|9|1500000|به ازای هر تن|2.5|11×2 12×1 21×1 |pictures/load4.jpg|1|",
                stored(info.getIntExtra("load_id", 0), "title", "origin_city_id", "destination_city_id", "loadingAddress", "packing_type_id",
                        "loadingDate", "loadingHour", "suggestedPrice", "priceBased", "width", "fleets", "loadPic", "bearing_id"));
        // The started intent is built into a real info screen, which must load and show the new
        // title.
        a = Robolectric.buildActivity(LoadInfoActivity.class, info).setup().get();
        waitFor(() -> text(R.id.txtTitle).equals("آهن آلات"));

        // A second form in the same run sends only what is picked on it: no photo, time or packing.
        open();
        // open() has put a fresh form in a; nothing picked on the first form may carry over to it.
        type(R.id.etSenderMobileNumber, "09121111111");
        click(R.id.rbAgreedPrice);
        click(R.id.btnSelectOriginAndDischageOnMap);
        waitFor(() -> text(R.id.txtLocationInfo).contains("تهران"));
        // Three presses set loading and discharge at the map's first point and confirm them.
        for (int i = 0; i < 3; i++) click(R.id.btnSetLoadingAndDischarging);
        click(R.id.selectedFleet);
        // The fleet list is only used once the form's progress dialog has closed.
        waitFor(() -> !((CreateNewLoadActivity) a).progressDialog.isShowing());
        click(row(R.id.rcFleetsList, "کامیون"));
        click(row(R.id.rcFleetsList, "کامیون تک"));
        click(R.id.btnSelectFleet);
        click(R.id.storeLoadInfo);
        // With nothing picked, loadPic is empty, the hour is 0 and packing is 8, and fleet_id
        // holds the single chosen truck's id, 12.
        assertEquals("|0|8|12|", stored(waitForStarted(a).getIntExtra("load_id", 0), "loadPic", "loadingHour", "packing_type_id", "fleet_id"));
    }

    @Test
    public void submitListsWhatIsMissingAndResumesAfterTheMonthlyCharge() {
        open();
        type(R.id.etSenderMobileNumber, "0912");
        // The short number counts as missing. One dialog numbers each gap in order: phone,
        // loading, discharge, price and fleet.
        click(R.id.storeLoadInfo);
        assertEquals("1- شماره تلفن جهت هماهنگی را وارد نمایید!\n2- لطفا محل بارگیری را انتخاب نمایید!\n3- لطفا محل تخلیه را انتخاب نمایید!\n"
                + "4- کرایه پیشنهادی را وارد نمایید\n5- لطفا ناوگان خود را انتخاب کنید!\n", text(inDialog(R.id.txtMessage)));
        // An agreed price needs no amount; the paid monthly charge offers the submit again.
        type(R.id.etSenderMobileNumber, "09121111111");
        // An agreed price drops the price requirement.
        click(R.id.rbAgreedPrice);
        // The broadcast the form receives after a paid monthly charge makes it offer the submit
        // again in a dialog.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("payMonthlyChargeSuccess"));
        idle();
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The phone and price items are gone, and the rest are numbered again from 1.
        assertEquals("1- لطفا محل بارگیری را انتخاب نمایید!\n2- لطفا محل تخلیه را انتخاب نمایید!\n3- لطفا ناوگان خود را انتخاب کنید!\n",
                text(inDialog(R.id.txtMessage)));
    }

    @Test
    public void cameraPhotoIsCroppedAndCanBeRemoved() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, the public pictures folder is under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // A resolvable camera activity is registered, so the form's capture intent finds a
        // handler.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        open();
        click(R.id.btnTakePicture);
        Intent capture = shadowOf(a).getNextStartedActivity();
        // The output URI comes from the app's FileProvider; the test writes the picture there
        // itself, as a camera would.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("ir.bridelio.kiyanseuserapp.fileprovider", photo.getAuthority());
        picture(photo);
        // Capture results with EXTRA_OUTPUT carry no data, so the form must read the file it
        // passed.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        crop();
        // Removing the photo shows the take-picture button again and hides the remove button.
        click(R.id.btnRemovePicture);
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnTakePicture).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btnRemovePicture).getVisibility());
    }

    @Test
    public void editsALoadFromItsInfoScreen() throws Exception {
        logIn();
        // Creates the load directly on the server, with 45 t per truck and two trucks of fleet 21,
        // and reads back its id.
        int id = post("api/v1/customer/createNewLoad", "{\"title\":\"برنج\",\"user_id\":1,\"userType\":\"transportation_company\",\"weight\":20,\"loadingDate\":\"1405/01/10\","
                    + "\"weightPerTruck\":45,\"priceBased\":\"بصورت صافی\",\"bulk\":0,\"dangerousProducts\":1,\"loadingHour\":\"8\",\"loadingMinute\":\"30\",\"numOfTrucks\":2,\"originLatitude\":31.3,\"originLongitude\":48.6,"
                    + "\"destinationLatitude\":27.2,\"destinationLongitude\":56.3,\"loadingAddress\":\"انبار یک\",\"packing_type_id\":3,"
                    + "\"senderMobileNumber\":\"09121111111\",\"suggestedPrice\":2000000,\"fleetList\":[{\"fleet_id\":21,\"numOfFleets\":2}]}").getInt("load_id");
        LoadInfoActivity info = Robolectric.buildActivity(LoadInfoActivity.class, new Intent().putExtra("load_id", id)).setup().get();
        // The edit button appears only after the info screen has loaded the load.
        waitFor(() -> info.findViewById(R.id.btnEditLoad).getVisibility() == View.VISIBLE);
        click(info.findViewById(R.id.btnEditLoad));
        Intent edit = shadowOf(info).getNextStartedActivity();
        a = Robolectric.buildActivity(EditLoadInfoActivity.class, edit).setup().get();
        waitFor(() -> text(R.id.etTitle).equals("برنج"));
        // The price comes back onto the form with grouping separators.
        assertEquals("2,000,000", text(R.id.etSuggestedPrice));
        click(R.id.btnExpandFleetInfo);
        assertEquals("تریلی|2|حذف|2  تریلی کفی|حذف|", texts(row(R.id.rvSelectedFleets, "تریلی")));

        // The loading point, shown on the form, is removed on the map and set again.
        assertEquals("انبار یک", text(R.id.txtOrigin));
        // The posted loading address is shown on the form, in its visible origin row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnlSelectedOrigin).getVisibility());
        click(R.id.btnSelectOriginAndDischageOnMap);
        waitFor(() -> text(R.id.txtLocationInfo).contains("تهران"));
        // With the origin removed, two presses set loading at the map's current point and confirm.
        click(R.id.imgRemoveOrigin);
        click(R.id.btnSetLoadingAndDischarging);
        click(R.id.btnSetLoadingAndDischarging);
        type(R.id.etTitle, "برنج هندی");
        click(R.id.storeLoadInfo);
        // 45 t a truck is over the traffic limit: submitted over the warning.
        click(inDialog(R.id.btnOk));
        // Submitting over the warning saves, then finishes the editor with result code 1.
        waitFor(() -> a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());
        // The origin is now city 1 with the Tehran address and the destination is city 8; apart
        // from the title, every other field keeps its posted value.
        assertEquals("برنج هندی|2000000|1405/01/10|8|30|2|3|1|8|شهرستان تهران, تهران, |21×2 |45|بصورت صافی|0|1|",
                stored(id, "title", "suggestedPrice", "loadingDate", "loadingHour", "loadingMinute", "numOfTrucks", "packing_type_id",
                        "origin_city_id", "destination_city_id", "loadingAddress", "fleets", "weightPerTruck", "priceBased", "bulk", "dangerousProducts"));
        // Passing result code 1 to the info screen makes it reload, so the new title appears.
        shadowOf(info).receiveResult(edit, 1, null);
        a = info;
        waitFor(() -> text(R.id.txtTitle).equals("برنج هندی"));
    }

    @Test
    public void beforeItsListsArriveTheFormListsNothingAndTodayLoadsFourHoursAhead() {
        logIn();
        // A first form in the app, its cities and fleets held back by a busy server.
        CreateNewLoadActivity.arrayOfFleetsList = null;
        // With the static fleet list cleared, the form must fetch it again, as on a first launch.
        CreateNewLoadActivity form;
        // Inside this block neither list has arrived. Searching and selecting must cope with empty
        // data, and the selected-fleet list stays empty.
        synchronized (server) {
            form = Robolectric.buildActivity(CreateNewLoadActivity.class).setup().get();
            a = form;
            type(R.id.etSearchCityName, "شیر");
            type(R.id.etSearchCity, "شیر");
            click(R.id.selectedFleet);
            click(R.id.btnSelectFleet);
            assertEquals(0, ((RecyclerView) a.findViewById(R.id.rvDisplaySelectedFleets)).getAdapter().getItemCount());
        }
        // Once the block is left, the city list arrives.
        waitFor(() -> form.arrayOfCities != null);

        // Today is taken as the loading date, from four hours ahead (any hour after 19:00).
        click(R.id.txtLoadingDate);
        // Confirming the default date, today, must raise no toast.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(ShadowToast.getTextOfLatestToast());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        click(R.id.txtLoadingTime);
        // The minimum hour is the current hour plus 4, or 0 after 19:00. For example, at 15:00 the
        // minimum is 19, and at 20:00 it is 0.
        assertEquals(hour > 19 ? 0 : hour + 4, ((NumberPicker) dialog().findViewById(R.id.numberPickerHour)).getMinValue());
    }

    @Test
    public void mapScreenSetsLoadingAndDischarge() {
        a = Robolectric.buildActivity(MapActivity.class).setup().get();
        idle();
        // The map starts at a point reported as Tehran, set as loading; the search then moves
        // discharge to Shiraz.
        waitFor(() -> text(R.id.txtLocationInfo).contains("تهران"));
        click(R.id.btnSetLoadingAndDischarging);
        click(R.id.lnlSearchButton);
        type(R.id.etSearchCity, "شیراز");
        click(R.id.btnSearchCity);
        click(row(R.id.rvSearchCity, "شیراز، فارس، ایران").findViewById(R.id.lnlSearchItem));
        waitFor(() -> text(R.id.txtLocationInfo).contains("شیراز"));
        click(R.id.btnSetLoadingAndDischarging);
        // Both titles and the final confirm label are joined with | and compared at once.
        assertEquals("بارگیری : شهرستان تهران, تهران, |تخلیه : شهرستان شیراز, شیراز, |تایید محل بارگیری و تخلیه",
                text(R.id.txtOriginTitle) + "|" + text(R.id.txtDischargrTitle) + "|" + text(R.id.btnSetLoadingAndDischarging));
    }

    /**
     * Signs in, puts the device in Mashhad and opens the form with its cities loaded. The user has allowed what the form and
     * the load's screen ask for, so no permission request stands among the started screens that a submit is waited for by.
     */
    private void open() {
        logIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.26);
        here.setLongitude(59.61);
        // These coordinates are in Mashhad and reach the app as a GPS fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        CreateNewLoadActivity form = Robolectric.buildActivity(CreateNewLoadActivity.class).setup().get();
        a = form;
        // arrayOfCities is filled once the city list reply has been handled.
        waitFor(() -> form.arrayOfCities != null);
    }

    /** Runs the crop screen the form started and hands its result back. */
    private void crop() {
        Intent crop = shadowOf(a).getNextStartedActivity();
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop screen's confirm control is a text view found by its label anywhere in the
        // tree.
        for (View v : views(screen.getWindow().getDecorView())) if (v instanceof TextView && text(v).equals("تایید")) click(v);
        // The crop screen's result code and data go back to the form as its activity result.
        shadowOf(a).receiveResult(crop, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnRemovePicture).getVisibility());
    }

    /**
     * Writes a 300×200 PNG to the URI and returns it, so the gallery or camera result points at a
     * real image.
     */
    private Uri picture(Uri uri) throws Exception {
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /**
     * Shifts the first NumberPicker found in the dialog, taken as the year, by the given years,
     * then confirms.
     */
    private void pickYear(int years) {
        for (View v : views(dialog().getWindow().getDecorView())) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(((NumberPicker) v).getValue() + years);
                break;
            }
        }
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The stored load's values for the keys, each followed by "|"; "fleets" gives its fleet rows. */
    private String stored(int id, String... keys) throws Exception {
        JSONArray loads = server.state().getJSONArray("loads");
        JSONObject load = null;
        // If ids repeat, the last match is used; an unknown id leaves load null, and the loop
        // below throws.
        for (int i = 0; i < loads.length(); i++) if (loads.getJSONObject(i).getInt("id") == id) load = loads.getJSONObject(i);
        StringBuilder s = new StringBuilder();
        for (String k : keys) {
            JSONArray rows = load.getJSONArray("fleetLoads");
            // For fleets, each row is written as fleet_id×count plus a space, for example 21×2.
            // fleetLoads is read for every key, so each load needs it.
            for (int i = 0; k.equals("fleets") && i < rows.length(); i++)
                s.append(rows.getJSONObject(i).getInt("fleet_id")).append('×').append(rows.getJSONObject(i).getInt("numOfFleets")).append(' ');
            s.append(k.equals("fleets") ? "" : load.getString(k)).append('|');
        }
        return s.toString();
    }

    /** The row of the list showing the text, once there. */
    private View row(int list, String text) {
        RecyclerView rv = a.findViewById(list);
        View[] row = new View[1];
        // Rows are scanned again on each looper pass until a text view in one matches exactly;
        // after 10 s the test fails.
        waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++)
                for (View v : views(rv.getChildAt(i))) if (v instanceof TextView && text(v).equals(text)) row[0] = rv.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * Advances the main looper by 2 s of simulated time, running posted and delayed work that
     * falls due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void click(int id) {
        click(a.findViewById(id));
    }

    /**
     * Every click is followed by idling, so the handlers and dialogs it triggers have run before
     * the next step.
     */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * setText runs the field's text watchers, as typing would, and then the looper is idled.
     */
    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    /**
     * Casts the most recent dialog to the AndroidX AlertDialog, so callers must have just opened
     * one of that kind.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * No cast here, so it also works for dialogs built from custom layouts.
     */
    private static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private String text(int id) {
        return text(a.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Collects shown text views only, depth first, each followed by |.
     */
    private static String texts(View root) {
        StringBuilder s = new StringBuilder();
        for (View v : views(root)) if (v instanceof TextView && v.isShown()) s.append(text(v)).append('|');
        return s.toString();
    }

    /**
     * Pre-order walk: the root comes first, then each child's subtree in order.
     */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) all.addAll(views(((ViewGroup) root).getChildAt(i)));
        return all;
    }
}
