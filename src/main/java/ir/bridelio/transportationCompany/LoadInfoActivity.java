/*
 * Shows one load to a transportation company and lets it price the load, add fleets, pick drivers
 * and move the load through its later statuses, all through Volley requests to a REST API.
 * requestLoadInfo fetches the load and setLoadInfo renders it. Each successful render chains into
 * requestSuggestionPrice, and requestLoadInfo also chains into requestInquiriesOfLoad, so the
 * screen is rebuilt from the server rather than patched locally. The numeric status in the
 * response decides which buttons, texts and panels are visible, and checks late in setLoadInfo
 * override earlier ones. Local broadcasts received while resumed, and SUCCESS results from child
 * screens, trigger the same refresh.
 */
package ir.bridelio.transportationCompany;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.library.bubbleview.BubbleTextView;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Adapter.DriversSuggestionsAdapter;
import ir.bridelio.transportationCompany.Adapter.FleetsListAdapter;
import ir.bridelio.transportationCompany.Adapter.SelectedFleetListAdapter;
import ir.bridelio.transportationCompany.Models.DriversSuggestionsModel;
import ir.bridelio.transportationCompany.Models.FleetModel;
import ir.bridelio.transportationCompany.Models.SelectedFleetListModel;
import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.Server.UriHelper;
import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.utility.Config;
import ir.bridelio.transportationCompany.utility.ThousandsSeparator;
import ir.bridelio.transportationCompany.widget.LineItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.routing.OSRMRoadManager;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.bonuspack.routing.RoadManager;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

/**
 * Volley delivers responses on the main thread, so every callback below can touch views directly.
 * A few fields are static, so they outlive any one instance of this screen and are shared by every
 * instance.
 */
public class LoadInfoActivity extends AppCompatActivity {

    TextView txtTitle, txtStatus, txtWeight, txtWidth, txtLength, txtHeight, txtTransportationCompanyName, txtLoadingTime, txtLoadingDate, txtDate, txtSuggestedPrice, txtDriver, txtDescription,
            txtLoadMode, txtFrom, txtTo, txtPackingTypeTitle, txtPriceBased, txtText, txtTextPrice1, txtTextPrice2, txtSenderPhoneNumber, txtFleetList, txtTransportationCoSuggestedPrice,
            txtFleetRequestMessage, txtLoadStatusMessage, textLoadInfoText, txtSuggestionPriceText,txtLoadingAddress,txtDischargeAddress;
    EditText etSuggestedPrice, etTransportationCoDescription, etFleetNumber, etSuggestedPriceForDriver;
    ImageView imgStatusInfo, imgLoadPic;
    Button btnStorePrice, btnGotoTender, btnSelectDriver, btnChangeStatusToOnLoading, btnChangeTheStatusToCarriage, btnChangeTheStatusToDischarge,btnShowDriverInfo;
    ProgressDialog progressDialog;
    /**
     * Last load status read from the server, starting at 0 before the first response. The three
     * status buttons read it at click time, so they send whatever value the latest refresh stored.
     */
    private int status;
    /**
     * Used three ways: as the request code for child activities, as the expected "result" value in
     * JSON responses, and as the result code this screen and its children exchange. Being 1, it
     * equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so a child that finishes with
     * RESULT_OK does not trigger a refresh.
     */
    final int SUCCESS = 1;
    final int SELECT_BEARING = 1;
    /**
     * Static, so the chosen fleet id survives across instances of this screen. It starts at 0, and
     * the add-fleet button refuses to send while it is 0 or less. setLoadInfo declares a local of
     * the same name, which does not touch this field.
     */
    public static int fleet_id = 0;
    /**
     * Static string copied from the load's bearing_id on every refresh. It is parsed to an int
     * when choosing one's own driver or reporting a driver, and compared as a string with the
     * load's user_id to decide edit and remove rights.
     */
    public static String bearing_id;
    /**
     * suggestPriceForm holds the driver price input, toggled by the two radio buttons;
     * sendPriceForm is the company's own price form, hidden once a price exists or the status
     * reaches 3.
     */
    LinearLayout suggestPriceForm, sendPriceForm , btnDriversLocations;
    TableRow senderPhoneNumberInfo;
    RecyclerView rvDisplaySelectedFleetList, rvSelectedFleetByTransportationCompany, rcFleetsList;
    SelectedFleetListAdapter displaySelectedFleetListAdapter;
    SelectedFleetListAdapter selectedFleetTransportationCompanyAdapter;
    List<SelectedFleetListModel> displaySelectedFleetListModels = new ArrayList<>();
    List<SelectedFleetListModel> selectedFleetTransportationCompanyModels = new ArrayList<>();
    Button btnAddFleetToList, btnRemoveLoad, btnEditLoad, btnAddRequestedFleet, btnDriversList;
    /**
     * Static view references, so code outside an instance can reach them; they point at the views
     * of whichever instance last ran initialize.
     */
    public static LinearLayout fleetsList, displayAddFleetForm;
    public static ScrollView loadInfo, suggestPriceInfo;
    Button btnMoreInfo;
    /**
     * Static fleet-picker state: arrayOfFleetsList keeps the whole fetched catalogue, fleetModels
     * the rows currently shown, and fleetsListAdapter renders fleetModels. setFleetsListInfo
     * rebuilds fleetModels from the array for one parent id.
     */
    static FleetsListAdapter fleetsListAdapter;
    static JSONArray arrayOfFleetsList;
    static List<FleetModel> fleetModels = new ArrayList<>();
    public static ImageView imgFleetPic;
    public static TextView txtFleetTitle;
    TextView txtFleetNumber;
    LinearLayout selectedFleet;
    /**
     * Markers are recreated by setMapInfo on each refresh after the overlays are cleared, so these
     * fields hold only the latest pair.
     */
    Marker loadingMarker, dischargingMarker;
    ProgressBar pbMapLoading;
    DriversSuggestionsAdapter driversSuggestionsAdapter;
    List<DriversSuggestionsModel> driversSuggestionsModel = new ArrayList<>();
    RecyclerView recyclerview_drivers_suggestions;
    Dialog driverListDialog;
    Button btnCloseDialog, btnCallSenderMobileNumber;
    RadioButton rbAgreedPrice, rbProposedPrice;
    /**
     * Empty until a load response arrives; calling() treats an empty number as not received and
     * shows a toast instead of dialing.
     */
    String senderMobileNumber = "";
    Intent intent;
    /**
     * load_id comes from the launching intent (0 if the extra is absent) and goes into nearly
     * every request URL or body. numOfTrucks and proposedPriceForDriver are refreshed from each
     * load response; proposedPriceForDriver keeps its old value if the response lacks it.
     */
    int load_id, numOfTrucks, proposedPriceForDriver;

    SharedPreferences preferences;
    private AppController appController;
    /**
     * mobileNumber comes from default preferences in initialize and forms part of the drivers-list
     * URL. title, payLink and tel are filled by the fleet-control response and used by the payment
     * dialog's buttons. driver_id holds the load's driver as text, which is "null" when none is
     * set. userType is set near the end of setLoadInfo.
     */
    String mobileNumber = "", driver_id, userType = "", TAG = "Load_info", title, payLink, tel;
    TextView txt_driver_name, txt_driver_phone, txt_report_description;
    TextView txtFleetControlPrice, txtCalculateTotalPrice, txtDiscount, txtBankName, txtCardNumber, txtBankCardOwner;
    EditText edt_filter_price, etNumOfFleetControl;
    Button btn_call_driver, btn_report_driver, btnSubmitFilterPrice, btnCallWithSupport, btn_select_driver_from_kiyanse, btn_my_driver;
    LinearLayout linear_filter_price;
    TableRow tableRowDriverName;
    /**
     * price and discount are the per-load fleet-control cost and the step for free loads from the
     * same response. filterPrice holds the last driver price accepted by the filter dialog.
     * NOT_REPORTED is the report code at or below which the report button stays available. id is
     * the user id from preferences, sent in the pay link.
     */
    int fleetNumber = 0, price, reportCode, NOT_REPORTED = 0, filterPrice, id;
    /**
     * Read from the launching intent and handed back unchanged in the result extra when the screen
     * is closed with back.
     */
    boolean refreshList = false;
    Dialog dialog;
    ImageView img_driver_photo;
    BubbleTextView txtStatusInfo;
    /**
     * Assigned in initialize; onResume and onPause forward to it, so it must exist before the
     * first resume.
     */
    MapView map = null;
    IMapController mapController;
    LinearLayout lnlPayByWallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_info);

        // The intent must be stored before initialize, which reads load_id from it.
        intent = getIntent();
        refreshList = intent.getBooleanExtra("refreshList", false);
        appController = (AppController) getApplicationContext();

        // initialize already issues one requestLoadInfo; requestBearingInfo issues another once
        // the company title arrives, so on a normal start the load is fetched twice and the screen
        // is rendered twice.
        initialize();
        requestBearingInfo();

        // Built here and registered only in onResume, which runs after onCreate, so it is non-null
        // by then. Every action it handles ends in requestLoadInfo; TENDER_STOP also shows a
        // toast.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("CHANGE_LOAD_STATUS".equals(intent.getAction())) {
                    requestLoadInfo();
                } else if ("TENDER_STOP".equals(intent.getAction())) {
                    requestLoadInfo();
                    Toast.makeText(LoadInfoActivity.this, "استعلام قیمت بصورت دستی توسط صاحب بار به پایان رسید", Toast.LENGTH_LONG).show();
                } else if ("NEW_SUGESSTION_IN_DRIVER_TENDER".equals(intent.getAction())) {
                    requestLoadInfo();
                } else if (Config.REFRESH_PAGE.equals(intent.getAction())) {
                    requestLoadInfo();
                }
            }
        };

    }

    /**
     * Single receiver instance reused for all four filters, which lets onPause drop them with one
     * unregister call.
     */
    BroadcastReceiver mRegistrationBroadcastReceiver;

    private void initialize() {

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null if no action bar was installed; the catch keeps
        // initialize running in that case.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Missing extra gives 0, which is then sent to the server as the load id.
        load_id = intent.getIntExtra("load_id", 0);
        imgLoadPic = findViewById(R.id.imgLoadPic);
        imgStatusInfo = findViewById(R.id.imgStatusInfo);
        txtStatusInfo = findViewById(R.id.txtStatusInfo);
        // Shared by every request in this screen; each request shows it before sending and its
        // callbacks dismiss it. Not cancelable, so the user waits for a response or error.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("لطفا صبر کنید...");
        progressDialog.setCancelable(false);

        tableRowDriverName = findViewById(R.id.tableRowDriverName);
        senderPhoneNumberInfo = findViewById(R.id.senderPhoneNumberInfo);
        pbMapLoading = findViewById(R.id.pbMapLoading);
        Context context = getApplicationContext();
        // Loads osmdroid's settings from the default preferences before the map view below is
        // configured.
        Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context));

        map = findViewById(R.id.map);
        // MAPNIK tiles, no zoom buttons, pinch zoom on; the controller is kept for centering and
        // animating in setMapInfo.
        map.setTileSource(TileSourceFactory.MAPNIK);
        map.setBuiltInZoomControls(false);
        map.setMultiTouchControls(true);
        mapController = map.getController();

        txtTitle = findViewById(R.id.txtTitle);
        txtStatus = findViewById(R.id.txtStatus);
        txtWeight = findViewById(R.id.txtWeight);
        txtWidth = findViewById(R.id.txtWidth);
        txtLength = findViewById(R.id.txtLength);
        txtPackingTypeTitle = findViewById(R.id.txtPackingTypeTitle);
        txtHeight = findViewById(R.id.txtHeight);
        txtLoadingTime = findViewById(R.id.txtLoadingTime);
        txtLoadingDate = findViewById(R.id.txtLoadingDate);
        txtDate = findViewById(R.id.txtDate);
        txtSuggestedPrice = findViewById(R.id.txtSuggestedPrice);
        txtDriver = findViewById(R.id.txtDriver);
        txtLoadMode = findViewById(R.id.txtLoadMode);
        txtDescription = findViewById(R.id.txtDescription);
        txtTransportationCompanyName = findViewById(R.id.txtTransportationCompanyName);
        txtFleetList = findViewById(R.id.txtFleetList);
        txtFrom = findViewById(R.id.txtFrom);
        txtTo = findViewById(R.id.txtTo);
        txtPriceBased = findViewById(R.id.txtPriceBased);
        txtText = findViewById(R.id.txtText);
        txtTransportationCoSuggestedPrice = findViewById(R.id.txtTransportationCoSuggestedPrice);
        txtTextPrice1 = findViewById(R.id.txtTextPrice1);
        txtTextPrice2 = findViewById(R.id.txtTextPrice2);
        // Both price notes start hidden; requestSuggestionPrice and the add-fleet response decide
        // when they appear.
        txtTextPrice1.setVisibility(View.GONE);
        txtTextPrice2.setVisibility(View.GONE);
        txtSenderPhoneNumber = findViewById(R.id.txtSenderPhoneNumber);
        txtFleetRequestMessage = findViewById(R.id.txtFleetRequestMessage);
        textLoadInfoText = findViewById(R.id.textLoadInfoText);
        txtLoadStatusMessage = findViewById(R.id.txtLoadStatusMessage);
        txtSuggestionPriceText = findViewById(R.id.txtSuggestionPriceText);
        txtLoadingAddress = findViewById(R.id.txtLoadingAddress);
        txtDischargeAddress = findViewById(R.id.txtDischargeAddress);

        etSuggestedPrice = findViewById(R.id.etSuggestedPrice);
        // Regroups the digits with commas while typing: entering 1234 shows 1,234, and entering
        // one more 5 gives 1,2345, which is cleaned to 12345 and shown as 12,345 with the cursor
        // at the end.
        etSuggestedPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                try {
                    // setText below fires this watcher again; detaching it first prevents the
                    // re-entry, and both the normal path and the catch reattach it.
                    etSuggestedPrice.removeTextChangedListener(this);
                    String givenstring = etSuggestedPrice.getText().toString();
                    if (givenstring != null && !givenstring.equals("")) {
                        // A text starting with a dot is replaced by 0., so typing a lone dot shows
                        // 0. and the formatter keeps the trailing dot.
                        if (givenstring.startsWith(".")) {
                            etSuggestedPrice.setText("0.");
                        }
                        // A leading zero without a following dot empties the field. Formatting
                        // that empty text makes getDecimalFormattedString throw at charAt(-1); the
                        // catch reattaches the watcher and the field stays blank, so typing 0
                        // leaves nothing.
                        if (givenstring.startsWith("0") && !givenstring.startsWith("0.")) {
                            etSuggestedPrice.setText("");
                        }
                        // Commas from the previous grouping are stripped so the digits are
                        // regrouped from scratch, reading the text after any replacement above.
                        String cleanString = etSuggestedPrice.getText().toString().replaceAll(",", "");
                        if (!givenstring.equals("")) {
                            etSuggestedPrice.setText(getDecimalFormattedString(cleanString));
                            // After setText the cursor would jump to the start; moving it to the
                            // end keeps typing appending digits.
                            etSuggestedPrice.setSelection(etSuggestedPrice.getText().toString().length());
                        }
                    }
                    etSuggestedPrice.addTextChangedListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    etSuggestedPrice.addTextChangedListener(this);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });

        etTransportationCoDescription = findViewById(R.id.etTransportationCoDescription);

        etFleetNumber = findViewById(R.id.etFleetNumber);

        etSuggestedPriceForDriver = findViewById(R.id.etSuggestedPriceForDriver);
        // The agreed-price radio writes 0 here; this watcher then clears it, which is why the
        // add-fleet request falls back to a price of 0 for that choice.
        etSuggestedPriceForDriver.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This has the same reformatting rules as the suggested-price watcher.
            public void afterTextChanged(Editable s) {
                try {
                    etSuggestedPriceForDriver.removeTextChangedListener(this);
                    String givenstring = etSuggestedPriceForDriver.getText().toString();
                    if (givenstring != null && !givenstring.equals("")) {
                        if (givenstring.startsWith(".")) {
                            etSuggestedPriceForDriver.setText("0.");
                        }
                        if (givenstring.startsWith("0") && !givenstring.startsWith("0.")) {
                            etSuggestedPriceForDriver.setText("");
                        }
                        String cleanString = etSuggestedPriceForDriver.getText().toString().replaceAll(",", "");
                        if (!givenstring.equals("")) {
                            etSuggestedPriceForDriver.setText(getDecimalFormattedString(cleanString));
                            etSuggestedPriceForDriver.setSelection(etSuggestedPriceForDriver.getText().toString().length());
                        }
                    }
                    etSuggestedPriceForDriver.addTextChangedListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    etSuggestedPriceForDriver.addTextChangedListener(this);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });

        btnGotoTender = findViewById(R.id.btnGotoTender);
        btnSelectDriver = findViewById(R.id.btnSelectDriver);
        btnShowDriverInfo = findViewById(R.id.btnShowDriverInfo);
        btnChangeStatusToOnLoading = findViewById(R.id.btnChangeStatusToOnLoading);
        btnChangeTheStatusToCarriage = findViewById(R.id.btnChangeTheStatusToCarriage);
        btnChangeTheStatusToDischarge = findViewById(R.id.btnChangeTheStatusToDischarge);
        btnStorePrice = findViewById(R.id.btnStorePrice);
        btnMoreInfo = findViewById(R.id.btnMoreInfo);
        btnDriversLocations = findViewById(R.id.btnDriversLocations);
        // Leads to the fleet-control check in requestLoadDriversList; the button itself is shown
        // only for statuses 5 to 7.
        btnDriversLocations.setOnClickListener(v -> {
            requestLoadDriversList();
        });

        // Forces left-to-right on the loading time view so the hour stays before the minute
        // whatever the screen's layout direction.
        ViewCompat.setLayoutDirection(findViewById(R.id.txtLoadingTime), ViewCompat.LAYOUT_DIRECTION_LTR);

        // All three buttons send the current status. changeStatus maps 5, 6 and 7 to different
        // endpoints, and setLoadInfo shows only the button that matches the current status when
        // the load has no driver.
        btnChangeStatusToOnLoading.setOnClickListener(v -> changeStatus(status));
        btnChangeTheStatusToCarriage.setOnClickListener(v -> changeStatus(status));
        btnChangeTheStatusToDischarge.setOnClickListener(v -> changeStatus(status));
        btnShowDriverInfo.setOnClickListener(v -> requestDriverInfo());

        // Hidden by default; setLoadInfo shows it only for statuses 0 and 1.
        btnGotoTender.setVisibility(View.GONE);
        btnGotoTender.setOnClickListener(v -> {
            // TenderActivity gets the load id, status and truck count. Its result arrives in
            // onActivityResult, which refreshes only when the result code is SUCCESS.
            Intent intent = new Intent(LoadInfoActivity.this, TenderActivity.class);
            intent.putExtra("load_id", load_id);
            intent.putExtra("status", status);
            intent.putExtra("numOfTrucks", numOfTrucks);
            startActivityForResult(intent, SUCCESS);
        });

        btnStorePrice.setOnClickListener(v -> suggestionPrice());

        suggestPriceForm = findViewById(R.id.suggestPriceForm);
        sendPriceForm = findViewById(R.id.sendPriceForm);

        // Display-only list of the fleets a transportation company attached to this load; filled
        // and cleared by setLoadInfo.
        displaySelectedFleetListAdapter = new SelectedFleetListAdapter(this, displaySelectedFleetListModels);
        rvDisplaySelectedFleetList = findViewById(R.id.rvDisplaySelectedFleetList);
        rvDisplaySelectedFleetList.setLayoutManager(new LinearLayoutManager(this));
        rvDisplaySelectedFleetList.setAdapter(displaySelectedFleetListAdapter);

        // Second view of the same rows, built by setLoadInfo with a true flag and the
        // fleet_load_id so a single row can be removed; shown once the status reaches 3.
        selectedFleetTransportationCompanyAdapter = new SelectedFleetListAdapter(this, selectedFleetTransportationCompanyModels);
        rvSelectedFleetByTransportationCompany = findViewById(R.id.rvSelectedFleetByTransportationCompany);
        rvSelectedFleetByTransportationCompany.setLayoutManager(new LinearLayoutManager(this));
        rvSelectedFleetByTransportationCompany.setAdapter(selectedFleetTransportationCompanyAdapter);

        // The picker is static and shared; its adapter is given this screen's name as a string.
        fleetsListAdapter = new FleetsListAdapter(this, fleetModels, "LoadInfoActivity");
        rcFleetsList = findViewById(R.id.rcFleetsList);
        rcFleetsList.setAdapter(fleetsListAdapter);
        rcFleetsList.setLayoutManager(new LinearLayoutManager(this));
        rcFleetsList.addItemDecoration(new LineItemDecoration(this, LinearLayout.VERTICAL));
        rcFleetsList.setHasFixedSize(true);
        rcFleetsList.setAdapter(fleetsListAdapter);

        fleetsList = findViewById(R.id.fleetsList);
        loadInfo = findViewById(R.id.loadInfo);
        suggestPriceInfo = findViewById(R.id.suggestPriceInfo);
        imgFleetPic = findViewById(R.id.imgFleetPic);
        txtFleetTitle = findViewById(R.id.txtFleetTitle);

        selectedFleet = findViewById(R.id.selectedFleet);
        // Opens the picker panel and fetches the whole catalogue; the top level is then shown
        // through setFleetsListInfo(0).
        selectedFleet.setOnClickListener(v -> {
            fleetsList.setVisibility(View.VISIBLE);
            requestAllFleetsList();
        });

        // Toggles between the details panel and the price panel; back and home undo the details
        // panel first.
        btnMoreInfo.setOnClickListener(v -> {
            if (loadInfo.getVisibility() == View.GONE) {
                loadInfo.setVisibility(View.VISIBLE);
                suggestPriceInfo.setVisibility(View.GONE);
            } else {
                loadInfo.setVisibility(View.GONE);
                suggestPriceInfo.setVisibility(View.VISIBLE);
            }
        });

        displayAddFleetForm = findViewById(R.id.displayAddFleetForm);

        btnAddRequestedFleet = findViewById(R.id.btnAddRequestedFleet);
        // Only shows the form; sending happens from btnAddFleetToList.
        btnAddRequestedFleet.setOnClickListener(v -> displayAddFleetForm.setVisibility(View.VISIBLE));

        btnRemoveLoad = findViewById(R.id.btnRemoveLoad);
        // Asks for confirmation before the DELETE request; cancel just closes the dialog.
        btnRemoveLoad.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("آیا مایل به حذف این بار هستید؟")
                .setPositiveButton("بله حذف شود", (dialog, which) -> removeTransportationCompanyLoad())
                .setNegativeButton("انصراف", null)
                .show());

        txtFleetNumber = findViewById(R.id.txtFleetNumber);

        btnAddFleetToList = findViewById(R.id.btnAddFleetToList);
        // fleet_id starts at 0, so the request is refused until a fleet has been chosen in the
        // picker.
        btnAddFleetToList.setOnClickListener(v -> {
            if (fleet_id > 0) {
                addFleetToLoadByTransportationCompany();
            } else {
                Toast.makeText(appController, "ناوگان مورد نظر را انتخاب کنید", Toast.LENGTH_LONG).show();
            }

        });

        btnDriversList = findViewById(R.id.btnDriversList);
        btnDriversList.setOnClickListener(v -> {
            // Shows whatever requestInquiriesOfLoad last filled in; nothing is fetched here.
            driverListDialog.show();
        });

        btnCallSenderMobileNumber = findViewById(R.id.btnCallSenderMobileNumber);
        btnCallSenderMobileNumber.setOnClickListener(v -> calling());

        // Created once per instance and reused; the recycler inside is refilled on each inquiries
        // response.
        driversSuggestionsAdapter = new DriversSuggestionsAdapter(this, driversSuggestionsModel);
        driverListDialog = new Dialog(this);
        driverListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        driverListDialog.setCancelable(true);
        driverListDialog.setContentView(R.layout.drivers_list);
        recyclerview_drivers_suggestions = driverListDialog.findViewById(R.id.recyclerview_drivers_suggestions);
        recyclerview_drivers_suggestions.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_drivers_suggestions.setAdapter(driversSuggestionsAdapter);
        btnCloseDialog = driverListDialog.findViewById(R.id.btnCloseDialog);
        btnCloseDialog.setOnClickListener(v -> driverListDialog.dismiss());

        rbAgreedPrice = findViewById(R.id.rbAgreedPrice);
        rbAgreedPrice.setOnClickListener(v -> {
            // Writes 0, which the price watcher clears at once, and hides the price input; the
            // add-fleet request then parses the empty text as a price of 0.
            etSuggestedPriceForDriver.setText("0");
            suggestPriceForm.setVisibility(View.GONE);
        });
        rbProposedPrice = findViewById(R.id.rbProposedPrice);
        // Only reveals the input; the typed price is read when the fleet is added.
        rbProposedPrice.setOnClickListener(v -> suggestPriceForm.setVisibility(View.VISIBLE));

        // Asks for CALL_PHONE with request code 100 when not yet granted; the dial buttons here
        // use ACTION_DIAL, which opens the dialer with the number filled in rather than placing
        // the call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);

        // First load fetch; it runs before the edit button below is looked up, but the response
        // arrives later on the main thread, after initialize has finished.
        requestLoadInfo();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);


        // Hidden here; setLoadInfo shows it only for the load's owner while the status is 4.
        btnEditLoad = findViewById(R.id.btnEditLoad);
        btnEditLoad.setVisibility(View.GONE);
        // EditLoadInfoActivity shares the SUCCESS request code, so its SUCCESS result also
        // triggers a refresh.
        btnEditLoad.setOnClickListener(v -> {
            Intent intent = new Intent(LoadInfoActivity.this, EditLoadInfoActivity.class);
            intent.putExtra("load_id", load_id);
            startActivityForResult(intent, SUCCESS);
        });

        TextView btnTermsAndConditions = findViewById(R.id.btnTermsAndConditions);
        btnTermsAndConditions.setOnClickListener(v -> {
            Intent intent = new Intent(LoadInfoActivity.this, TermsActivity.class);
            startActivity(intent);
        });

        // mobileNumber and id default to an empty string and 0 when the preferences lack them.
        mobileNumber = preferences.getString("mobileNumber", "");
        id = preferences.getInt("id", 0);

        // Payment dialog for fleet control; its texts are filled by requestLoadDriversList before
        // it is shown.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.fleet_control_packages_list);
        txtFleetControlPrice = dialog.findViewById(R.id.txtFleetControlPrice);
        etNumOfFleetControl = dialog.findViewById(R.id.etNumOfFleetControl);
        txtCalculateTotalPrice = dialog.findViewById(R.id.txtCalculateTotalPrice);
        txtDiscount = dialog.findViewById(R.id.txtDiscount);
        lnlPayByWallet = dialog.findViewById(R.id.lnlPayByWallet);
        txtBankName = dialog.findViewById(R.id.txtBankName);
        txtCardNumber = dialog.findViewById(R.id.txtCardNumber);
        txtBankCardOwner = dialog.findViewById(R.id.txtBankCardOwner);

        btnCallWithSupport = dialog.findViewById(R.id.btnCallWithSupport);
        // tel stays null until a fleet-control response sets it; before that, tel.length() throws
        // and the catch shows the generic error toast.
        btnCallWithSupport.setOnClickListener(v -> {
            try {
                if (tel.length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + tel));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "شماره تلفن پشتیبان دریافت نشده", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "خطایی رخ داده دوباره تلاش کنید!", Toast.LENGTH_LONG).show();
            }
        });

        // Opens the pay page in a browser at payLink/count/transportation_company/id; with payLink
        // L, 3 loads and id 42 the address is L/3/transportation_company/42. payLink is null
        // before a fleet-control response.
        lnlPayByWallet.setOnClickListener(v -> {
                    String numOfLoad = etNumOfFleetControl.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(payLink + "/" + numOfLoad + "/transportation_company/" + id));
                    startActivity(intent);
                    Log.e("payLink", payLink + "/" + numOfLoad + "/transportation_company/" + id);
                }
        );
    }

    /**
     * Asks the server whether fleet control is paid for this load. If paid it opens
     * LoadDriversListActivity; otherwise it fills the payment dialog with the per-load price, the
     * discount step, the pay link and the support number, then shows it.
     */
    private void requestLoadDriversList() {
        Log.e("requestLoadDriversList", UriHelper.REQUEST_LOAD_DRIVERS_LIST_FOR_FLEET_CONTROL + load_id + "/transportation_company/" + mobileNumber);
        progressDialog.show();
        Response.Listener<JSONObject> listener = response -> {
            progressDialog.dismiss();
            try {
                if (response.getBoolean("result")) {
                    JSONObject data = response.getJSONObject("data");
                    if (data.getBoolean("paid")) {
                        Intent intent = new Intent(LoadInfoActivity.this, LoadDriversListActivity.class);
                        intent.putExtra("load_id", load_id);
                        startActivity(intent);
                    } else {
                        // These fields feed the payment dialog's watcher and buttons, which read
                        // them when used, so a later response changes what they compute.
                        JSONObject fleetControlPackagesInfo = data.getJSONObject("fleetControlPackagesInfo");
                        title = fleetControlPackagesInfo.getString("title");
                        price = fleetControlPackagesInfo.getInt("price");
                        discount = fleetControlPackagesInfo.getInt("discount");
                        payLink = fleetControlPackagesInfo.getString("payLink");
                        tel = data.getString("tel");

                        txtBankName.setText(data.getString("bankName"));
                        txtCardNumber.setText(data.getString("cardOwner"));
                        txtBankCardOwner.setText(data.getString("banckCardOwner"));
                        txtFleetControlPrice.setText("هزینه کنترل ناوگان هر بار : " + ThousandsSeparator.getDecimalFormattedString("" + price) + " تومان ");

                        // Recomputes the total and the free loads on every change of the count
                        // field.
                        etNumOfFleetControl.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                try {
                                    // An empty field counts as 0, giving a total of 0; a
                                    // non-numeric value makes parseInt throw, and the catch only
                                    // logs, leaving the labels as they were.
                                    int num = 0;
                                    if (etNumOfFleetControl.getText().toString().length() > 0) {
                                        num = Integer.parseInt(etNumOfFleetControl.getText().toString());
                                    }
                                    // Total is price times count: 50000 per load and 7 loads give
                                    // 350000, passed through ThousandsSeparator for display.
                                    txtCalculateTotalPrice.setText("مبلغ قابل پرداخت : " + ThousandsSeparator.getDecimalFormattedString("" + (price * num)) + " تومان ");
                                    txtDiscount.setText("");
                                    // Integer division: with a discount step of 5, 12 loads give 2
                                    // free loads and the note is shown, while 4 loads give 0 and
                                    // the note is hidden. A zero step makes the division throw,
                                    // which the catch logs.
                                    int freeLoads = num / discount;
                                    if (freeLoads > 0) {
                                        txtDiscount.setVisibility(View.VISIBLE);
                                        txtDiscount.setText(freeLoads + " بار به عنوان هدیه ایران ترابر برای شما");
                                    } else {
                                        txtDiscount.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    Log.e("txtCalculateTotalPrice", e.getMessage());
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        dialog.show();
                    }
                } else {
                    // A false result shows the server's message and leaves both the dialog and the
                    // list screen closed.
                    Toast.makeText(this, response.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("requestLoadDriversList", e.getMessage());
                Toast.makeText(this, "خطا در دریافت اطلاعات! دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
            }
        };

        Response.ErrorListener errorListener = error -> {
            progressDialog.dismiss();
            Log.e("requestLoadDriversList", String.valueOf(error.getMessage()));
            Toast.makeText(this, "خطا در دریافت اطلاعات! دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
        };

        // GET to the constant prefix followed by load_id, /transportation_company/ and the stored
        // mobile number.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, UriHelper.REQUEST_LOAD_DRIVERS_LIST_FOR_FLEET_CONTROL + load_id + "/transportation_company/" + mobileNumber, null, listener, errorListener);
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Deletes this load for the company after the user confirms; on success the screen closes.
     */
    private void removeTransportationCompanyLoad() {
        progressDialog.show();
        Server server = new Server();
        // The owner id comes from MainActivity.id rather than from this screen's preferences.
        server.setUrl("api/transportationCompany/removeTransportationCompanyLoad/" + load_id + "/" + MainActivity.id);
        Response.Listener<JSONObject> listener = response -> {
            progressDialog.dismiss();
            try {
                if (response.getBoolean("result")) {
                    Toast.makeText(this, "بار مورد نظر حذف شد", Toast.LENGTH_LONG).show();
                    // Finishing without setResult gives the caller RESULT_CANCELED.
                    finish();
                } else {
                    Toast.makeText(this, response.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
        Response.ErrorListener errorListener = error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "خطا در حذف بار مورد نظر! دوباره تلاش کنید.", Toast.LENGTH_LONG).show();
        };
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.DELETE, server.getUrl(), null, listener, errorListener);
        AppController.getInstance().addToRequestQueue(request);
    }

    int discount;
    Road road = null;

    /**
     * Rebuilds the drivers' offers list from one response holding three arrays: inquiries, fleets
     * and selectedDrivers. Each inquiry becomes a row with its fleet title and a selected flag;
     * the progress dialog is dismissed after parsing, whether or not it succeeded.
     */
    private void requestInquiriesOfLoad() {
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Server server = new Server();
        server.setUrl("api/v1/bearing/requestInquiriesOfLoad/" + load_id);
        Response.Listener<JSONObject> listener = response -> {
            // our success case
            driversSuggestionsModel.clear();
            driversSuggestionsAdapter.notifyDataSetChanged();
            Log.d("requestInquiriesOfLoad", "" + response);
            try {
                JSONArray inquiries = response.getJSONArray("inquiries");
                JSONArray fleets = response.getJSONArray("fleets");
                JSONArray selectedDrivers = response.getJSONArray("selectedDrivers");
                // Parse order inside each item matters: a missing key throws and stops the loop,
                // leaving only the rows added so far.
                int length = inquiries.length();

                for (int i = 0; i < length; i++) {
                    JSONObject item = inquiries.getJSONObject(i);
                    int driver_id = item.getInt("id");
                    int driver_price = item.getInt("price");
                    String driver_name = item.getString("name") + " " + item.getString("lastName");
                    // score is read as an int and widened to float for the model.
                    float score = item.getInt("score");
                    String mobileNumber = item.getString("mobileNumber");
                    // Looked up by matching the inquiry's fleet_id against the fleets array; with
                    // no match the title stays null.
                    String fleetTitle = null;

                    for (int j = 0; j < fleets.length(); j++) {
                        JSONObject fleet = fleets.getJSONObject(j);
                        if (item.getInt("fleet_id") == fleet.getInt("id")) {
                            fleetTitle = fleet.getString("title");
                            break;
                        }
                    }
                    // Linear search of selectedDrivers for this driver's id; a match sets the
                    // flag, and duplicates do not matter since the loop stops at the first match.
                    boolean selected = false;
                    for (int j = 0; j < selectedDrivers.length(); j++) {
                        JSONObject selectedDriver = selectedDrivers.getJSONObject(j);
                        if (selectedDriver.getInt("driver_id") == driver_id) {
                            selected = true;
                            break;
                        }

                    }

                    driversSuggestionsModel.add(new DriversSuggestionsModel(driver_price, driver_id, load_id, driver_name, score, fleetTitle, mobileNumber, selected));
                    driversSuggestionsAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("requestLoadInfo", "Line 847 : " + e.getMessage());
            }
            // Placed after the try so the dialog closes on both parse success and JSONException.
            progressDialog.dismiss();
        };

        Response.ErrorListener errorListener = error -> {
            // our error case
            progressDialog.dismiss();
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, listener, errorListener);
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Sends the chosen fleet, its count and the driver price for this load. On success it closes
     * the add form and shows a note; any failure shows the server's message or a toast.
     */
    private void addFleetToLoadByTransportationCompany() {

        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/transportationCompany/addFleetToLoadByTransportationCompany");
        // Initialize a new JSONObject instance
        JSONObject jsonObject = new JSONObject();
        // Empty counts or prices fall back to 0; unparsable ones are refused. Commas from the
        // price watcher are stripped before parsing.
        int numOfFleets = 0, suggestedPrice = 0;
        try {
            if (etFleetNumber.getText().toString().length() > 0)
                numOfFleets = Integer.parseInt(etFleetNumber.getText().toString());
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(appController, "لطفا تعداد را به درستی وارد نمایید.", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            if (etSuggestedPriceForDriver.getText().toString().length() > 0)
                suggestedPrice = Integer.parseInt(etSuggestedPriceForDriver.getText().toString().replace(",", ""));
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(appController, "لطفا مبلغ را به درستی وارد نمایید.", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // fleet_id is the static picker selection, already checked above 0 by the button.
            jsonObject.put("fleet_id", fleet_id);
            jsonObject.put("load_id", load_id);
            jsonObject.put("numOfFleets", numOfFleets);
            jsonObject.put("suggestedPrice", suggestedPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress dialog is dismissed after the result is handled on both paths, including a
        // JSONException.
        Response.Listener<JSONObject> listener = response -> {
            try {
                if (response.getBoolean("result")) {
                    displayAddFleetForm.setVisibility(View.GONE);
                    suggestPriceInfo.setVisibility(View.VISIBLE);
                    txtTextPrice2.setText("محموله مورد نظر، جهت حمل، به ناوگان ارسال گردید.");
                    txtTextPrice2.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(appController, response.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
        };

        Response.ErrorListener errorListener = error -> {
            Toast.makeText(appController, "خطایی رخ داده لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        };

        // POST with the JSON body built above.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, listener, errorListener);
        // Add the request to request queue
        AppController.getInstance().addToRequestQueue(request);


    }

    /**
     * Static fire-and-forget removal of one fleet row by its fleet_load_id; the response and any
     * error are only logged and the screen is not refreshed.
     */
    public static void removeFleetToLoadByTransportationCompany(int fleet_load_id) {

        Server server = new Server();
        server.setUrl("api/transportationCompany/removeFleetToLoadByTransportationCompany/" + fleet_load_id);
        JSONObject jsonObject = new JSONObject();

        Response.Listener<JSONObject> listener = response -> {
            Log.e("removeFleet", "" + response);
        };

        Response.ErrorListener errorListener = error -> {
            Log.e("removeFleetErr", "" + error);
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, listener, errorListener);
        // Add the request to request queue
        AppController.getInstance().addToRequestQueue(request);


    }

    /**
     * ACTION_DIAL needs no permission and does not start the call; the user confirms in the
     * dialer.
     */
    private void calling() {
        try {
            if (senderMobileNumber.length() > 0) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + senderMobileNumber));
                startActivity(intent);
            } else {
                Toast.makeText(this, "شماره تلفن صاحب بار دریافت نشده", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "خطایی رخ داده دوباره تلاش کنید!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the full fleet catalogue into the static array, then shows its top level through
     * setFleetsListInfo(0).
     */
    private void requestAllFleetsList() {

        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/customer/requestAllFleetsList");
        Response.Listener<JSONObject> listener = response -> {
            try {
                arrayOfFleetsList = response.getJSONArray("fleets");
                setFleetsListInfo(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
        };
        Response.ErrorListener errorListener = error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "خطا در دریافت اطلاعات.", Toast.LENGTH_LONG).show();

        };
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, listener, errorListener);
        // 20 s timeout with no retries, so a slow server gives a single error toast.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Fills the picker with the catalogue rows whose parent_id equals the argument. With rows {id
     * 3, parent 0} and {id 9, parent 3}, passing 0 shows row 3 and passing 3 shows row 9. It reads
     * the static array and adapter, so requestAllFleetsList must have stored an array first; with
     * none, the length call throws a NullPointerException, which this catch does not handle.
     */
    public static void setFleetsListInfo(int parent_id_selected) {

        try {
            // Cleared first, so each call replaces the visible level instead of adding to it.
            fleetModels.clear();
            int length = arrayOfFleetsList.length();
            for (int i = 0; i < length; i++) {

                JSONObject fleet = arrayOfFleetsList.getJSONObject(i);
                int id = fleet.getInt("id");
                int parent_id = fleet.getInt("parent_id");
                String title = fleet.getString("title");
                String pic = fleet.getString("pic");

                if (parent_id == parent_id_selected) {
                    fleetModels.add(new FleetModel(id, parent_id, title, pic));
                    fleetsListAdapter.notifyDataSetChanged();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the assigned driver and the report flag, then shows a dialog with name, phone, photo
     * and call and report buttons.
     */
    private void requestDriverInfo() {

        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/requestDriverInfo");
        // Initialize a new JSONObject instance
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("load_id", load_id);
            // driver_id is the text stored by the last load response, which is "null" when no
            // driver is set.
            jsonObject.put("driver_id", driver_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONObject> listener = response -> {
            // our success case
            progressDialog.dismiss();
            try {
                // driver and report are read before the result check, so a response lacking either
                // key goes to the catch and no dialog appears; the progress dialog is already
                // dismissed by then.
                JSONObject driver = response.getJSONObject("driver");
                reportCode = response.getInt("report");

                if (response.getInt("result") == SUCCESS) {
                    /// Dialog Design ///
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View v = getLayoutInflater().inflate(R.layout.driver_info_dialog, null);
                    builder.setView(v);

                    txt_driver_phone = v.findViewById(R.id.txt_driver_phone);
                    txt_driver_name = v.findViewById(R.id.txt_driver_name);
                    txt_report_description = v.findViewById(R.id.txt_report_description);
                    img_driver_photo = v.findViewById(R.id.img_driver_photo);
                    btn_call_driver = v.findViewById(R.id.btn_call_driver);
                    btn_report_driver = v.findViewById(R.id.btn_report_driver);

                    // A report code above NOT_REPORTED hides the report button and shows the red
                    // reported note instead.
                    if (reportCode > NOT_REPORTED) {

                        btn_report_driver.setVisibility(View.GONE);
                        txt_report_description.setText("گزارش راننده شما ثبت شده است!");
                        txt_report_description.setTextColor(Color.parseColor("#dd0000"));

                    }

                    btn_call_driver.setOnClickListener(v1 -> {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + driver.getString("mobileNumber")));
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                    btn_report_driver.setOnClickListener(v1 -> {
                        // driver_id and bearing_id are stored as strings and parsed to ints here.
                        reportDriver(Integer.parseInt(driver_id), load_id, Integer.parseInt(bearing_id));

                    });
                    txt_driver_name.setText(driver.getString("name") + " " + driver.getString("lastName"));
                    txt_driver_phone.setText(driver.getString("mobileNumber"));
                    Server picServer = new Server();
                    // The picture address is built through Server the same way as the API URLs,
                    // then loaded with a placeholder image.
                    picServer.setUrl(driver.getString("pic"));

                    Picasso.with(LoadInfoActivity.this).load(picServer.getUrl())
                            .placeholder(R.drawable.no_image)
                            .into(img_driver_photo);

                    AlertDialog myDialog = builder.create();
                    myDialog.show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        };

        Response.ErrorListener errorListener = error -> {
            // our error case
            progressDialog.cancel();
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, listener, errorListener);
        // A 20000 ms timeout is passed to Volley's retry policy here, the same as in
        // requestBearingInfo and requestSuggestionPrice.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Posts the price the company offers drivers for this load. On success it refreshes the offers
     * list, so the driver list dialog reflects the new request.
     */
    private void submitFilterPrice(int proposedPriceForDriver) {

        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/requestDriverForLoad");
        // Initialize a new JSONObject instance
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("load_id", load_id);
            jsonObject.put("bearing_id", bearing_id);
            // The price arrives already stripped of commas and parsed by the filter dialog.
            jsonObject.put("proposedPriceForDriver", proposedPriceForDriver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONObject> listener = response -> {
            // our success case
            progressDialog.dismiss();
            try {
                if (response.getInt("result") == SUCCESS) {
                    requestInquiriesOfLoad();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // our error case
                progressDialog.cancel();
            }
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, listener, errorListener);
        // 20 s timeout, no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Despite its name, posts to selectDriverForLoad with the given driver, load and company ids;
     * the filter dialog calls it with driver 0. On success it opens MainActivity and finishes this
     * screen, so no refresh happens here.
     */
    public void changeLoadStatus(int driver_id, int load_id, int bearing_id) {

        Server server = new Server();
        server.setUrl("api/v1/bearing/selectDriverForLoad");
        progressDialog.show();
        // Initialize a new JSONObject instance
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("load_id", load_id);
            jsonObject.put("bearing_id", bearing_id);
            jsonObject.put("driver_id", driver_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // our success case
                progressDialog.cancel();
                try {
                    if (response.getInt("result") == SUCCESS) {
                        // MainActivity is started before finishing so the user lands there rather
                        // than on the previous screen.
                        startActivity(new Intent(LoadInfoActivity.this, MainActivity.class));
                        LoadInfoActivity.this.finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // our error case
                progressDialog.cancel();
            }
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Reports the driver for this load; success shows a toast and nothing else changes, so the
     * report button stays until the next driver info request.
     */
    public void reportDriver(int driver_id, int load_id, int bearing_id) {
        Server server = new Server();
        server.setUrl("api/v1/bearing/reportDriver");
        progressDialog.show();
        // Initialize a new JSONObject instance
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("load_id", load_id);
            jsonObject.put("bearing_id", bearing_id);
            jsonObject.put("driver_id", driver_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONObject> listener = response -> {
            // our success case
            progressDialog.cancel();

            try {
                if (response.getInt("result") == SUCCESS) {
                    Toast.makeText(this, "به زودی با شما جهت پیگیری تماس خواهیم گرفت.", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        };

        Response.ErrorListener errorListener = error -> {
            // our error case
            progressDialog.cancel();
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Moves the load to its next stage when no driver app does it. The status argument chooses the
     * endpoint: 5 goes to changeStatusToOnLoading, 6 to changeTheStatusToCarriage, 7 to
     * changeTheStatusToDischarge.
     */
    private void changeStatus(int status) {

        progressDialog.show();

        // check status for select url of server
        Server server = new Server();
        // Any other status makes no setUrl call, so the request goes to whatever URL Server holds
        // by default.
        if (status == 5)
            server.setUrl("api/v1/driver/changeStatusToOnLoading");
        if (status == 6)
            server.setUrl("api/v1/driver/changeTheStatusToCarriage");
        if (status == 7)
            server.setUrl("api/v1/driver/changeTheStatusToDischarge");

        // Initialize a new JSONObject instance
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("load_id", load_id);
            // driver_id is always sent as 0 from this screen.
            jsonObject.put("driver_id", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONObject> listener = response -> {
            // our success case
            progressDialog.dismiss();
            try {
                // On success the whole load is fetched again, which redraws the status and swaps
                // in the next status button.
                if (response.getInt("result") == SUCCESS) {
                    // For this success case we will call server again because we have to refresh old data
                    requestLoadInfo();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        };

        Response.ErrorListener errorListener = error -> {
            // our error case
            progressDialog.dismiss();
            Toast.makeText(this, "خطا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, listener, errorListener);
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Sends this company's price and description for the load; on success it reloads the stored
     * price so the price panel switches to its read-only form.
     */
    private void suggestionPrice() {
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/suggestionPrice");

        // Initialize a new JSONObject instance
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("load_id", load_id);
            // The company id comes from preferences, not from the load's bearing_id.
            jsonObject.put("bearing_id", preferences.getInt("id", 0));
            // Sent as a string with commas removed: 1,500,000 becomes 1500000.
            jsonObject.put("suggestedPrice", etSuggestedPrice.getText().toString().trim().replace(",", ""));
            jsonObject.put("description", etTransportationCoDescription.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONObject> listener = response -> {
            progressDialog.dismiss();
            try {
                if (response.getInt("result") == SUCCESS) {
                    Toast.makeText(appController, "مبلغ پیشنهادی شما ثبت شد", Toast.LENGTH_LONG).show();
                    requestSuggestionPrice();
                } else {
                    Toast.makeText(this, response.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };

        Response.ErrorListener errorListener = error -> {
            Toast.makeText(this, "خطا لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        };
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, listener, errorListener);
        // 30 s timeout and no retries, so the server may still record a price whose response timed
        // out.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to request queue
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Fetches the company's title for the header and then starts a load refresh; a false result
     * shows the server's message and skips that refresh.
     */
    private void requestBearingInfo() {
        progressDialog.show();
        // Re-reads preferences so this works even if called before initialize assigned the field.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int bearing_id = preferences.getInt("id", 0);
        Server server = new Server();
        server.setUrl("api/v1/bearing/requestBearingInfo/" + bearing_id);
        Response.Listener<JSONObject> listener = response -> {
            progressDialog.dismiss();
            try {
                if (response.getInt("result") == SUCCESS) {
                    JSONObject bearing = response.getJSONObject("bearing");
                    txtTransportationCompanyName.setText(bearing.getString("title"));
                    requestLoadInfo();
                } else {
                    Toast.makeText(this, response.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
        Response.ErrorListener errorListener = error -> {
            Toast.makeText(this, "خطا در دریافت اطلاعات، دوباره تلاش کنید", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        };
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Reads this company's stored price for the load and, if one exists, switches the price panel
     * from the input form to the read-only note.
     */
    private void requestSuggestionPrice() {
        try {
            // The empty catches around show and dismiss keep a failing dialog call from aborting
            // the request or its handling.
            progressDialog.show();
        } catch (Exception e) {
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int bearing_id = preferences.getInt("id", 0);
        Server server = new Server();
        server.setUrl("api/transportationCompany/requestSuggestionPrice/" + bearing_id + "/" + load_id);
        Response.Listener<JSONObject> listener = response -> {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
            try {
                if (response.getInt("result") == SUCCESS) {
                    JSONObject myProposedPrice = response.getJSONObject("data");
                    // An empty price means the company has not priced the load; the panel is left
                    // as setLoadInfo drew it.
                    if (myProposedPrice.getString("suggestedPrice").length() <= 0)
                        return;

                    int suggestedPrice = 0;
                    // A value that is not a whole number leaves the price at 0, which hides the
                    // amount but still runs the panel changes below.
                    try {
                        suggestedPrice = Integer.parseInt(myProposedPrice.getString("suggestedPrice"));
                    } catch (Exception e) {
                    }
                    if (suggestedPrice > 0) {
                        // Grouped with the default locale, for example 2,500,000 in an English
                        // locale.
                        txtTransportationCoSuggestedPrice.setText(String.format("%,d", suggestedPrice) + " تومان ");
                        txtTransportationCoSuggestedPrice.setVisibility(View.VISIBLE);
                    }


                    txtTextPrice1.setVisibility(View.VISIBLE);

                    sendPriceForm.setVisibility(View.GONE);
                    txtSuggestionPriceText.setText("با قیمت پیشنهادی شما ");
                    txtSuggestionPriceText.setVisibility(View.VISIBLE);
                    txtPriceBased.setVisibility(View.VISIBLE);

                    // userType is set in setLoadInfo just before this request is sent, so the
                    // check sees the current load's value. Below status 2 a non-company load gets
                    // the waiting message.
                    if (status < 2 && !userType.equals("transportation_company")) {
                        txtFleetRequestMessage.setText("در صورت تایید از سوی صاحب بار، پیامک برای شما ارسال خواهد شد.");
                        txtFleetRequestMessage.setTextColor((Color.RED));

                        txtTextPrice2.setVisibility(View.VISIBLE);
                        txtText.setVisibility(View.GONE);
                    }
                    // From status 4 the first price note is hidden again even though a price
                    // exists.
                    if (status >= 4) {
                        txtTextPrice1.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
        Response.ErrorListener errorListener = error -> {
            Toast.makeText(this, "خطا در دریافت اطلاعات، دوباره تلاش کنید", Toast.LENGTH_LONG).show();
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        };
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Refreshes the whole screen: GET the load, render it with setLoadInfo, then fetch the
     * drivers' offers. A false result shows the server's message and changes nothing.
     */
    private void requestLoadInfo() {
        try {
            // Only shows the dialog if it is not already up, since several requests share it.
            if (!progressDialog.isShowing())
                progressDialog.show();
        } catch (Exception e) {
            Log.e("requestLoadInfo", "loading Error 1 : " + e.getMessage());
        }
        Server server = new Server();
        server.setUrl("api/v1/customer/requestLoadInfo/" + load_id);
        Log.d("requestLoadInfo", server.getUrl());
        Response.Listener<JSONObject> listener = response -> {
            Log.d("requestLoadInfo", "response 1 : " + response);

            try {
                if (response.getInt("result") == SUCCESS) {

                    // Render first, then fetch offers; setLoadInfo itself also starts
                    // requestSuggestionPrice, so one refresh sends two more requests.
                    setLoadInfo(response);
                    requestInquiriesOfLoad();

                } else {
                    Toast.makeText(this, response.getString("message"), Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("requestLoadInfo", "Data Error : " + e.getMessage());
            }
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("requestLoadInfo", "loading Error 2 : " + e.getMessage());
            }
        };
        Response.ErrorListener errorListener = error -> {
            Toast.makeText(this, "خطایی رخ داده دوباره تلاش کنید!", Toast.LENGTH_LONG).show();
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("requestLoadInfo", "loading Error 3 : " + e.getMessage());
            }
            Log.e("requestLoadInfo", "Volley Error : " + error.getMessage());
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, listener, errorListener);
        // 30 s timeout with up to 5 retries, so a dead connection can keep the progress dialog up
        // for minutes before the error toast.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Renders one load response: fleet rows, texts, map, status-dependent visibility, the
     * driver-selection flow, then stores userType and asks for this company's price. A
     * JSONException at any key stops the rest of the method, so views after the failing key keep
     * their earlier state.
     */
    private void setLoadInfo(JSONObject response) {
        try {
            // The adapters are cleared first so a refresh does not duplicate rows. This assumes
            // their clear empties the same lists that are added to below.
            displaySelectedFleetListAdapter.clear();
            selectedFleetTransportationCompanyAdapter.clear();
            JSONObject loadInfo = response.getJSONObject("loadInfo");

            // The fleet summary is built as HTML, each company-added row contributing its count
            // and title in colored font tags.
            String fleetList = "<string>به تعداد";
            JSONArray fleet_loads = response.getJSONArray("fleetLoads");

            Log.e("fleetLoads", "" + fleet_loads.length());
            Log.e("fleetLoads", "" + fleet_loads);

            for (int i = 0; i < fleet_loads.length(); i++) {
                JSONObject fleet = fleet_loads.getJSONObject(i);
                // This local fleet_id shadows the static field, so rendering does not change the
                // picker's selection.
                int fleet_id = fleet.getInt("fleet_id");
                String pic = fleet.getString("pic");
                String title = fleet.getString("title");
                int numOfFleets = fleet.getInt("numOfFleets");
                int numOfSelectedDrivers = fleet.getInt("numOfSelectedDrivers");
                int suggestedPrice = fleet.getInt("suggestedPrice");
                int fleet_load_id = fleet.getInt("fleet_load_id");
                String usertype = fleet.getString("userType");

                // Only fleets added by a transportation company are listed. The " و " separator is
                // checked against the full array length, so a skipped row at the end can leave a
                // trailing conjunction. A removable row is known by its own fleet_load_id, as two
                // rows may share a fleet.
                if (usertype.equals("transportation_company")) {
                    displaySelectedFleetListModels.add(new SelectedFleetListModel(fleet_id, pic, title, numOfFleets, false, numOfSelectedDrivers));
                    displaySelectedFleetListAdapter.notifyDataSetChanged();
                    selectedFleetTransportationCompanyModels.add(new SelectedFleetListModel(fleet_load_id, pic, title, numOfFleets, true, numOfSelectedDrivers, suggestedPrice, fleet_load_id));
                    selectedFleetTransportationCompanyAdapter.notifyDataSetChanged();
                    fleetList += "<font color=#459e8c> " + numOfFleets + " </font>عدد ";
                    fleetList += "<font color=#459e8c> " + title + "</font>";
                    if (i + 1 < fleet_loads.length())
                        fleetList += " و ";
                }

            }

            fleetList += "</string>";
            // Html.fromHtml turns the font tags into colored spans for the summary line.
            txtFleetList.setText(Html.fromHtml(fleetList));


            JSONObject destination = response.getJSONObject("path");
            String fromCity = loadInfo.getString("fromCity");
            String toCity = loadInfo.getString("toCity");
            String title = loadInfo.getString("title");
            double weight = loadInfo.getDouble("weight");
            double weightPerTruck = loadInfo.getDouble("weightPerTruck");
            double width = loadInfo.getDouble("width");
            double length = loadInfo.getDouble("length");
            double height = loadInfo.getDouble("height");
            String loadPic = loadInfo.getString("loadPic");
            String loadingHour = loadInfo.getString("loadingHour");
            String loadingMinute = loadInfo.getString("loadingMinute");
            String packingTypeTitle = loadInfo.getString("packingTypeTitle");
            String loadStatusTitle = loadInfo.getString("statusTitle");
            String statusInfo = loadInfo.getString("statusInfo");
            String loadingDate = loadInfo.getString("loadingDate");
            numOfTrucks = loadInfo.getInt("numOfTrucks");
            // org.json returns the text "null" for a JSON null, which is why driver_id is compared
            // with that string below.
            driver_id = loadInfo.getString("driver_id");
            // A missing or non-integer value keeps the previous proposedPriceForDriver, 0 on first
            // load.
            try {
                proposedPriceForDriver = loadInfo.getInt("proposedPriceForDriver");
            } catch (Exception e) {
                e.printStackTrace();
            }
            senderMobileNumber = loadInfo.getString("senderMobileNumber");
            txtSenderPhoneNumber.setText(senderMobileNumber);
            String loadMode = loadInfo.getString("loadMode");
            String description = loadInfo.getString("description");
            // A JSON null description also arrives as "null" and is replaced with a placeholder
            // text.
            if (description.equals("null"))
                description = "بدون توضیحات";
            status = loadInfo.getInt("status");
            bearing_id = loadInfo.getString("bearing_id");
            String fullName = "";
            String loadingAddress = "";
            String dischargeAddress = "";
            // The driver object is read only when a driver is set; otherwise the name row is
            // hidden and a placeholder name is used.
            if (!driver_id.equals("null")) {
                JSONObject driverInfo = response.getJSONObject("driver");
                fullName = driverInfo.getString("name") + " " + driverInfo.getString("lastName");
                tableRowDriverName.setVisibility(View.VISIBLE);
            } else {
                tableRowDriverName.setVisibility(View.GONE);
                fullName = "بدون راننده";
            }

            // A fixed placeholder text from the server means no address; the row is hidden then,
            // otherwise a label is prefixed.
            if (!loadInfo.getString("loadingAddress").equals("بدون آدرس")) {
                loadingAddress = "آدرس بارگیری : " +loadInfo.getString("loadingAddress");
                txtLoadingAddress.setText(loadingAddress);
            } else {
                txtLoadingAddress.setVisibility(View.GONE);
            }

            if (!loadInfo.getString("dischargeAddress").equals("بدون آدرس")) {
                dischargeAddress = "آدرس تخلیه : " + loadInfo.getString("dischargeAddress");
                txtDischargeAddress.setText(dischargeAddress);
            } else {
                txtDischargeAddress.setVisibility(View.GONE);
            }

            txtStatus.setText("وضعیت: " + loadStatusTitle);
            txtTitle.setText(title);
            // A non-empty title is also shown in the header view; an empty one hides the title
            // row.
            if (title.length() > 0) {
                TextView txtTitleHead = findViewById(R.id.txtTitle1);
                txtTitleHead.setText(title);
            } else {
                TableRow trLoadTitleItem = findViewById(R.id.trLoadTitleItem);
                trLoadTitleItem.setVisibility(View.GONE);
            }

            // The listener is replaced on every refresh and captures that refresh's statusInfo, so
            // the bubble text is set only when opened.
            imgStatusInfo.setOnClickListener((v) -> {
                if (txtStatusInfo.getVisibility() == View.VISIBLE) {
                    txtStatusInfo.setVisibility(View.GONE);
                } else {
                    txtStatusInfo.setText(statusInfo);
                    txtStatusInfo.setVisibility(View.VISIBLE);
                }
            });

            String loadPriceBased = loadInfo.getString("priceBased");
            // The price basis becomes the hint of the company's price input and later the text of
            // txtPriceBased.
            etSuggestedPrice.setHint(loadPriceBased);

            // Origin and destination coordinates feed setMapInfo, which routes between them off
            // the main thread.
            GeoPoint startPoint = new GeoPoint(loadInfo.getDouble("originLatitude"), loadInfo.getDouble("originLongitude"));
            GeoPoint endPoint = new GeoPoint(loadInfo.getDouble("destinationLatitude"), loadInfo.getDouble("destinationLongitude"));
            setMapInfo(startPoint, endPoint);

            // Status values -1 to 8 have cases; any other value skips the switch, and the checks
            // after it still apply.
            switch (status) {
                // Status -1 hides the status message and explains that the load goes to fleets
                // after approval.
                case -1:
                    txtLoadStatusMessage.setText("در انتظار تایید ناظر");
                    txtLoadStatusMessage.setVisibility(View.GONE);
                    txtText.setVisibility(View.VISIBLE);
                    try {
                        // Html.fromHtml(String) is deprecated from SDK version 24
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            txtText.setText(Html.fromHtml("پس از <font color=#ff0000>تایید</font> به ناوگان حمل و نقل ارسال میگردد.", Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            txtText.setText(Html.fromHtml("پس از <font color=#ff0000>تایید</font> به ناوگان حمل و نقل ارسال میگردد."));
                        }
                    } catch (Exception e) {
                        txtText.setText("جهت حمل، پس از تایید ناظر، به ناوگان حمل و نقل ارسال خواهد شد");
                    }
                    break;
                // Statuses 0 and 1 share the price request text and hide all price notes; they
                // differ only in the status color.
                case 0:
                    txtStatus.setBackgroundResource(R.drawable.tender_status_style_yellow);
                    btnGotoTender.setVisibility(View.VISIBLE);
                    try {
                        String text = "جهت استعلام قیمت به شما پیشنهاد داده شده است. " +
                                "درصورت تمایل، لطفا قیمت پیشنهادی خود را" +
                                "<font color=#ff0000>" + loadPriceBased + " </font>" +
                                " در کادر زیر اعلام نمایید.<br>" +
                                " باتشکر";
                        // Html.fromHtml(String) is deprecated from SDK version 24
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            txtText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            txtText.setText(Html.fromHtml(text));
                        }
                    } catch (Exception e) {
                        // Plain-text fallback if building the HTML text throws.
                        String text = " درصورت تمایل، لطفا قیمت پیشنهادی خود را جهت استعلام قیمت" +
                                " به شما پیشنهاد داده شده است." +
                                loadPriceBased + " در کادر زیر اعلام نمایید." +
                                " باتشکر";
                        txtText.setText(text);
                    }
                    txtSuggestionPriceText.setVisibility(View.GONE);
                    txtPriceBased.setVisibility(View.GONE);
                    txtTextPrice1.setVisibility(View.GONE);
                    txtTransportationCoSuggestedPrice.setVisibility(View.GONE);
                    break;
                case 1:
                    txtStatus.setBackgroundResource(R.drawable.tender_status_style_blue);
                    btnGotoTender.setVisibility(View.VISIBLE);
                    try {
                        String text = "جهت استعلام قیمت به شما پیشنهاد داده شده است. " +
                                "درصورت تمایل، لطفا قیمت پیشنهادی خود را" +
                                "<font color=#ff0000>" + loadPriceBased + " </font>" +
                                " در کادر زیر اعلام نمایید.<br>" +
                                " باتشکر";
                        // Html.fromHtml(String) is deprecated from SDK version 24
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            txtText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            txtText.setText(Html.fromHtml(text));
                        }
                    } catch (Exception e) {
                        String text = " درصورت تمایل، لطفا قیمت پیشنهادی خود را جهت استعلام قیمت" +
                                " به شما پیشنهاد داده شده است." +
                                loadPriceBased + " در کادر زیر اعلام نمایید." +
                                " باتشکر";
                        txtText.setText(text);
                    }
                    txtSuggestionPriceText.setVisibility(View.GONE);
                    txtPriceBased.setVisibility(View.GONE);
                    txtTextPrice1.setVisibility(View.GONE);
                    txtTransportationCoSuggestedPrice.setVisibility(View.GONE);
                    break;
                // From status 2 the tender button is hidden and the add-fleet and remove buttons
                // are shown; remove is recomputed near the end of this method.
                case 2:
                    txtStatus.setBackgroundResource(R.drawable.tender_status_style_blue);
                    btnGotoTender.setVisibility(View.GONE);
                    if (!loadInfo.getString("userType").equals("transportation_company")) {
                        txtText.setText("توسط صاحب بار تایید و حمل محموله به شما واگذار گردید.");
                        txtText.setVisibility(View.VISIBLE);
                    }
                    btnAddRequestedFleet.setVisibility(View.VISIBLE);
                    btnRemoveLoad.setVisibility(View.VISIBLE);
                    txtTextPrice2.setVisibility(View.GONE);
                    break;
                case 3:
                    txtStatus.setBackgroundResource(R.drawable.tender_status_style_blue);
                    btnGotoTender.setVisibility(View.GONE);
                    btnSelectDriver.setVisibility(View.GONE);
                    if (!loadInfo.getString("userType").equals("transportation_company")) {
                        // For non-company loads the note is set and then hidden, and the same text
                        // goes to txtText instead.
                        txtTextPrice2.setText("توسط صاحب بار تایید و حمل محموله به شما واگذار شد.");
                        txtTextPrice2.setTextColor(Color.BLACK);
                        txtTextPrice2.setVisibility(View.GONE);

                        txtText.setVisibility(View.VISIBLE);
                        txtText.setText("توسط صاحب بار تایید و حمل محموله به شما واگذار شد.");
                    }
                    btnAddRequestedFleet.setVisibility(View.VISIBLE);
                    btnRemoveLoad.setVisibility(View.VISIBLE);
                    txtTextPrice2.setVisibility(View.GONE);
                    break;
                // Status 4 text depends on userType; the add-fleet and remove buttons are shown
                // here too.
                case 4:

                    txtStatus.setBackgroundResource(R.drawable.tender_status_style_green);
                    btnGotoTender.setVisibility(View.GONE);
                    btnSelectDriver.setVisibility(View.GONE);
                    if (!loadInfo.getString("userType").equals("transportation_company")) {
                        txtText.setText("توسط صاحب بار تایید و حمل محموله به شما واگذار گردید.");
                    } else {
                        txtText.setText("جهت حمل، برای ناوگان حمل و نقل ارسال گردید.");
                    }
                    txtText.setVisibility(View.VISIBLE);
                    btnAddRequestedFleet.setVisibility(View.VISIBLE);
                    btnRemoveLoad.setVisibility(View.VISIBLE);
                    txtTextPrice2.setVisibility(View.GONE);
                    break;
                // Statuses 5 to 8 replace the server's status title with a fixed text and hide the
                // driver info button.
                case 5:
                    txtStatus.setText("ارسال راننده");
                    txtStatus.setBackgroundResource(R.drawable.tender_status_style_blue);
                    btnGotoTender.setVisibility(View.GONE);
                    btnSelectDriver.setVisibility(View.GONE);
                    btnShowDriverInfo.setVisibility(View.GONE);
                    txtText.setText("");
                    txtTextPrice2.setVisibility(View.GONE);
                    if (!loadInfo.getString("userType").equals("transportation_company")) {
                        txtText.setText("توسط صاحب بار تایید و حمل محموله به شما واگذار گردید.");
                    } else {
                        txtText.setText("جهت حمل، برای ناوگان حمل و نقل ارسال گردید");
                    }
                    txtText.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    txtStatus.setText("درحال بارگیری");
                    btnGotoTender.setVisibility(View.GONE);
                    btnSelectDriver.setVisibility(View.GONE);
                    btnShowDriverInfo.setVisibility(View.GONE);
                    txtStatus.setBackgroundResource(R.drawable.tender_status_style_blue);
                    txtText.setText("");
                    txtTextPrice2.setVisibility(View.GONE);
                    break;
                case 7:
                    txtStatus.setText("درحال حمل");
                    btnGotoTender.setVisibility(View.GONE);
                    btnSelectDriver.setVisibility(View.GONE);
                    btnShowDriverInfo.setVisibility(View.GONE);
                    txtStatus.setBackgroundResource(R.drawable.tender_status_style_blue);
                    txtText.setText("");
                    txtTextPrice2.setVisibility(View.GONE);
                    break;
                case 8:
                    txtStatus.setText("تخلیه");
                    btnGotoTender.setVisibility(View.GONE);
                    btnSelectDriver.setVisibility(View.GONE);
                    btnShowDriverInfo.setVisibility(View.GONE);
                    txtStatus.setBackgroundResource(R.drawable.tender_status_style_green);
                    txtText.setText("");
                    txtTextPrice2.setVisibility(View.GONE);
                    break;
            }

            // From status 3 the company can no longer send a price, and the sender's phone and the
            // removable fleet list appear.
            if (status >= 3) {
                sendPriceForm.setVisibility(View.GONE);
                btnCallSenderMobileNumber.setVisibility(View.VISIBLE);
                senderPhoneNumberInfo.setVisibility(View.VISIBLE);
                rvSelectedFleetByTransportationCompany.setVisibility(View.VISIBLE);
                txtSuggestionPriceText.setText("با قیمت پیشنهادی شما ");
                txtFleetRequestMessage.setText("");
            }

            // Loads created by a transportation company get the driver selection flow and hide the
            // price form and the sender call button.
            if (loadInfo.getString("userType").equals("transportation_company")) {

                btnSelectDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a driver price already set, clicking fetches the offers and opens
                        // the drivers list; with none, a dialog offers the company's own driver or
                        // a priced request.
                        if (proposedPriceForDriver > 0) {
                            requestInquiriesOfLoad();
                            driverListDialog.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoadInfoActivity.this);
                            final View view = getLayoutInflater().inflate(R.layout.activity_driver_type, null);
                            builder.setView(view);

                            btn_select_driver_from_kiyanse = view.findViewById(R.id.btn_select_driver_from_kiyanse);
                            btn_my_driver = view.findViewById(R.id.btn_my_driver);
                            edt_filter_price = view.findViewById(R.id.edt_filter_price);
                            edt_filter_price.setHint("قیمت " + loadPriceBased + " (تومان) ");
                            btnSubmitFilterPrice = view.findViewById(R.id.btnSubmitFilterPrice);
                            linear_filter_price = view.findViewById(R.id.linear_filter_price);

                            // Same comma grouping as the price fields, applied to the filter
                            // price.
                            edt_filter_price.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                public void afterTextChanged(Editable s) {
                                    try {
                                        edt_filter_price.removeTextChangedListener(this);
                                        String givenstring = edt_filter_price.getText().toString();
                                        if (givenstring != null && !givenstring.equals("")) {
                                            if (givenstring.startsWith(".")) {
                                                edt_filter_price.setText("0.");
                                            }
                                            if (givenstring.startsWith("0") && !givenstring.startsWith("0.")) {
                                                edt_filter_price.setText("");
                                            }
                                            String cleanString = edt_filter_price.getText().toString().replaceAll(",", "");
                                            if (!givenstring.equals("")) {
                                                edt_filter_price.setText(getDecimalFormattedString(cleanString));
                                                edt_filter_price.setSelection(edt_filter_price.getText().toString().length());
                                            }
                                        }
                                        edt_filter_price.addTextChangedListener(this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        edt_filter_price.addTextChangedListener(this);
                                    }

                                }

                                public void beforeTextChanged(CharSequence s, int start, int count,
                                                              int after) {

                                }

                            });

                            btn_my_driver.setOnClickListener(v1 -> {
                                // Chooses the company's own driver: posts driver 0 for this load
                                // and, on success, returns to MainActivity.
                                changeLoadStatus(0, load_id, Integer.parseInt(bearing_id));
                            });

                            // Only reveals the price row; the request is sent from
                            // btnSubmitFilterPrice.
                            btn_select_driver_from_kiyanse.setOnClickListener(v1 -> {
                                linear_filter_price.setVisibility(View.VISIBLE);
                            });

                            btnSubmitFilterPrice.setOnClickListener(v1 -> {
                                // Needs at least 6 digits once commas are removed: 99,999 has 5
                                // and is refused, 150,000 has 6 and is sent as 150000.
                                if (edt_filter_price.getText().toString().trim().equals("") || edt_filter_price.getText().toString().trim().replace(",", "").length() < 6) {
                                    Toast.makeText(LoadInfoActivity.this, "لطفا مبلغ را به درستی وارد نمایید.", Toast.LENGTH_LONG).show();
                                } else {
                                    // Commas come from the watcher's grouping and must be removed
                                    // before parseInt. A value past Integer.MAX_VALUE is refused.
                                    try {
                                        filterPrice = Integer.parseInt(edt_filter_price.getText().toString().replace(",", ""));
                                    } catch (NumberFormatException e) {
                                        Toast.makeText(LoadInfoActivity.this, "لطفا مبلغ را به درستی وارد نمایید.", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    submitFilterPrice(filterPrice);
                                }
                            });

                            AlertDialog myDialog = builder.create();
                            myDialog.show();
                        }

                    }
                });
                sendPriceForm.setVisibility(View.GONE);
                btnCallSenderMobileNumber.setVisibility(View.GONE);
                txtSuggestionPriceText.setText("با قیمت پیشنهادی شما ");

            } else {
                txtSuggestionPriceText.setText("قیمت پیشنهادی صاحب بار ");
            }

            // With no driver set the company advances the status itself: at 5 only the loading
            // button shows, at 6 the carriage button replaces it, at 7 the discharge button
            // replaces that, and at 8 none remains.
            if (driver_id.equals("null")) {
                btnShowDriverInfo.setVisibility(View.INVISIBLE);
                if (status == 5) {
                    btnChangeStatusToOnLoading.setVisibility(View.VISIBLE);
                } else if (status == 6) {
                    btnChangeStatusToOnLoading.setVisibility(View.GONE);
                    btnChangeTheStatusToCarriage.setVisibility(View.VISIBLE);
                } else if (status == 7) {
                    btnChangeTheStatusToCarriage.setVisibility(View.GONE);
                    btnChangeTheStatusToDischarge.setVisibility(View.VISIBLE);
                } else if (status == 8) {
                    btnChangeTheStatusToDischarge.setVisibility(View.GONE);
                }
            }

            // Keeps at most one decimal and drops a zero one: 12.0 shows 12 and 7.5 shows 7.5.
            // Each measure that is 0 or less hides its view.
            DecimalFormat decimalFormat = new DecimalFormat("0.#");
            if (weight > 0)
                txtWeight.setText("وزن : " + decimalFormat.format(weight) + " تن ");
            else txtWeight.setVisibility(View.GONE);
            if (width > 0)
                txtWidth.setText("عرض : " + decimalFormat.format(width) + " متر ");
            else txtWidth.setVisibility(View.GONE);
            if (length > 0)
                txtLength.setText("طول : " + decimalFormat.format(length) + " متر ");
            else txtLength.setVisibility(View.GONE);
            if (height > 0)
                txtHeight.setText("ارتفاع : " + decimalFormat.format(height) + " متر ");
            else txtHeight.setVisibility(View.GONE);
            // Hour and minute are padded with a leading zero below 10, so 8 and 5 show as 08 : 05.
            // A parsed zero becomes 00, so the time row is hidden only when the hour or the minute
            // fails to parse.
            String hour = "0";
            try {
                hour = Integer.toString(Integer.parseInt(loadingHour));
            } catch (Exception e) {
            }
            String minute = "0";
            try {
                minute = Integer.toString(Integer.parseInt(loadingMinute));
                if (Integer.parseInt(loadingHour) < 10) {

                    hour = "0" + loadingHour;
                }
                if (Integer.parseInt(loadingMinute) < 10) {
                    minute = "0" + loadingMinute;
                }
            } catch (Exception e) {
            }

            if (hour.equals("0") || minute.equals("0"))
                txtLoadingTime.setVisibility(View.GONE);
            else
                txtLoadingTime.setText("ساعت بارگیری : " + hour + " : " + minute);
            txtLoadingDate.setText("تاریخ بارگیری : " + loadingDate);
            txtDate.setText(loadingDate);
            // A missing or non-integer owner price counts as 0, which hides the owner price text
            // and changes the price label below.
            int suggestedPrice = 0;
            try {
                suggestedPrice = loadInfo.getInt("suggestedPrice");
            } catch (Exception e) {
            }
            if (suggestedPrice > 0)
                txtSuggestedPrice.setText("قیمت پیشنهادی صاحب بار : " + String.format("%,d", suggestedPrice) + " تومان");
            else txtSuggestedPrice.setVisibility(View.GONE);
            txtDriver.setText(fullName);
            txtPackingTypeTitle.setText(packingTypeTitle);
            txtLoadMode.setText(loadMode);
            txtDescription.setText(description);
            txtFrom.setText(fromCity);
            txtTo.setText(toCity);
            txtPriceBased.setText(loadInfo.getString("priceBased"));

            if (suggestedPrice == 0) {
                txtSuggestionPriceText.setText("قیمت پیشنهادی به صورت ");
            }

            // The proposed-price radio shows the price basis in brackets unless the basis is the
            // fixed agreed text.
            if (!loadInfo.getString("priceBased").equals("توافقی"))
                rbProposedPrice.setText("قیمت پیشنهادی (" + loadInfo.getString("priceBased") + ")");
            else
                rbProposedPrice.setText("قیمت پیشنهادی ");

            // The picture address goes through Server; an empty address hides the whole picture
            // block.
            if (loadPic.length() > 0) {
                Server server = new Server();
                server.setUrl(loadPic);
                Picasso.with(this).load(server.getUrl())
                        .placeholder(R.drawable.no_image)
                        .into(imgLoadPic);
            } else {
                findViewById(R.id.lnlPic).setVisibility(View.GONE);
            }

            // Driver locations are offered only while the load is between driver dispatch and
            // discharge, statuses 5 to 7.
            if (status >= 5 && status < 8)
                btnDriversLocations.setVisibility(View.VISIBLE);

            // Must be stored before requestSuggestionPrice is started on the next line, which
            // reads it in its callback.
            userType = loadInfo.getString("userType");

            requestSuggestionPrice();
            // Overrides the switch above: remove shows only when the company owns the load, and
            // edit only when it owns it and the status is 4.
            btnEditLoad.setVisibility(View.GONE);
            btnRemoveLoad.setVisibility(View.GONE);
            if (bearing_id.equals(loadInfo.getString("user_id"))) {
                if (status == 4)
                    btnEditLoad.setVisibility(View.VISIBLE);
                btnRemoveLoad.setVisibility(View.VISIBLE);
            }

            LinearLayout lnlLoadType = this.findViewById(R.id.lnlLoadType);
            TextView txtLoadTypeDimensions = this.findViewById(R.id.txtLoadTypeDimensions);
            TextView txtLoadType = this.findViewById(R.id.txtLoadType);
            // bulk 1 and 0 choose the load type text, and 0 also lists the three dimensions; any
            // other value hides the type block.
            int bulk = loadInfo.getInt("bulk");
            if (bulk == 1) {
                txtLoadType.setText("فله ای");
            } else if (bulk == 0) {
                txtLoadType.setText("غیر فله ای");
                String dimensionsTemp = "طول" + decimalFormat.format(length) + " متر،";
                dimensionsTemp += "عرض " + decimalFormat.format(width) + " متر،";
                dimensionsTemp += "ارتفاع " + decimalFormat.format(height) + " متر،";
                txtLoadTypeDimensions.setText(dimensionsTemp);
            } else {
                lnlLoadType.setVisibility(View.GONE);
            }

            // The dangerous goods note is hidden for 0 and left as laid out for any other value.
            int dangerousProducts = loadInfo.getInt("dangerousProducts");
            if (dangerousProducts == 0) {
                TextView txtDangerousProducts = this.findViewById(R.id.txtDangerousProducts);
                txtDangerousProducts.setVisibility(View.GONE);
            }

            // Load Weight : ------------------------------------

            if (weight > 0) {
                TextView txtLoadWeight = this.findViewById(R.id.txtLoadWeight);
                txtLoadWeight.setText(decimalFormat.format(weight) + " تن ");
            } else {
                LinearLayout lnlLoadWeight = this.findViewById(R.id.lnlLoadWeight);
                lnlLoadWeight.setVisibility(View.GONE);
            }
            if (weightPerTruck > 0) {
                TextView txtLoadWeightPerTruck = this.findViewById(R.id.txtLoadWeightPerTruck);
                txtLoadWeightPerTruck.setText(decimalFormat.format(weightPerTruck) + " تن ");
            } else {
                LinearLayout lnlLoadWeightPerTruck = this.findViewById(R.id.lnlLoadWeightPerTruck);
                lnlLoadWeightPerTruck.setVisibility(View.GONE);
            }

            // Traffic cargo
            if (width > 2.6 || length > 16.5 || height > 4 || weight > 40.0) {
                TextView txtTrafficCargo = this.findViewById(R.id.txtTrafficCargo);
                txtTrafficCargo.setVisibility(View.VISIBLE);
            }

            // Company-created loads hide the company name block.
            if (loadInfo.getString("userType").equals("transportation_company")) {
                LinearLayout lnlBearingName = this.findViewById(R.id.lnlBearingName);
                lnlBearingName.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Centers the map on the loading point, fetches a road route between the two points on a
     * worker thread, then draws the route, both markers and a zoom that fits both points.
     */
    private void setMapInfo(GeoPoint startPoint, GeoPoint endPoint) {

        // Clearing first stops each refresh from stacking another route and marker pair on the
        // map.
        map.getOverlays().clear();
        mapController.setCenter(startPoint);
        // Zoom level 12 with a 10 ms animation toward the loading point while the route is
        // fetched.
        mapController.animateTo(startPoint, 12.0, 10L);

        // OSRMRoadManager fetches over the network, which Android does not allow on the main
        // thread.
        Thread thread = new Thread(() -> {
            RoadManager roadManager = new OSRMRoadManager(LoadInfoActivity.this);
            ArrayList<GeoPoint> geoPoints = new ArrayList<>();
            geoPoints.add(startPoint);
            geoPoints.add(endPoint);
            try {
                road = roadManager.getRoad(geoPoints);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Overlays and markers are added on the UI thread because map views may only be
            // touched from there. If getRoad threw, road keeps its earlier value, which is null on
            // the first call; then only the markers are drawn.
            LoadInfoActivity.this.runOnUiThread(() -> {
                if (road != null) {
                    // The route is drawn in blue with width 8, under the markers added after it.
                    Polyline roadOverlay = RoadManager.buildRoadOverlay(road, Color.BLUE, 8);
                    map.getOverlays().add(roadOverlay);
                }

                //Marker Loading
                loadingMarker = new Marker(map);
                loadingMarker.setPosition(startPoint);
                loadingMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                map.getOverlays().add(loadingMarker);
                loadingMarker.setIcon(getResources().getDrawable(R.drawable.ic_loading));

                //Marker Discharging
                dischargingMarker = new Marker(map);
                dischargingMarker.setPosition(endPoint);
                map.getOverlays().add(dischargingMarker);
                dischargingMarker.setIcon(getResources().getDrawable(R.drawable.ic_discharge));

                List<GeoPoint> markers = new ArrayList<>();
                markers.add(startPoint);
                markers.add(endPoint);
                BoundingBox bb = BoundingBox.fromGeoPoints(markers);
                // Fits both points with a 70 pixel border, animated; then the loading spinner is
                // hidden.
                map.zoomToBoundingBox(bb, true, 70);

                pbMapLoading.setVisibility(View.GONE);
            });
        });
        thread.start();
        // Redraws at once with the cleared overlays; the route and markers appear when the worker
        // posts back.
        map.invalidate();

    }

    /**
     * Groups the integer digits in threes with commas and keeps the part after the first dot:
     * 1234567 gives 1,234,567 and 1234.5 gives 1,234.5. With more than one dot, text after the
     * second dot is dropped, so 1.2.3 gives 1.2. An empty value throws at charAt.
     */
    public static String getDecimalFormattedString(String value) {
        StringTokenizer tokenizer = new StringTokenizer(value, ".");
        String integerPart = value;
        String fractionPart = "";
        // Only when there are two or more dot-separated tokens is the value split; a single token
        // such as "12." keeps the trailing dot in integerPart and is handled below.
        if (tokenizer.countTokens() > 1) {
            integerPart = tokenizer.nextToken();
            fractionPart = tokenizer.nextToken();
        }
        String formatted = "";
        int i = 0;
        int j = integerPart.length() - 1;
        // A trailing dot is kept by starting from the digit before it: 12. gives 12.
        if (integerPart.charAt(integerPart.length() - 1) == '.') {
            j--;
            formatted = ".";
        }
        // Walks the digits from right to left, adding a comma before every fourth digit: for 12345
        // it builds 5, 45, 345, then ,345 and 2,345, then 12,345.
        for (int k = j; ; k--) {
            if (k < 0) {
                // When the walk ends, the fraction is appended unchanged after a dot.
                if (fractionPart.length() > 0)
                    formatted = formatted + "." + fractionPart;
                return formatted;
            }
            if (i == 3) {
                formatted = "," + formatted;
                i = 0;
            }
            formatted = integerPart.charAt(k) + formatted;
            i++;
        }
    }

    /**
     * Any child that finishes with SUCCESS triggers a refresh, whatever request code it was
     * started with.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == SUCCESS)
            requestLoadInfo();
    }

    /**
     * Home unwinds panels in the same order as back: details, then fleet picker, then add form,
     * then closes the screen. Closing from here sets no result, unlike back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (loadInfo.getVisibility() == View.VISIBLE) {
                loadInfo.setVisibility(View.GONE);
                suggestPriceInfo.setVisibility(View.VISIBLE);
            } else if (fleetsList.getVisibility() == View.VISIBLE) {
                fleetsList.setVisibility(View.GONE);
                suggestPriceInfo.setVisibility(View.VISIBLE);
            } else if (displayAddFleetForm.getVisibility() == View.VISIBLE) {
                displayAddFleetForm.setVisibility(View.GONE);
                suggestPriceInfo.setVisibility(View.VISIBLE);
            } else {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each open panel is closed first and the price panel is shown again; only with none open does
     * the screen close.
     */
    @Override
    public void onBackPressed() {
        if (loadInfo.getVisibility() == View.VISIBLE) {
            loadInfo.setVisibility(View.GONE);
            suggestPriceInfo.setVisibility(View.VISIBLE);
        } else if (fleetsList.getVisibility() == View.VISIBLE) {
            fleetsList.setVisibility(View.GONE);
            suggestPriceInfo.setVisibility(View.VISIBLE);
        } else if (displayAddFleetForm.getVisibility() == View.VISIBLE) {
            displayAddFleetForm.setVisibility(View.GONE);
            suggestPriceInfo.setVisibility(View.VISIBLE);
        } else {
            // The caller receives SUCCESS with the refreshList value this screen was started with.
            Intent intent = new Intent();
            intent.putExtra("refreshList", refreshList);
            setResult(SUCCESS, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppController is told this screen is in front; onPause clears it again.
        appController.setCurrentActivity(this);
        // The same receiver is registered once for each action.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("CHANGE_LOAD_STATUS"));

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("TENDER_STOP"));

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter(Config.REFRESH_PAGE));

        // From here until onPause, each of the four actions refreshes the screen through the
        // shared receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("NEW_SUGESSTION_IN_DRIVER_TENDER"));

        // osmdroid needs its view resumed and paused with the activity.
        map.onResume();
    }

    /**
     * Wraps the base context so view inflation for this activity goes through ViewPump.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Out of the front (or closed) the screen hears no pushes; the next resume registers again.
        appController.setCurrentActivity(null);
        // One unregister call removes the receiver from all four filters registered in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        map.onPause();

    }
}
