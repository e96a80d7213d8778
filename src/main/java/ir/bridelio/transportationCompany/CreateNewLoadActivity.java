/*
 * Runs the form on which a transportation company describes a cargo load and posts it to the
 * server, as a new load or, when the running screen is an EditLoadInfoActivity, as an update of
 * load_id. initialize finds every view, wires the listeners, fetches the cities and prefills from
 * a passed load JSON. Pickers, map taps, fleet panes and the photo crop flow write their results
 * into fields, many of them static and reachable through public static members. Submitting runs
 * checkCreateNewLoadForm, then checkTrafficRules, and only then createNewLoad, which reads those
 * fields into one JSON POST.
 */
package ir.bridelio.transportationCompany;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;
import ir.bridelio.transportationCompany.Adapter.CitiesListAdapter;
import ir.bridelio.transportationCompany.Adapter.FleetsListAdapter;
import ir.bridelio.transportationCompany.Adapter.PackingTypeAdapter;
import ir.bridelio.transportationCompany.Adapter.SearchCityAdapter;
import ir.bridelio.transportationCompany.Adapter.SelectedFleetListAdapter;
import ir.bridelio.transportationCompany.Adapter.SelectedFleetsParentAdapter;
import ir.bridelio.transportationCompany.Models.CitiesListModel;
import ir.bridelio.transportationCompany.Models.FleetModel;
import ir.bridelio.transportationCompany.Models.PackingTypeModel;
import ir.bridelio.transportationCompany.Models.SearchCityModel;
import ir.bridelio.transportationCompany.Models.SelectedFleetListModel;
import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.Server.UriHelper;
import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.utility.DateConverter;
import ir.bridelio.transportationCompany.utility.HideKeyboard;
import ir.bridelio.transportationCompany.utility.PermissionUtil;
import ir.bridelio.transportationCompany.utility.SingleTonSelectedFleetsList;
import ir.bridelio.transportationCompany.utility.ThousandsSeparator;
import ir.bridelio.transportationCompany.utility.ViewAnimation;
import ir.bridelio.transportationCompany.widget.LineItemDecoration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.DelayedMapListener;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Implements UCropFragmentCallback for the fragment crop path through onCropFinish and
 * loadingProgress, and LocationListener so setupLocationManager can pass the activity itself to
 * requestLocationUpdates. Much of the form state sits in static fields, so it is shared by every
 * instance and by static helpers such as setSelectedFleetsList and setFleetsListInfo.
 */
public class CreateNewLoadActivity extends AppCompatActivity implements UCropFragmentCallback, LocationListener {
    private static final int REQUEST_CODE_MAP = 101;
    private static final int REQUEST_SELECT_PICTURE_FOR_FRAGMENT = 2;
    final String CAMERA = "CAMERA";
    final String GALLERY = "GALLERY";
    public static LinearLayout packingTypesList;
    public static LinearLayout fleetsList;
    public static ScrollView newLoadView;
    /**
     * Records which of the two city fields the search pane was opened for; the origin and
     * destination click listeners set it to SEARCH_ORIGIN_CITY or SEARCH_DESTINATION_CITY just
     * after showing the pane.
     */
    public static int selectedTextViewSearchCity;
    public static final int SEARCH_ORIGIN_CITY = 1;
    public static final int SEARCH_DESTINATION_CITY = 2;
    /**
     * Compared with the result value of the server reply, and also passed to setResult when the
     * edit screen closes after a successful update.
     */
    static final int SUCCESS = 1;
    /**
     * Request code for starting activity
     */
    static final int REQUEST_CODE = 1;
    ProgressDialog progressDialog;
    static String mobileNumber;
    static int origin_city_id;
    public static String originCityName;
    public static double originLatitude;
    public static double originLongitude;
    static int destination_city_id;
    public static String destinationCityName;
    public static double destinationLatitude;
    public static double destinationLongitude;
    /**
     * Starts at 8, is put back to 8 by initialize on each new form, and is replaced by
     * setPacking_type_id or by prefill; createNewLoad sends it unchanged as packing_type_id.
     */
    static int packing_type_id = 8;
    /**
     * Id of the selected fleet
     */
    static int fleet_id;
    /**
     * Number of required fleet
     */
    static int fleetNumber = 1;
    /**
     * Width of the load
     */
    static double width;
    /**
     * Length of the load
     */
    static double length;
    /**
     * Height of the load
     */
    static double height;
    /**
     * Loading date
     */
    static String loadingDate;
    /**
     * Save hours loading of time
     */
    static String loadingHour;
    /**
     * Save minutes loading of time
     */
    static String loadingMinute;
    /**
     * Save hours discharge of time
     */
    static String dischargeHour;
    /**
     * Save minutes discharge of time
     */
    static String dischargeMinute;
    static String dischargeTime;
    /**
     * mode of load
     */
    static String loadMode;
    /**
     * Id of the created load returned by the server, or of the load being edited
     */
    static int load_id;
    /**
     * Sent unchanged as tenderTimeDuration with every create or update request.
     */
    static int tenderTimeDuration = 15;
    /**
     * json of cities saved in this varible
     */
    JSONArray arrayOfCities = null;
    /**
     * json of fleets saved in this varible
     */
    static JSONArray arrayOfFleetsList;
    LinearLayout selectedFleet;
    // Get title selected fleet
    public static TextView txtFleetTitle;
    // Title of the selected packing type
    public static TextView txtPackingTypeTitle;
    public static String fleetNamePreview;
    /**
     * Opens the fleet number picker
     */
    LinearLayout selectFleetNumber;
    LinearLayout selectedPackingType;
    static LinearLayout searchCities;
    static NumberFormat format;
    static RecyclerView rvDisplaySelectedFleets;
    static RecyclerView rvSelectedFleets;
    static FleetsListAdapter fleetsListAdapter;
    static TextView txtSelectedFleet;
    /**
     * Number Of Fleet
     */
    TextView txtFleetNumber;
    /**
     * Fleet image
     */
    public static ImageView imgFleetPic;
    /**
     * Packing type image
     */
    public static ImageView imgPackingTypePic;
    /**
     * List of fleets
     */
    static List<FleetModel> fleetModels = new ArrayList<>();
    /**
     * 0 while the fleet pane lists top-level fleets and 1 while it lists one parent's children;
     * the back button, the select button, the up arrow and onBackPressed check it before any pane
     * visibility, so they step up a level first.
     */
    static int fleetListLevel = 0;
    static String senderMobileNumber;
    /**
     * Parent fleets of the current selection, rebuilt by setSelectedFleetsList and shown in both
     * selected-fleet lists through selectedFleetsParentAdapter.
     */
    static List<FleetModel> selectedFleets = new ArrayList<>();
    EditText etHeight;
    EditText etLength;
    EditText etWidth;
    EditText etInsuranceAmount;
    RecyclerView rcFleetsList;
    public static List<SelectedFleetListModel> listOfSelectedFleets = new ArrayList<>();
    SharedPreferences preferences;
    static int userId;
    /**
     * The cropped picture to upload; while it is null, imageToString sends its no-image marker
     * instead of image data.
     */
    static Bitmap bitmap;
    /**
     * Set to CAMERA or GALLERY by the button pressed, just before the picker starts;
     * onActivityResult branches on it to know how to read the result.
     */
    static String cameraOrGallery;
    static SelectedFleetsParentAdapter selectedFleetsParentAdapter;
    static LayoutInflater inflater;
    /**
     * Shared holder of the chosen fleets with their parents, counts and capacities; validation,
     * the traffic rules, setSelectedFleetsList and createNewLoad all read it.
     */
    static SingleTonSelectedFleetsList singleTonSelectedFleetsList;
    Toolbar toolbar;
    ProgressBar pbMapLoading;
    ProgressBar progressBarCreateNewLoad;
    RecyclerView rcPackingTypesList;
    RecyclerView rcCitiesList;
    /**
     * Get title or content of text
     */
    EditText etTitle;
    EditText etSenderMobileNumber;
    EditText etWeight;
    /**
     * Get load address received from the user
     */
    EditText etLoadingAddress;
    /**
     * Get discharge address received from the user
     */
    EditText etDischargeAddress;
    AutoCompleteTextView autoOriginCity;
    AutoCompleteTextView autoDestinationCity;
    TextView txt_insurance_guide;
    /**
     * Days and hours of loading are displayed in this text
     */
    TextView txtLoadingDate;
    TextView txtLoadingTime;
    TextView txtDischargeTime;
    /**
     * Suggested delivery price is discussed according to this text.
     */
    TextView txtSuggestedPrice;
    /**
     * Proposed price box
     */
    LinearLayout suggestedFare;
    /**
     * get value three type of price : agree price , price based toon ,price based safi
     */
    RadioButton rbAgreedPrice;
    RadioButton rbProposedPrice;
    RadioButton rbPriceBasedTon;
    RadioButton rbPriceBasedSafi;
    /**
     * save offer price that can user set.
     */
    EditText etSuggestedPrice;
    EditText etDescription;
    EditText etWeightPerTruck;
    CheckBox cbFreeTonaj;
    RadioGroup rgPriceType;
    Button btnFromGallery;
    Button btnTakePicture;
    Button btnRemovePicture;
    Button btnAddFleetToList;
    ImageView imgLoadPic;
    RadioButton rbBulk;
    RadioButton rbNonBulk;
    RadioButton rbDangerousProductsYes;
    RadioButton rbDangerousProductsNo;
    Button btnSelectFleet;
    Button btnSetDates;
    Button btnSetDeliveryTime;
    Dialog dialog;
    Dialog cargoDeliveryTimeDialog;
    RadioButton rbTimeA;
    RadioButton rbTimeB;
    RadioButton rbTimeC;
    RadioButton rbTimeD;
    CheckBox cbDateA;
    CheckBox cbDateB;
    CheckBox cbDateC;
    CheckBox cbDateD;
    CheckBox cbDateE;
    CheckBox cbDateF;
    CheckBox cbDateG;
    LinearLayout optionalItems;
    LinearLayout optionalItemsLink;
    LinearLayout commodityInfo;
    LinearLayout fleetInfo;
    LinearLayout supplementaryInfo;
    ImageButton imgbtnExpandCommodityInfo;
    ImageButton imgbtnExpandFleetInfo;
    ImageButton imgbtnExpandSupplementaryInfo;
    LinearLayout btnExpandCommodityInfo;
    LinearLayout btnExpandFleetInfo;
    LinearLayout btnExpandSupplementaryInfo;
    Button btnBack;
    LinearLayout lnlLoadDimensions;
    TextView txtDeliveryTime;
    private final int requestMode = 1;
    PackingTypeAdapter packingTypeAdapter;
    PersianDatePickerDialog pickerDialog;
    Uri outputFileUri = null;
    /**
     * File for the captured photo
     */
    private File newfile = null;
    private UCropFragment fragment;
    List<PackingTypeModel> packingTypeModel = new ArrayList<>();
    CitiesListAdapter citiesListAdapter;
    List<CitiesListModel> citiesListModels = new ArrayList<>();
    List<SelectedFleetListModel> selectedFleetListModels = new ArrayList<>();
    List<SelectedFleetListModel> displaySelectedFleetListModels = new ArrayList<>();
    SelectedFleetListAdapter selectedFleetListAdapter;
    SelectedFleetListAdapter displaySelectedFleetListAdapter;
    RecyclerView rvSelectedFleetList;
    /**
     * Local-day difference between the chosen loading date and today, computed with localDay: 0
     * for today, positive for a later day; both time pickers use it to set their lowest hour.
     */
    private long timeDifference;
    /**
     * Hour limit chosen in the delivery-time dialog, one of 14, 17, 22 or 24; stays 0 until a
     * choice is confirmed and is sent as deliveryTime.
     */
    int deliveryTime;
    /**
     * Sent unchanged as storeFor in the request body.
     */
    String storeFor = "driver";
    /**
     * Dates chosen in the cargo-declaration dialog, copied from ADDates in checkbox order;
     * createNewLoad sends the list as dateOfCargoDeclaration.
     */
    List<String> selectedCargoDeclarationDates = new ArrayList<>();
    List<String> ADDates = new ArrayList<>();
    List<String> persianDate = new ArrayList<>();
    /**
     * Indexes 0 to 6 of the checked day boxes, cleared and rebuilt each time the dialog is
     * confirmed.
     */
    List<Integer> selectedDatesIndex = new ArrayList<>();
    TextView txtDateOfCargoDeclaration;
    AlertDialog displayMonthlyChargeDialog;
    Animation slideOutLeft;
    Animation slideInRight;
    Animation slideOutRight;
    Animation slideInLeft;
    Animation slideUpToDown;
    Animation slideDownToUp;
    /**
     * Receives the monthly charge payment result
     */
    private BroadcastReceiver broadcastReceiver;
    LinearLayout lnlSearchButton;


    /**
     * Android calls this once per instance; the layout has to be set before initialize, because
     * every findViewById there reads from activity_create_new_load.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_load);
        initialize();
    }

    /**
     * Wires the whole screen in one pass: toolbar, resets of shared state, the payment receiver,
     * accordion sections, list adapters, text fields, pickers, city search, fleet and packing-type
     * panes, photo buttons, submit, the two dialogs, the map with markers and search panel, and
     * finally the prefill. Order matters where later code reads earlier results; prefill runs last
     * because it writes into views, markers and map overlays created above it.
     */
    private void initialize() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Empties the selected-fleet holder first, so checkCreateNewLoadForm and createNewLoad
        // count only fleets chosen on this form.
        singleTonSelectedFleetsList = SingleTonSelectedFleetsList.getInstance();
        singleTonSelectedFleetsList.clearData();
        // A form opened anew sends only what is picked on it, not an earlier form's or edit's
        // choices that these statics still hold.
        bitmap = null;
        fleet_id = 0;
        packing_type_id = 8;
        fleetNumber = 1;
        loadingHour = loadingMinute = dischargeHour = dischargeMinute = dischargeTime = null;

        Intent browserIntent = new Intent("ir.bridelio.transportationCompany");
        browserIntent.addCategory(Intent.CATEGORY_DEFAULT);
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);

        Bundle bundle = new Bundle();
        bundle.putString("msg_from_browser", "Launched from Browser");
        browserIntent.putExtras(bundle);

        Log.d("open_app_from_browser", browserIntent.toUri(Intent.URI_INTENT_SCHEME));

        // Shows a dialog once the monthly charge has been paid
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the payMonthlyChargeSuccess action is acted on, the same action the
                // receiver is registered for below.
                if (intent.getAction().equals("payMonthlyChargeSuccess")) {

                    // displayMonthlyChargeDialog may never have been built on this form, so
                    // cancelling it is wrapped and any failure is only printed.
                    try{
                        displayMonthlyChargeDialog.cancel();
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    // The positive button reruns checkCreateNewLoadForm, so the form is validated
                    // again before anything is posted after payment.
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateNewLoadActivity.this)
                            .setMessage("اشتراک ماهیانه پرداخت شد، جهت ثبت بار از دکمه زیر استفاده کنید")
                            .setPositiveButton("ثبت بار", (dialog, which) -> checkCreateNewLoadForm())
                            .setNegativeButton("بستن", null);
                    builder.show();
                }
            }
        };
        // Listen for the monthly charge payment result, also while the payment page is in front
        LocalBroadcastManager.getInstance(this).registerReceiver((broadcastReceiver),
                new IntentFilter("payMonthlyChargeSuccess")
        );


        txtSelectedFleet = findViewById(R.id.txtSelectedFleet);

        // One progress dialog serves every request below; it cannot be cancelled, so the user
        // waits until the matching listener or error listener dismisses it.
        progressDialog = new ProgressDialog(CreateNewLoadActivity.this);
        progressDialog.setMessage("لطفا صبر کنید...");
        progressDialog.setCancelable(false);

        //Accordion Layout Set
        commodityInfo = findViewById(R.id.commodityInfo);
        fleetInfo = findViewById(R.id.fleetInfo);
        supplementaryInfo = findViewById(R.id.supplementaryInfo);

        imgbtnExpandCommodityInfo = findViewById(R.id.imgbtnExpandCommodityInfo);
        imgbtnExpandFleetInfo = findViewById(R.id.imgbtnExpandFleetInfo);
        imgbtnExpandSupplementaryInfo = findViewById(R.id.imgbtnExpandSupplementaryInfo);
        // The arrow buttons act as an accordion: opening one section collapses the other two,
        // while tapping an already open section just collapses it.
        imgbtnExpandCommodityInfo.setOnClickListener(v -> {
            if (commodityInfo.getVisibility() == View.GONE) {
                ViewAnimation.expand(commodityInfo);
                ViewAnimation.collapse(fleetInfo);
                ViewAnimation.collapse(supplementaryInfo);
            } else {
                ViewAnimation.collapse(commodityInfo);
            }
        });
        imgbtnExpandFleetInfo.setOnClickListener(v -> {
            if (fleetInfo.getVisibility() == View.GONE) {
                ViewAnimation.expand(fleetInfo);
                ViewAnimation.collapse(commodityInfo);
                ViewAnimation.collapse(supplementaryInfo);
            } else {
                ViewAnimation.collapse(fleetInfo);
            }
        });
        imgbtnExpandSupplementaryInfo.setOnClickListener(v -> {
            if (supplementaryInfo.getVisibility() == View.GONE) {
                ViewAnimation.expand(supplementaryInfo);
                ViewAnimation.collapse(fleetInfo);
                ViewAnimation.collapse(commodityInfo);
            } else {
                ViewAnimation.collapse(supplementaryInfo);
            }
        });


        btnExpandCommodityInfo = findViewById(R.id.btnExpandCommodityInfo);
        btnExpandFleetInfo = findViewById(R.id.btnExpandFleetInfo);
        btnExpandSupplementaryInfo = findViewById(R.id.btnExpandSupplementaryInfo);

        // The header rows, unlike the arrows above, toggle only their own section and leave the
        // other two sections as they are.
        btnExpandCommodityInfo.setOnClickListener(v -> {
            if (commodityInfo.getVisibility() == View.GONE) {
                ViewAnimation.expand(commodityInfo);
            } else {
                ViewAnimation.collapse(commodityInfo);
            }
        });
        btnExpandFleetInfo.setOnClickListener(v -> {
            if (fleetInfo.getVisibility() == View.GONE) {
                ViewAnimation.expand(fleetInfo);
            } else {
                ViewAnimation.collapse(fleetInfo);
            }
        });
        btnExpandSupplementaryInfo.setOnClickListener(v -> {
            if (supplementaryInfo.getVisibility() == View.GONE) {
                ViewAnimation.expand(supplementaryInfo);
            } else {
                ViewAnimation.collapse(supplementaryInfo);
            }
        });


        newLoadView = findViewById(R.id.newLoadView);

        slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideOutRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideUpToDown = AnimationUtils.loadAnimation(this, R.anim.uptodown);
        slideDownToUp = AnimationUtils.loadAnimation(this, R.anim.downtoup);


        // Create list adapters
        fleetsListAdapter = new FleetsListAdapter(this, fleetModels, "CreateNewLoadActivity");
        // Each adapter wraps a list this activity owns and refills later; code that clears or adds
        // to a list must call notifyDataSetChanged afterwards for the rows to change.
        packingTypeAdapter = new PackingTypeAdapter(this, packingTypeModel);
        citiesListAdapter = new CitiesListAdapter(this, citiesListModels, "CreateNewLoadActivity");
        selectedFleetListAdapter = new SelectedFleetListAdapter(this, selectedFleetListModels);
        displaySelectedFleetListAdapter = new SelectedFleetListAdapter(this, displaySelectedFleetListModels);

        rcFleetsList = findViewById(R.id.rcFleetsList);
        rcFleetsList.setLayoutManager(new LinearLayoutManager(this));
        rcFleetsList.addItemDecoration(new LineItemDecoration(this, LinearLayoutManager.VERTICAL));
        rcFleetsList.setHasFixedSize(true);
        rcFleetsList.setAdapter(fleetsListAdapter);

        rcPackingTypesList = findViewById(R.id.rcPackingTypesList);

        rcPackingTypesList.setLayoutManager(new LinearLayoutManager(this));
        rcPackingTypesList.setAdapter(packingTypeAdapter);

        rcCitiesList = findViewById(R.id.rcCitiesList);
        rcCitiesList.setLayoutManager(new LinearLayoutManager(this));
        rcCitiesList.setAdapter(citiesListAdapter);

        rvSelectedFleetList = findViewById(R.id.rvSelectedFleetList);
        rvSelectedFleetList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectedFleetList.setAdapter(selectedFleetListAdapter);


        // Origin city autocomplete
        autoOriginCity = findViewById(R.id.autoOriginCity);

        // Set width progressbar and show progress for user
        progressBarCreateNewLoad = findViewById(R.id.progressBarCreateNewLoad);
        // The progress bar counts six steps and starts on the first.
        progressBarCreateNewLoad.setMax(6);
        progressBarCreateNewLoad.setProgress(1);
        txt_insurance_guide = findViewById(R.id.txt_insurance_guide);
        txt_insurance_guide.setSelected(true);

        // Destination city autocomplete
        autoDestinationCity = findViewById(R.id.autoDestinationCity);

        // For show or disappear suggested fare box
        suggestedFare = findViewById(R.id.suggestedFare);

        // get value from radioButton from user.
        rbAgreedPrice = findViewById(R.id.rbAgreedPrice);
        rbProposedPrice = findViewById(R.id.rbProposedPrice);
        rbPriceBasedTon = findViewById(R.id.rbPriceBasedTon);
        rbPriceBasedSafi = findViewById(R.id.rbPriceBasedSafi);

        // mobileNumber and userId come from the default shared preferences; with nothing stored
        // they are an empty string and 0, and createNewLoad sends both as they are.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        mobileNumber = preferences.getString("mobileNumber", "");
        userId = preferences.getInt("id", 0);

        LinearLayout lnl = findViewById(R.id.linear_create_new_load);
        etTitle = findViewById(R.id.etTitle);
        etSenderMobileNumber = findViewById(R.id.etSenderMobileNumber);
        etSearchCityName = findViewById(R.id.etSearchCityName);
        etWidth = findViewById(R.id.etWidth);
        etLength = findViewById(R.id.etLength);
        etHeight = findViewById(R.id.etHeight);
        etLoadingAddress = findViewById(R.id.etLoadingAddress);
        etDischargeAddress = findViewById(R.id.etDischargeAddress);
        etInsuranceAmount = findViewById(R.id.etInsuranceAmount);
        etSuggestedPrice = findViewById(R.id.etSuggestedPrice);
        etDescription = findViewById(R.id.etDescription);

        etWeightPerTruck = findViewById(R.id.etWeightPerTruck);
        etWeight = findViewById(R.id.etWeight);

        txtSuggestedPrice = findViewById(R.id.txtSuggestedPrice);

        // Tapping the form background hides the soft keyboard.
        lnl.setOnClickListener(v -> HideKeyboard.hideKeyboard(CreateNewLoadActivity.this));

        lnlSelectedOrigin = findViewById(R.id.lnlSelectedOrigin);
        lnlSelectedDischarg = findViewById(R.id.lnlSelectedDischarg);
        txtOrigin = findViewById(R.id.txtOrigin);
        txtDischarge = findViewById(R.id.txtDischarge);


        // ThousandsSeparator is attached to these three fields, and every reader below strips ','
        // before parsing them, so an entry shown as 1,250 is read as 1250.
        ThousandsSeparator.thousandsSeparator(etSuggestedPrice);
        ThousandsSeparator.thousandsSeparator(etInsuranceAmount);
        ThousandsSeparator.thousandsSeparator(etWeight);

        // The coordination number starts as the stored mobile number and can be edited;
        // checkCreateNewLoadForm later requires at least 8 characters after trimming.
        etSenderMobileNumber.setText(mobileNumber);

        // Every edit reruns searchCity over the cached cities; beforeTextChanged empties the list
        // first so results of earlier keystrokes never pile up.
        etSearchCityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clear List
                citiesListModels.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchCity();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Show packing types image
        imgPackingTypePic = findViewById(R.id.imgPackingTypePic);
        imgFleetPic = findViewById(R.id.imgFleetPic);

        imgLoadPic = findViewById(R.id.imgLoadPic);

        txtFleetNumber = findViewById(R.id.txtFleetNumber);
        txtFleetTitle = findViewById(R.id.txtFleetTitle);
        txtPackingTypeTitle = findViewById(R.id.txtPackingTypeTitle);
        txtLoadingDate = findViewById(R.id.txtLoadingDate);
        txtLoadingTime = findViewById(R.id.txtLoadingTime);
        txtDischargeTime = findViewById(R.id.txtDischargeTime);
        txtSearchCityTitle = findViewById(R.id.txtSearchCityTitle);
        txtOriginCity = findViewById(R.id.txtOriginCity);

        txtDestinationCity = findViewById(R.id.txtDestinationCity);

        lnlSearchButton = findViewById(R.id.lnlSearchButton);
        txtSearchButton = findViewById(R.id.txtSearchButton);


        // These fields hold digits and times, so they are laid out left to right even when the
        // rest of the screen runs right to left.
        ViewCompat.setLayoutDirection(findViewById(R.id.txtLoadingTime), ViewCompat.LAYOUT_DIRECTION_LTR);
        ViewCompat.setLayoutDirection(findViewById(R.id.etWeight), ViewCompat.LAYOUT_DIRECTION_LTR);
        ViewCompat.setLayoutDirection(findViewById(R.id.etWidth), ViewCompat.LAYOUT_DIRECTION_LTR);
        ViewCompat.setLayoutDirection(findViewById(R.id.etHeight), ViewCompat.LAYOUT_DIRECTION_LTR);
        ViewCompat.setLayoutDirection(findViewById(R.id.etLength), ViewCompat.LAYOUT_DIRECTION_LTR);

        PersianCalendar persianCalendar = new PersianCalendar();
        long currentTime = System.currentTimeMillis();
        // The difference in days between the Persian calendar and now is zero at start, marking
        // the loading date as today.
        timeDifference = localDay(persianCalendar.getTimeInMillis()) - localDay(currentTime);

        // Month and day are padded to two digits, so month 3 and day 9 give year/03/09;
        // onDateSelected builds the same format when a date is picked.
        String month = persianCalendar.getPersianMonth() < 10 ?
                "0" + persianCalendar.getPersianMonth()
                : persianCalendar.getPersianMonth() + "";

        String day = persianCalendar.getPersianDay() < 10 ?
                "0" + persianCalendar.getPersianDay()
                : persianCalendar.getPersianDay() + "";

        loadingDate = persianCalendar.getPersianYear() + "/" + month + "/" + day;

        txtLoadingDate.setText(loadingDate);

        // Pick the loading date
        txtLoadingDate.setOnClickListener(v -> pickerDialog.show());

        // Get and save loading time of the user
        txtLoadingTime.setOnClickListener(v -> {

            // Only the current hour feeds the hour picker; the minute picker always spans 0 to 59.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // With no loading date the date picker is opened instead, since the allowed hours
            // depend on which day is chosen.
            if (loadingDate != null) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(CreateNewLoadActivity.this);
                final View mView = getLayoutInflater().inflate(R.layout.timer_number_picker, null);
                mBuilder.setTitle("ساعت بارگیری");
                mBuilder.setMessage("ساعت بارگیری را مشخص کنید.");
                mBuilder.setView(mView);
                final NumberPicker nmHour = mView.findViewById(R.id.numberPickerHour);
                final NumberPicker nmMinute = mView.findViewById(R.id.numberPickerMinute);

                // When the loading date is today the earliest hour is four hours ahead, so at 10
                // the picker starts at 14; from 20 onward hour+4 would pass the maximum 23, so the
                // whole day from 0 is offered. A later day allows every hour.
                if (timeDifference == 0) {

                    if (hour > 19) {
                        nmHour.setMinValue(0);
                    } else {
                        nmHour.setMinValue(hour + 4);
                    }

                } else if (timeDifference > 0) {

                    nmHour.setMinValue(0);
                }

                nmHour.setMaxValue(23);
                // Reopening the picker shows the last chosen values, which are kept as unpadded
                // strings in the statics.
                if (loadingHour != null) {
                    nmHour.setValue(Integer.parseInt(loadingHour));
                }
                nmHour.setWrapSelectorWheel(false);

                nmMinute.setMaxValue(59);
                nmMinute.setMinValue(0);
                if (loadingMinute != null) {
                    nmMinute.setValue(Integer.parseInt(loadingMinute));

                }
                nmMinute.setWrapSelectorWheel(false);

                // Stores the raw numbers, so 7 stays "7", for createNewLoad to send, while the
                // label gets two-digit parts, so hour 7 and minute 5 show as 07 : 05.
                mBuilder.setPositiveButton("انتخاب", (dialog, id) -> {

                    loadingHour = String.valueOf(nmHour.getValue());
                    loadingMinute = String.valueOf(nmMinute.getValue());

                    String hourValue = Integer.toString(nmHour.getValue());
                    String minuteValue = Integer.toString((nmMinute.getValue()));

                    if (nmHour.getValue() < 10) {
                        hourValue = "0" + nmHour.getValue();
                    }

                    if (nmMinute.getValue() < 10) {
                        minuteValue = "0" + nmMinute.getValue();
                    }


                    txtLoadingTime.setText(hourValue + " : " + minuteValue);
                });

                AlertDialog iDialog = mBuilder.create();
                iDialog.show();

            } else {
                pickerDialog.show();
            }

        });

        // Get and save Discharge time of the user
        txtDischargeTime.setOnClickListener(v -> {

            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            if (loadingDate != null) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(CreateNewLoadActivity.this);
                final View mView = getLayoutInflater().inflate(R.layout.timer_number_picker, null);
                mBuilder.setTitle("ساعت تخلیه");
                mBuilder.setMessage("ساعت تخلیه را مشخص کنید.");
                mBuilder.setView(mView);
                final NumberPicker nmHour = mView.findViewById(R.id.numberPickerHour);
                final NumberPicker nmMinute = mView.findViewById(R.id.numberPickerMinute);

                // Applies the same four-hour rule as the loading time, measured against the
                // loading date's timeDifference, since the form has no separate discharge date.
                if (timeDifference == 0) {

                    if (hour > 19) {
                        nmHour.setMinValue(0);
                    } else {
                        nmHour.setMinValue(hour + 4);
                    }

                } else if (timeDifference > 0) {

                    nmHour.setMinValue(0);
                }

                nmHour.setMaxValue(23);
                if (dischargeHour != null) {
                    nmHour.setValue(Integer.parseInt(dischargeHour));
                }
                nmHour.setWrapSelectorWheel(false);

                nmMinute.setMaxValue(59);
                nmMinute.setMinValue(0);
                if (dischargeMinute != null) {
                    nmMinute.setValue(Integer.parseInt(dischargeMinute));

                }
                nmMinute.setWrapSelectorWheel(false);

                // Discharge hour and minute are stored in the same unpadded form as the loading
                // ones and sent as dischargeHour and dischargeMinute.
                mBuilder.setPositiveButton("انتخاب", (dialog, id) -> {
                    dischargeHour = String.valueOf(nmHour.getValue());
                    dischargeMinute = String.valueOf(nmMinute.getValue());

                    String hourValue = Integer.toString(nmHour.getValue());
                    String minuteValue = Integer.toString((nmMinute.getValue()));

                    if (nmHour.getValue() < 10) {
                        hourValue = "0" + nmHour.getValue();
                    }

                    if (nmMinute.getValue() < 10) {
                        minuteValue = "0" + nmMinute.getValue();
                    }


                    txtDischargeTime.setText(hourValue + " : " + minuteValue);
                });

                AlertDialog iDialog = mBuilder.create();
                iDialog.show();

            } else {
                pickerDialog.show();
            }

        });

        // Show cities list for origin city
        txtOriginCity.setOnClickListener(v -> {
            // Opens the shared city-search pane with an empty query; setting the text to empty
            // fires the watcher, which lists nothing for an empty query, so the pane starts blank.
            citiesListModels.clear();
            txtSearchCityTitle.setText("جستجوی شهر بارگیری");
            etSearchCityName.setText("");
            showSteps("searchCities");
            selectedTextViewSearchCity = SEARCH_ORIGIN_CITY;
        });

        // Show cities list for destination city
        txtDestinationCity.setOnClickListener(v -> {
            // Same pane as the origin field, marked SEARCH_DESTINATION_CITY so the city picked
            // there belongs to the destination.
            citiesListModels.clear();
            txtSearchCityTitle.setText("جستجوی شهر تخلیه بار");
            etSearchCityName.setText("");
            showSteps("searchCities");
            selectedTextViewSearchCity = SEARCH_DESTINATION_CITY;

        });

        // Dont show past date in date picker
        pickerDialog = new PersianDatePickerDialog(this)
                .setPositiveButtonString("انتخاب")
                .setNegativeButton("انصراف")
                .setTodayButton("برو به امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1397)
                .setMaxYear(-1)
                .setActionTextColor(Color.GRAY)
                .setListener(new Listener() {
                    // Recomputes timeDifference in local days against now; the time pickers read
                    // the new value the next time they open.
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        long currentTime = System.currentTimeMillis();
                        // Dates before today are refused and the picker reopens.
                        timeDifference = localDay(persianCalendar.getTimeInMillis()) - localDay(currentTime);

                        // Only today or a later day is written to loadingDate and the label, and
                        // the red border a dismissed picker may have left is replaced by the
                        // normal style.
                        if (timeDifference >= 0) {
                            String month = persianCalendar.getPersianMonth() < 10 ?
                                    "0" + persianCalendar.getPersianMonth()
                                    : persianCalendar.getPersianMonth() + "";

                            String day = persianCalendar.getPersianDay() < 10 ?
                                    "0" + persianCalendar.getPersianDay()
                                    : persianCalendar.getPersianDay() + "";

                            loadingDate = persianCalendar.getPersianYear() + "/" + month + "/" + day;
                            txtLoadingDate.setText(loadingDate);
                            txtLoadingDate.getError();
                            txtLoadingDate.setBackgroundResource(R.drawable.edit_text_style);
                        } else {
                            Toast.makeText(CreateNewLoadActivity.this, "تاریخ بارگیری باید آینده باشد.", Toast.LENGTH_LONG).show();
                            pickerDialog.show();
                        }
                    }

                    // Dismissing the picker shows a prompt with a red border, but loadingDate
                    // keeps its earlier value, which is what createNewLoad still sends.
                    @Override
                    public void onDismissed() {
                        txtLoadingDate.setText("انتخاب تاریخ");
                        txtLoadingDate.setBackgroundResource(R.drawable.edit_text_red_style);
                    }
                });

        // Initial variable
        fleetsList = findViewById(R.id.fleetsList);
        selectedFleet = findViewById(R.id.selectedFleet);
        selectFleetNumber = findViewById(R.id.selectFleetNumber);
        packingTypesList = findViewById(R.id.packingTypesList);
        selectedPackingType = findViewById(R.id.selectedPackingType);
        searchCities = findViewById(R.id.searchCities);

        // The fleet-count picker spans 1 to 1000 and opens on the current fleetNumber; confirming
        // writes both the static and the label.
        selectFleetNumber.setOnClickListener(v -> {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(CreateNewLoadActivity.this);
            final View mView = getLayoutInflater().inflate(R.layout.dialog_number_picker, null);
            mBuilder.setTitle("تعداد ناوگان");
            mBuilder.setMessage("تعداد ناوگان راانتخاب کنید.");
            mBuilder.setView(mView);
            final NumberPicker nmFleetNumber = mView.findViewById(R.id.numberPickerFleetNumber);

            nmFleetNumber.setMaxValue(1000);
            nmFleetNumber.setMinValue(1);
            nmFleetNumber.setValue(fleetNumber);
            nmFleetNumber.setWrapSelectorWheel(false);
            mBuilder.setPositiveButton("انتخاب", (dialog, id) -> {

                fleetNumber = nmFleetNumber.getValue();

                txtFleetNumber.setText("" + fleetNumber);
            });

            AlertDialog iDialog = mBuilder.create();
            iDialog.show();

        });

        // Add fleets and packing types to new load activity
        selectedFleet.setOnClickListener(v -> {
            // The fleets are fetched again on every open, so arrayOfFleetsList and the top-level
            // list match the latest server reply.
            requestAllFleetsList();
            showSteps("Fleet");
        });

        // The pane is shown before the request returns; requestPackingTypes fills its list when
        // the reply arrives.
        selectedPackingType.setOnClickListener(v -> {
            showSteps("packingType");
            requestPackingTypes();
        });

        // Shared number format for sent values: at most one decimal and no trailing zero, so 7.0
        // gives 7 and 7.46 gives 7.5.
        format = new DecimalFormat("0.#");

        // Camera and gallery actions
        btnFromGallery = findViewById(R.id.btnFromGallery);
        btnTakePicture = findViewById(R.id.btnTakePicture);
        btnRemovePicture = findViewById(R.id.btnRemovePicture);
        // cameraOrGallery is set before either picker starts because onActivityResult reads it to
        // decide how the result is handled.
        btnFromGallery.setOnClickListener(v -> {
            cameraOrGallery = GALLERY;

            getPictureFromGallery();
        });
        btnTakePicture.setOnClickListener(v -> {
            cameraOrGallery = CAMERA;
            takePictureWithCamera();
        });
        // Removing the picture clears bitmap, so imageToString sends its no-image marker, and
        // brings both source buttons back.
        btnRemovePicture.setOnClickListener(v -> {
            imgLoadPic.setImageResource(R.drawable.ic_picture);
            bitmap = null;
            btnRemovePicture.setVisibility(View.GONE);
            btnFromGallery.setVisibility(View.VISIBLE);
            btnTakePicture.setVisibility(View.VISIBLE);
        });

        Button storeLoadInfo = findViewById(R.id.storeLoadInfo);
        storeLoadInfo.setOnClickListener(view -> {
            checkCreateNewLoadForm();
        });

        btnAddFleetToList = findViewById(R.id.btnAddFleetToList);
        // Looks up fleet_id in the cached fleets and appends it, with the current fleetNumber, to
        // the local selected-fleet list. Only the first matching id is added; a fleet_id not in
        // the list adds nothing, and with no fleets loaded a toast is shown instead.
        btnAddFleetToList.setOnClickListener(v -> {

            try {
                if (arrayOfFleetsList != null) {
                    for (int i = 0; i < arrayOfFleetsList.length(); i++) {
                        JSONObject jsonObject = arrayOfFleetsList.getJSONObject(i);

                        int fId = jsonObject.getInt("id");
                        String title = jsonObject.getString("title");
                        String pic = jsonObject.getString("pic");

                        double length = 0;
                        double width = 0;
                        double height = 0;
                        double capacity = 0;
                        int numOfDrivers = 0;
                        try {
                            length = jsonObject.getDouble("length");
                            width = jsonObject.getDouble("width");
                            height = jsonObject.getDouble("height");
                            capacity = jsonObject.getDouble("capacity");
                            numOfDrivers = jsonObject.getInt("numOfDrivers");

                        } catch (Exception e) {
                            // Values after the first missing one stay 0
                        }

                        if (fId == fleet_id) {

                            selectedFleetListModels.add(new SelectedFleetListModel(fId, pic, title, fleetNumber, true, length, width, height, capacity, numOfDrivers));
                            selectedFleetListAdapter.notifyDataSetChanged();

                            break;
                        }
                    }
                } else {
                    Toast.makeText(CreateNewLoadActivity.this, "هیچ ناوگانی انتخاب نشده است", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("btnAddFleetToList", e.getMessage());
            }

        });


        // Load the cities list
        requestAllCitiesList();


        cbFreeTonaj = findViewById(R.id.cbFreeTonaj);
        // Free tonnage writes -1 into the per-truck weight and hides that field; createNewLoad
        // sends it as -1, and prefill maps a stored -1 back to this box. Unchecking shows the
        // field again, empty.
        cbFreeTonaj.setOnClickListener(v -> {
            if (cbFreeTonaj.isChecked()) {
                etWeightPerTruck.setText("-1");
                etWeightPerTruck.setVisibility(View.GONE);
            } else {
                etWeightPerTruck.setVisibility(View.VISIBLE);
                etWeightPerTruck.setText("");
            }
        });

        optionalItems = findViewById(R.id.optionalItems);
        optionalItemsLink = findViewById(R.id.optionalItemsLink);
        // Shows or hides the optional fields with the same expand and collapse animation used for
        // the sections.
        optionalItemsLink.setOnClickListener(v -> {
            if (optionalItems.getVisibility() == View.GONE) {
                ViewAnimation.expand(optionalItems);
            } else {
                ViewAnimation.collapse(optionalItems);
            }
        });

        rgPriceType = findViewById(R.id.rgPriceType);

        // Agreed price hides the fare box, unchecks both price bases and sets the price to 0, so
        // createNewLoad sends suggestedPrice 0 and priceBased is left out.
        rbAgreedPrice.setOnClickListener(v -> {
            suggestedFare.setVisibility(View.GONE);
            rbPriceBasedTon.setChecked(false);
            rbPriceBasedSafi.setChecked(false);
            etSuggestedPrice.setText("0");
        });
        // Proposed price shows the fare box and defaults the basis to per ton;
        // checkCreateNewLoadForm then requires the price field to be filled.
        rbProposedPrice.setOnClickListener(v -> {
            suggestedFare.setVisibility(View.VISIBLE);
            rbPriceBasedTon.setChecked(true);
        });

        btnBack = findViewById(R.id.btnBack);
        // At the child level back returns to the top-level fleets; at the top level it closes the
        // fleet pane and shows the form.
        btnBack.setOnClickListener(v -> {

            if (fleetListLevel == 1) {
                setFleetsListInfo(0);
            } else {
                fleetsList.setVisibility(View.GONE);
                newLoadView.setVisibility(View.VISIBLE);
            }
        });

        lnlLoadDimensions = findViewById(R.id.lnlLoadDimensions);
        rbBulk = findViewById(R.id.rbBulk);
        rbNonBulk = findViewById(R.id.rbNonBulk);
        // Bulk hides the dimension fields and non-bulk shows them; with neither checked
        // createNewLoad sends bulk 2.
        rbBulk.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isChecked()) {
                lnlLoadDimensions.setVisibility(View.GONE);
            } else {
                lnlLoadDimensions.setVisibility(View.VISIBLE);
            }
        });
        rbNonBulk.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isChecked()) {
                lnlLoadDimensions.setVisibility(View.VISIBLE);
            } else {
                lnlLoadDimensions.setVisibility(View.GONE);
            }
        });

        rbDangerousProductsYes = findViewById(R.id.rbDangerousProductsYes);
        rbDangerousProductsNo = findViewById(R.id.rbDangerousProductsNo);

        // One parent adapter backs both rvSelectedFleets and rvDisplaySelectedFleets, so both show
        // the same selectedFleets list that setSelectedFleetsList rebuilds.
        selectedFleetsParentAdapter = new SelectedFleetsParentAdapter(selectedFleets, this, "CreateNewLoadActivity");
        rvSelectedFleets = findViewById(R.id.rvSelectedFleets);
        rvSelectedFleets.setLayoutManager(new LinearLayoutManager(this));
        rvSelectedFleets.addItemDecoration(new LineItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvSelectedFleets.setHasFixedSize(true);
        rvSelectedFleets.setAdapter(selectedFleetsParentAdapter);

        rvDisplaySelectedFleets = findViewById(R.id.rvDisplaySelectedFleets);
        rvDisplaySelectedFleets.setLayoutManager(new LinearLayoutManager(this));
        rvDisplaySelectedFleets.addItemDecoration(new LineItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvDisplaySelectedFleets.setHasFixedSize(true);
        rvDisplaySelectedFleets.setAdapter(selectedFleetsParentAdapter);

        selectedFleetsParentAdapter.clear();

        btnSelectFleet = findViewById(R.id.btnSelectFleet);
        // Confirming rebuilds the selected parents from the singleton, steps back one level like
        // the back button, and shows the selected-fleets caption only when the singleton counts at
        // least one fleet.
        btnSelectFleet.setOnClickListener(v -> {

            setSelectedFleetsList();

            if (fleetListLevel == 1) {
                setFleetsListInfo(0);
            } else {
                fleetsList.setVisibility(View.GONE);
                newLoadView.setVisibility(View.VISIBLE);
            }

            if (singleTonSelectedFleetsList.getCountOfFleets() > 0) {
                txtSelectedFleet.setVisibility(View.VISIBLE);
            } else {
                txtSelectedFleet.setVisibility(View.GONE);
            }
        });

        //modal of date of cargo declaration.
        initDateOfCargoDeclarationWidgets();


        //cargo delivery time
        txtDeliveryTime = findViewById(R.id.txtDeliveryTime);
        // The delivery-time dialog is built once and reused, so its radio buttons keep their state
        // between openings.
        cargoDeliveryTimeDialog = new Dialog(this);
        cargoDeliveryTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cargoDeliveryTimeDialog.setCancelable(true);
        cargoDeliveryTimeDialog.setContentView(R.layout.cargo_delivery_time_layout);

        rbTimeA = cargoDeliveryTimeDialog.findViewById(R.id.rbTimeA);
        rbTimeB = cargoDeliveryTimeDialog.findViewById(R.id.rbTimeB);
        rbTimeC = cargoDeliveryTimeDialog.findViewById(R.id.rbTimeC);
        rbTimeD = cargoDeliveryTimeDialog.findViewById(R.id.rbTimeD);

        btnSetDeliveryTime = cargoDeliveryTimeDialog.findViewById(R.id.btnSetDeliveryTime);
        // Maps the four options to hours 14, 17, 22 and 24, the last shown as the whole day. With
        // no option checked, deliveryTime keeps its earlier value, 0 on a fresh form.
        btnSetDeliveryTime.setOnClickListener(v -> {
            cargoDeliveryTimeDialog.cancel();

            if (rbTimeA.isChecked()) {
                deliveryTime = 14;
            } else if (rbTimeB.isChecked()) {
                deliveryTime = 17;
            } else if (rbTimeC.isChecked()) {
                deliveryTime = 22;
            } else if (rbTimeD.isChecked()) {
                deliveryTime = 24;
            }

            if (deliveryTime == 24) {
                txtDeliveryTime.setText("کل روز");
            } else {
                txtDeliveryTime.setText("تا ساعت" + deliveryTime);
            }

        });
        txtDeliveryTime.setOnClickListener(v -> {
            cargoDeliveryTimeDialog.show();
        });


        mapView = findViewById(R.id.mapView);
        newLoadForm = findViewById(R.id.newLoadForm);

        LinearLayout btnSelectOriginAndDischageOnMap = findViewById(R.id.btnSelectOriginAndDischageOnMap);
        // Slides the map in and asks for the address of its current center, which fills
        // txtLocationInfo used when a point is set.
        btnSelectOriginAndDischageOnMap.setOnClickListener(v -> {

            mapToggle(true);
            getLocationInfo(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());
        });


        // Location permission is requested and the last fix read before the map is built; the
        // current-location button uses whatever fix this produced.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        initLocation();

        // With device location turned off, the user is offered the system location settings.
        boolean isGps = isLocationEnabled(this);

        if (!isGps) {
            showLocationAlert();
        }


        // load the osmdroid configuration
        Context ctx = getApplicationContext();
        // osmdroid needs its configuration loaded before a MapView is used; here it reads from the
        // app's default shared preferences.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

        LinearLayout lnlBackButton = findViewById(R.id.lnlBackButton);
        lnlBackButton.setOnClickListener(v -> {
            mapToggle(false);
        });

        map = findViewById(R.id.map);

        //inflate and create the map
        map.setTileSource(TileSourceFactory.MAPNIK);
        // The zoom buttons are off; zooming and panning come from multi-touch gestures.
        map.setBuiltInZoomControls(false);
        map.setMultiTouchControls(true);

        txtLocationInfo = findViewById(R.id.txtLocationInfo);

        ImageView imgLoadingAndDischargingLocation = findViewById(R.id.imgLoadingAndDischargingLocation);
        pbMapLoading = findViewById(R.id.pbMapLoading);

        btnSetLoadingAndDischarging = findViewById(R.id.btnSetLoadingAndDischarging);
        // The same button first sets the loading point, then the discharge point, both at the map
        // center; once both exist it slides the map away back to the form.
        btnSetLoadingAndDischarging.setOnClickListener(v -> {

            if (loadingLocation != null && dischargingLocation != null) {
                mapToggle(false);
            } else {
                setOriginAndDischarg(imgLoadingAndDischargingLocation, btnSetLoadingAndDischarging);
            }

        });


        // Looks up the address of the starting center so the label is filled before the user moves
        // the map.
        getLocationInfo(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());

        //Set and Configure map

        map.setMapListener(new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent event) {
                btnSetLoadingAndDischarging.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                return false;
            }
        });
        // DelayedMapListener forwards a scroll only once movement pauses; onScroll then shows the
        // set button and reverse-geocodes the new center, and getLocationInfo itself skips centers
        // that moved too little.
        map.setMapListener(new DelayedMapListener(new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent event) {

                btnSetLoadingAndDischarging.setVisibility(View.VISIBLE);
                getLocationInfo(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());
                return false;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                return false;
            }
        }));


        // Anchor 0.5, 1.0 places the bottom middle of each icon on its point, so the pin's tip
        // marks the spot.
        loadingMarker = new Marker(map);
        loadingMarker.setAnchor(0.5f, 1.0f);
        loadingMarker.setIcon(getResources().getDrawable(R.drawable.ic_loading));

        discharingMarker = new Marker(map);
        discharingMarker.setAnchor(0.5f, 1.0f);
        discharingMarker.setIcon(getResources().getDrawable(R.drawable.ic_discharge));

        myCurrentLocationMarker = new Marker(map);
        myCurrentLocationMarker.setAnchor(0.5f, 1.0f);
        myCurrentLocationMarker.setIcon(getResources().getDrawable(R.drawable.ic_blue_dot));


        // The map opens at zoom 20 centered on source_lat and source_longi.
        mapController = map.getController();
        mapController.setZoom(20);
        GeoPoint loc = new GeoPoint(source_lat, source_longi);
        mapController.setCenter(loc);

        LinearLayout btnCurrentLocation = findViewById(R.id.btnCurrentLocation);
        // With a known fix the marker is removed and added again, keeping a single copy in the
        // overlays, and the map moves there and looks up that address. Without a fix it either
        // asks to turn location on or reads the last location again, and the user taps once more
        // after that.
        btnCurrentLocation.setOnClickListener(v -> {
            if (currentLocation != null) {
                map.getOverlays().remove(myCurrentLocationMarker);
                mapController.animateTo(new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
                mapController.setZoom(20);
                myCurrentLocationMarker.setPosition(new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
                map.getOverlays().add(myCurrentLocationMarker);
                getLocationInfo(currentLocation.getLatitude(), currentLocation.getLongitude());
                Log.e("currentLocation", "currentLocation : " + currentLocation.getLatitude() + "|" + currentLocation.getLongitude());
            } else {
                Log.e("currentLocation", "Null");
                if (!isLocationEnabled(this)) {
                    showLocationAlert();
                } else {
                    getCurrentLocation();
                }
            }
        });


        lnlSearchBg = findViewById(R.id.lnlSearchBg);

        // The search panel starts fully transparent; searchToggle fades it in and out.
        lnlSearchBg.animate().alpha(0);

        etSearchCity = findViewById(R.id.etSearchCity);
        // Each keystroke filters the cached cities for the map search; the adapter and its list
        // are both cleared before the change, so earlier results are dropped.
        etSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                searchCityAdapter.clear();
                searchCityModel.clear();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchCityToGetLocation();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayout lnlSearchButton = findViewById(R.id.lnlSearchButton);
        // Opens the search panel with an empty query and focus in the field, and asks for the soft
        // keyboard.
        lnlSearchButton.setOnClickListener(v -> {
            searchCityAdapter.clear();
            searchCityModel.clear();
            etSearchCity.setText("");
            etSearchCity.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etSearchCity, InputMethodManager.SHOW_IMPLICIT);

            searchToggle();

        });

        searchCityAdapter = new SearchCityAdapter(this, searchCityModel);
        rvSearchCity = findViewById(R.id.rvSearchCity);
        rvSearchCity.setLayoutManager(new LinearLayoutManager(this));
        rvSearchCity.setAdapter(searchCityAdapter);
        rvSearchCity.setHasFixedSize(true);

        Button btnSearchCity = findViewById(R.id.btnSearchCity);
        // The search button asks the online geocoder instead of filtering the cached list, after
        // clearing the current results.
        btnSearchCity.setOnClickListener(v -> {
            searchCityAdapter.clear();
            searchCityModel.clear();
            searchCityFromApi();
        });

        ImageView imgCloseSearch = findViewById(R.id.imgCloseSearch);
        // Closing the panel also hides the keyboard that was opened for it.
        imgCloseSearch.setOnClickListener(view -> {
            searchToggle();

            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(etSearchCity.getWindowToken(), 0);

        });

        lnlOrigin = findViewById(R.id.lnlOrigin);
        lnlDischarg = findViewById(R.id.lnlDischarg);
        txtOriginTitle = findViewById(R.id.txtOriginTitle);
        txtDischargrTitle = findViewById(R.id.txtDischargrTitle);
        imgRemoveOrigin = findViewById(R.id.imgRemoveOrigin);
        imgRemoveDischarge = findViewById(R.id.imgRemoveDischarge);


        // Removing the loading point puts the map back into loading selection: marker gone, center
        // pin with the loading icon, search prompt for a loading city. A discharge point already
        // set is kept, so the next set fills the loading point again.
        imgRemoveOrigin.setOnClickListener(v -> {
            loadingLocation = null;

            btnSetLoadingAndDischarging.setText("انتخاب محل بارگیری");
            btnSetLoadingAndDischarging.setVisibility(View.VISIBLE);
            map.getOverlays().remove(loadingMarker);
            imgLoadingAndDischargingLocation.setVisibility(View.VISIBLE);
            imgLoadingAndDischargingLocation.setImageDrawable(getResources().getDrawable(R.drawable.ic_loading));
            map.invalidate();

            lnlOrigin.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlOrigin.setVisibility(View.GONE);
                    lnlSelectedOrigin.setVisibility(View.GONE);
                }
            });

            lnlSearchButton.setVisibility(View.VISIBLE);
            txtSearchButton.setText("جستجوی شهر بارگیری...");

        });
        // Removing the discharge point picks the button text and pin icon by whether a loading
        // point remains, so the next set fills whichever point is missing.
        imgRemoveDischarge.setOnClickListener(v -> {
            dischargingLocation = null;
            if (loadingLocation == null) {
                btnSetLoadingAndDischarging.setText("انتخاب محل بارگیری");
                imgLoadingAndDischargingLocation.setImageDrawable(getResources().getDrawable(R.drawable.ic_loading));
            } else {
                btnSetLoadingAndDischarging.setText("انتخاب محل تخلیه");
                imgLoadingAndDischargingLocation.setImageDrawable(getResources().getDrawable(R.drawable.ic_discharge));
            }
            map.getOverlays().remove(discharingMarker);
            imgLoadingAndDischargingLocation.setVisibility(View.VISIBLE);
            btnSetLoadingAndDischarging.setVisibility(View.VISIBLE);
            map.invalidate();

            lnlDischarg.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlDischarg.setVisibility(View.GONE);
                    lnlSelectedDischarg.setVisibility(View.GONE);
                }
            });

            lnlSearchButton.setVisibility(View.VISIBLE);
            if (loadingLocation != null) {
                txtSearchButton.setText("جستجوی شهر تخلیه...");
            } else {
                txtSearchButton.setText("جستجوی شهر بارگیری...");
            }

        });

        // Prefill the form from the passed load info, once every view it fills is found
        if (getIntent().hasExtra("loadInfoJson")) {
            prefill(getIntent().getStringExtra("loadInfoJson"));
        }
    }

    /**
     * Fills the form from a load info reply (EditLoadInfoActivity passes the fetched load).
     */
    void prefill(String loadInfoJson) {
        // Expects an object with loadInfo, path, fleet and fleetLoads; a missing key or wrong type
        // throws JSONException, which ends filling at that point and leaves the rest of the form
        // as initialize set it.
        try {
            JSONObject jsonObjectAllInfo = new JSONObject(loadInfoJson);
            JSONObject jsonObjectLoadInfo = jsonObjectAllInfo.getJSONObject("loadInfo");
            JSONObject jsonObjectPathInfo = jsonObjectAllInfo.getJSONObject("path");

            txtOriginCity.setText(jsonObjectPathInfo.getString("from"));
            txtDestinationCity.setText(jsonObjectPathInfo.getString("to"));


            // Shows numbers with at most one decimal, so a stored weight of 12.0 appears as 12.
            DecimalFormat format = new DecimalFormat("0.#");
            etTitle.setText(jsonObjectLoadInfo.getString("title"));
            etWeight.setText("" + format.format(jsonObjectLoadInfo.getDouble("weight")));
            etWidth.setText("" + format.format(jsonObjectLoadInfo.getDouble("width")));
            etLength.setText("" + format.format(jsonObjectLoadInfo.getDouble("length")));
            etHeight.setText("" + format.format(jsonObjectLoadInfo.getDouble("height")));

            // Each stored picture value is given to setUrl and getUrl supplies what Picasso loads;
            // one Server is reused for the three pictures by setting its url again.
            Server server = new Server();
            server.setUrl(jsonObjectLoadInfo.getString("loadPic"));
            Picasso.with(CreateNewLoadActivity.this).load(server.getUrl()).placeholder(R.drawable.no_image).into(imgLoadPic);

            if (jsonObjectLoadInfo.getString("loadPic") != null) {
                btnRemovePicture.setVisibility(View.VISIBLE);
                btnFromGallery.setVisibility(View.GONE);
                btnTakePicture.setVisibility(View.GONE);
            }

            server.setUrl(jsonObjectLoadInfo.getString("packingTypePic"));
            Picasso.with(CreateNewLoadActivity.this).load(server.getUrl()).error(R.drawable.ic_packing_type).placeholder(R.drawable.ic_packing_type).into(imgPackingTypePic);

            server.setUrl(jsonObjectLoadInfo.getString("fleetsPic"));
            Picasso.with(CreateNewLoadActivity.this).load(server.getUrl()).error(R.drawable.ic_packing_type).placeholder(R.drawable.ic_packing_type).into(imgFleetPic);

            // fleet_id and packing_type_id are the statics createNewLoad sends, so an unchanged
            // edit posts the load's own fleet and packing type.
            origin_city_id = jsonObjectLoadInfo.getInt("origin_city_id");
            destination_city_id = jsonObjectLoadInfo.getInt("destination_city_id");
            fleet_id = jsonObjectLoadInfo.getInt("fleet_id");
            packing_type_id = jsonObjectLoadInfo.getInt("packing_type_id");

            etLoadingAddress.setText(jsonObjectLoadInfo.getString("loadingAddress"));
            etDischargeAddress.setText(jsonObjectLoadInfo.getString("dischargeAddress"));
            etSenderMobileNumber.setText(jsonObjectLoadInfo.getString("senderMobileNumber"));
            txtPackingTypeTitle.setText(jsonObjectLoadInfo.getString("packingTypeTitle"));
            txtLoadingDate.setText(jsonObjectLoadInfo.getString("loadingDate"));
            txtLoadingTime.setText(jsonObjectLoadInfo.getString("loadingHour") + " : " + jsonObjectLoadInfo.getString("loadingMinute"));
            etInsuranceAmount.setText("" + jsonObjectLoadInfo.getInt("insuranceAmount"));
            etSuggestedPrice.setText("" + jsonObjectLoadInfo.getInt("suggestedPrice"));
            txtFleetNumber.setText("" + jsonObjectLoadInfo.getInt("numOfTrucks"));
            txtFleetTitle.setText(jsonObjectAllInfo.getString("fleet"));

            // org.json returns the text null for a JSON null, so that value leaves the description
            // empty instead of showing the word.
            if (!jsonObjectLoadInfo.getString("description").equals("null")) {
                etDescription.setText(jsonObjectLoadInfo.getString("description"));
            }

            // The values the submit sends, with the fleets' parents and capacities from the fleets
            // list, which must be loaded first.
            loadingDate = jsonObjectLoadInfo.getString("loadingDate");
            loadingHour = jsonObjectLoadInfo.getString("loadingHour");
            loadingMinute = jsonObjectLoadInfo.getString("loadingMinute");
            fleetNumber = jsonObjectLoadInfo.getInt("numOfTrucks");
            loadingLocation = new GeoPoint(jsonObjectLoadInfo.getDouble("originLatitude"), jsonObjectLoadInfo.getDouble("originLongitude"));
            dischargingLocation = new GeoPoint(jsonObjectLoadInfo.getDouble("destinationLatitude"), jsonObjectLoadInfo.getDouble("destinationLongitude"));
            txtOrigin.setText(jsonObjectLoadInfo.getString("loadingAddress"));
            txtDischarge.setText(jsonObjectLoadInfo.getString("dischargeAddress"));
            // Both points on the form and on the map as once set there, each removable.
            txtOriginTitle.setText(txtOrigin.getText());
            txtDischargrTitle.setText(txtDischarge.getText());
            // All four location rows become visible at once, without the fade used when a point is
            // picked on the map.
            for (View v : new View[]{lnlOrigin, lnlSelectedOrigin, lnlDischarg, lnlSelectedDischarg})
                v.setVisibility(View.VISIBLE);
            loadingMarker.setPosition(loadingLocation);
            discharingMarker.setPosition(dischargingLocation);
            map.getOverlays().add(loadingMarker);
            map.getOverlays().add(discharingMarker);
            // With both points set the center pin is hidden and the button shows the finish step,
            // so pressing it closes the map.
            findViewById(R.id.imgLoadingAndDischargingLocation).setVisibility(View.GONE);
            btnSetLoadingAndDischarging.setText("تکمیل فرم ثبت بار");
            lnlSearchButton.setVisibility(View.GONE);
            // The rest of what the submit sends, as the load has it: -1 per truck is free tonnage,
            // bulk 2 is neither option, and no price basis is the agreed price.
            double weightPerTruck = jsonObjectLoadInfo.getDouble("weightPerTruck");
            // -1 checks free tonnage through performClick, so its listener also hides the field; 0
            // or any other non-positive value leaves the per-truck field empty.
            if (weightPerTruck == -1) {
                cbFreeTonaj.performClick();
            } else if (weightPerTruck > 0) {
                etWeightPerTruck.setText(format.format(weightPerTruck));
            }
            // A bulk value other than 0 or 1 leaves both options unchecked, which createNewLoad
            // sends back as 2.
            rbBulk.setChecked(jsonObjectLoadInfo.getInt("bulk") == 1);
            rbNonBulk.setChecked(jsonObjectLoadInfo.getInt("bulk") == 0);
            rbDangerousProductsYes.setChecked(jsonObjectLoadInfo.getInt("dangerousProducts") == 1);
            rbDangerousProductsNo.setChecked(jsonObjectLoadInfo.getInt("dangerousProducts") != 1);
            // A stored basis of per ton or flat checks the matching option; anything else counts
            // as the agreed price, and performClick runs its listener, which also overwrites the
            // suggested price with 0.
            String priceBased = jsonObjectLoadInfo.getString("priceBased");
            if (priceBased.equals("به ازای هر تن") || priceBased.equals("بصورت صافی")) {
                rbPriceBasedSafi.setChecked(priceBased.equals("بصورت صافی"));
                rbPriceBasedTon.setChecked(!rbPriceBasedSafi.isChecked());
            } else {
                rbAgreedPrice.performClick();
            }
            // Each fleetLoads entry is compared against every cached fleet; a match is stored in
            // the singleton with its parent, title, count and capacity, 0 when capacity is absent,
            // and a fleet missing from the list is skipped.
            JSONArray fleetLoads = jsonObjectAllInfo.getJSONArray("fleetLoads");
            for (int i = 0; i < fleetLoads.length(); i++) {
                for (int j = 0; j < arrayOfFleetsList.length(); j++) {
                    JSONObject fleet = arrayOfFleetsList.getJSONObject(j);
                    if (fleet.getInt("id") == fleetLoads.getJSONObject(i).getInt("fleet_id")) {
                        singleTonSelectedFleetsList.setSelectedFleetList(fleet.getInt("id"), fleet.getInt("parent_id"), fleet.getString("title"),
                                fleetLoads.getJSONObject(i).getInt("numOfFleets"), fleet.optDouble("capacity", 0));
                    }
                }
            }
            // Rebuilds the selected parents from the singleton just filled.
            setSelectedFleetsList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds selectedFleets, the parent entries shown in both selected-fleet lists: each cached
     * fleet for which checkParentItemIsExistFromSelectedFleetList returns true is added with its
     * id and title, in the order of arrayOfFleetsList. A JSON error on one entry is printed and
     * skips only that entry.
     */
    public static void setSelectedFleetsList() {

        selectedFleets.clear();
        selectedFleetsParentAdapter.clear();

        // The child views of both lists are removed before the rebuilt data is bound again.
        rvDisplaySelectedFleets.removeAllViews();
        rvSelectedFleets.removeAllViews();

        // Lists nothing until arrayOfFleetsList is loaded; it is only set by requestAllFleetsList.
        for (int i = 0; arrayOfFleetsList != null && i < arrayOfFleetsList.length(); i++) {
            try {
                JSONObject jsonObject = arrayOfFleetsList.getJSONObject(i);
                if (singleTonSelectedFleetsList.checkParentItemIsExistFromSelectedFleetList(jsonObject.getInt("id"))) {
                    selectedFleets.add(new FleetModel(jsonObject.getInt("id"), jsonObject.getString("title")));
                    selectedFleetsParentAdapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    // The local calendar day of a time, counted from 1970, so that two times of one day are equal.
    private static long localDay(long millis) {
        // Example with an offset of +3.5 hours, 12,600,000 ms: a time of 75,600,000 ms becomes
        // 88,200,000, and integer division by 86,400,000 gives day 1, since locally that moment is
        // already past midnight while in UTC it is still day 0.
        return (millis + TimeZone.getDefault().getOffset(millis)) / 86400000L;
    }

    /**
     * Prepares the cargo-declaration dialog for today and the six following days. ADDates keeps
     * each day as year-month-day without padding, so month 3 day 9 ends in -3-9, and persianDate
     * keeps the label shown on boxes A to G in the same order. Both lists are filled once here, so
     * the days do not move while the screen stays open.
     */
    private void initDateOfCargoDeclarationWidgets() {

        DateConverter dateConverter = new DateConverter();

        for (int i = 0; i < 7; i++) {
            // data Calender
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            SimpleDateFormat mdformat2 = new SimpleDateFormat("yyyy");
            // Year, month and day are each formatted with their own pattern and parsed back to
            // ints for gregorianToPersian.
            int ADYear = Integer.parseInt(mdformat2.format(new Date(calendar.getTimeInMillis())));

            mdformat2 = new SimpleDateFormat("MM");
            int ADMonth = Integer.parseInt(mdformat2.format(new Date(calendar.getTimeInMillis())));

            mdformat2 = new SimpleDateFormat("dd");
            int ADDay = Integer.parseInt(mdformat2.format(new Date(calendar.getTimeInMillis())));

            ADDates.add(ADYear + "-" + ADMonth + "-" + ADDay);

            mdformat2 = new SimpleDateFormat("EEEE");
            // The weekday name comes from SimpleDateFormat in the default locale and is handed to
            // getPersianDayName as it is.
            String ADWeekDay = dateConverter.getPersianDayName(mdformat2.format(new Date(calendar.getTimeInMillis())));

            // gregorianToPersian keeps its result inside the converter, read back through getDay,
            // getMonth and getYear, so these calls must stay in this order within each pass.
            dateConverter.gregorianToPersian(ADYear, ADMonth, ADDay);
            String SHDate = ADWeekDay + " " + dateConverter.getDay() + " " + dateConverter.getPersianMonthName(dateConverter.getMonth()) + " " + dateConverter.getYear();
            persianDate.add(SHDate);
        }


        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.date_of_cargo_declaration_layout);

        cbDateA = dialog.findViewById(R.id.cbDateA);
        cbDateB = dialog.findViewById(R.id.cbDateB);
        cbDateC = dialog.findViewById(R.id.cbDateC);
        cbDateD = dialog.findViewById(R.id.cbDateD);
        cbDateE = dialog.findViewById(R.id.cbDateE);
        cbDateF = dialog.findViewById(R.id.cbDateF);
        cbDateG = dialog.findViewById(R.id.cbDateG);

        cbDateA.setText(persianDate.get(0));
        cbDateB.setText(persianDate.get(1));
        cbDateC.setText(persianDate.get(2));
        cbDateD.setText(persianDate.get(3));
        cbDateE.setText(persianDate.get(4));
        cbDateF.setText(persianDate.get(5));
        cbDateG.setText(persianDate.get(6));

        btnSetDates = dialog.findViewById(R.id.btnSetDates);


        txtDateOfCargoDeclaration = findViewById(R.id.txtDateOfCargoDeclaration);
        txtDateOfCargoDeclaration.setOnClickListener(v -> {
            dialog.show();
        });

        // Collects the checked boxes as indexes 0 to 6, then maps each to its label and its date.
        // Checking B and D gives indexes 1 and 3, a label text ending in a comma and space, and
        // two dates. Both lists are cleared first, so each confirm replaces the earlier choice.
        btnSetDates.setOnClickListener(v -> {
            selectedDatesIndex.clear();
            selectedCargoDeclarationDates.clear();

            if (cbDateA.isChecked()) {
                selectedDatesIndex.add(0);
            }
            if (cbDateB.isChecked()) {
                selectedDatesIndex.add(1);
            }
            if (cbDateC.isChecked()) {
                selectedDatesIndex.add(2);
            }
            if (cbDateD.isChecked()) {
                selectedDatesIndex.add(3);
            }
            if (cbDateE.isChecked()) {
                selectedDatesIndex.add(4);
            }
            if (cbDateF.isChecked()) {
                selectedDatesIndex.add(5);
            }
            if (cbDateG.isChecked()) {
                selectedDatesIndex.add(6);
            }

            dialog.cancel();

            String selectedDates = "";

            for (int i = 0; i < selectedDatesIndex.size(); i++) {
                selectedDates += persianDate.get(selectedDatesIndex.get(i)) + ", ";
                selectedCargoDeclarationDates.add(ADDates.get(selectedDatesIndex.get(i)));
            }

            txtDateOfCargoDeclaration.setText(selectedDates);

        });
    }

    /**
     * Validates the form and either shows a numbered list of missing items or moves on to the
     * traffic check; createNewLoad runs only when nothing is missing and there are either no
     * alerts or the user confirms them. Fields are first reset to the normal style, so only those
     * failing this pass end up red.
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void checkCreateNewLoadForm() {
        List<String> messages = new ArrayList<>();

        etTitle.setBackgroundResource(R.drawable.edit_text_style);
        etWeight.setBackgroundResource(R.drawable.edit_text_style);
        txtLoadingTime.setBackgroundResource(R.drawable.edit_text_style);
        txtLoadingDate.setBackgroundResource(R.drawable.edit_text_style);
        etSenderMobileNumber.setBackgroundResource(R.drawable.edit_text_style);
        txtOriginCity.setBackgroundResource(R.drawable.edit_text_style);
        txtDestinationCity.setBackgroundResource(R.drawable.edit_text_style);
        etLoadingAddress.setBackgroundResource(R.drawable.edit_text_style);
        etDischargeAddress.setBackgroundResource(R.drawable.edit_text_style);
        etSuggestedPrice.setBackgroundResource(R.drawable.edit_text_style);

        // save Mobile Number of sender and check input validation
        if (etSenderMobileNumber.getText().toString().trim().length() < 8) {
            etSenderMobileNumber.setBackgroundResource(R.drawable.edit_text_red_style);
            messages.add("شماره تلفن جهت هماهنگی را وارد نمایید!");
        } else {
            senderMobileNumber = etSenderMobileNumber.getText().toString().trim();
            etSenderMobileNumber.setBackgroundResource(R.drawable.edit_text_style);
        }

        // Check addresses

        if (loadingLocation == null) {
            // Both map points must be set, since createNewLoad reads their coordinates with no
            // further check.
            messages.add("لطفا محل بارگیری را انتخاب نمایید!");
        }

        if (dischargingLocation == null) {
            messages.add("لطفا محل تخلیه را انتخاب نمایید!");
        }


        // check price information from user
        if (etSuggestedPrice.getText().toString().equals("") && rbProposedPrice.isChecked()) {
            // An empty price counts only with the proposed-price option; the agreed option writes
            // 0 into the field.
            messages.add("کرایه پیشنهادی را وارد نمایید");
            etSuggestedPrice.setBackgroundResource(R.drawable.edit_text_red_style);
        }

        /////////// Check selected fleets list ///////////

        if (singleTonSelectedFleetsList.getCountOfFleets() == 0) {
            messages.add("لطفا ناوگان خود را انتخاب کنید!");
        }


        // The traffic rules run only when nothing required is missing, so the user sees one kind
        // of dialog at a time.
        if (messages.size() == 0) {
            // only check traffic rules
            List<String> alerts = checkTrafficRules();

            if (alerts.size() == 0) {
                createNewLoad();
            } else {

                // This dialog lets the user go back and change the form, or submit anyway with the
                // alerts as they are.
                Dialog createNewLoadDialog = new Dialog(CreateNewLoadActivity.this);
                createNewLoadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                createNewLoadDialog.setCancelable(true);
                createNewLoadDialog.setContentView(R.layout.store_load_message_dialog_layout);

                TextView txtTitle = createNewLoadDialog.findViewById(R.id.txtTitle);
                TextView txtMessage = createNewLoadDialog.findViewById(R.id.txtMessage);
                Button btnOk = createNewLoadDialog.findViewById(R.id.btnOk);
                Button btnClose = createNewLoadDialog.findViewById(R.id.btnClose);

                txtTitle.setText("لطفا موارد زیر را در نظر داشته باشید");

                String errors2 = "";
                // Each alert line is followed by a line separator; checkTrafficRules already
                // numbers the reasons.
                for (int i = 0; i < alerts.size(); i++) {
                    try {
                        errors2 += alerts.get(i) + System.getProperty("line.separator");
                    } catch (Exception ignored) {
                    }

                }
                txtMessage.setText(errors2);
                btnClose.setText("اصلاح میکنم");
                btnOk.setText("ثبت شود");
                btnClose.setOnClickListener(v -> {
                    createNewLoadDialog.cancel();

                });

                btnOk.setOnClickListener(v -> {
                    createNewLoadDialog.cancel();
                    createNewLoad();
                });

                createNewLoadDialog.show();
            }

        } else {
            // The missing-items dialog hides its OK button, so the only way on is to close it and
            // complete the form.
            Dialog createNewLoadDialog = new Dialog(CreateNewLoadActivity.this);
            createNewLoadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            createNewLoadDialog.setCancelable(true);
            createNewLoadDialog.setContentView(R.layout.store_load_message_dialog_layout);

            TextView txtTitle = createNewLoadDialog.findViewById(R.id.txtTitle);
            TextView txtMessage = createNewLoadDialog.findViewById(R.id.txtMessage);
            Button btnOk = createNewLoadDialog.findViewById(R.id.btnOk);
            Button btnClose = createNewLoadDialog.findViewById(R.id.btnClose);

            txtTitle.setText("لطفا موارد زیر را کامل کنید");

            String errors = "";
            // Numbering starts at 1, so two missing items give lines beginning 1- and 2-.
            for (int i = 1; i <= messages.size(); i++) {
                try {
                    errors += i + "- " + messages.get(i - 1) + System.getProperty("line.separator");
                } catch (Exception ignored) {
                }

            }
            txtMessage.setText(errors);
            btnOk.setVisibility(View.GONE);
            btnClose.setOnClickListener(v -> {
                createNewLoadDialog.cancel();
            });
            createNewLoadDialog.show();

        }
    }

    /**
     * Reads weight, per-truck weight and the three dimensions and returns warning lines, empty
     * when nothing applies. Text that fails to parse leaves 0 for the weights and the earlier
     * static value for a dimension; an empty dimension field sets 0. The dimensions land in the
     * statics createNewLoad sends, so this must run before it, as checkCreateNewLoadForm does.
     */
    private List<String> checkTrafficRules() {
        DecimalFormat format = new DecimalFormat("0.#");
        List<String> alerts = new ArrayList<>();
        double weight_ = 0, weight_per_truck_ = 0, capacity_ = 0;

        try {
            if (etWeight.getText().toString().length() > 0) {
                weight_ = Double.parseDouble(etWeight.getText().toString().replace(",", "").trim());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!etWeightPerTruck.getText().toString().trim().equals("")) {
                weight_per_truck_ = Double.parseDouble(etWeightPerTruck.getText().toString().replace(",", "").trim());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Dimensions are kept in the static fields that createNewLoad sends
        try {
            if (!etWidth.getText().toString().trim().equals("")) {
                width = Double.parseDouble(etWidth.getText().toString().replace(",", "").trim());
            } else {
                width = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!etLength.getText().toString().trim().equals("")) {
                length = Double.parseDouble(etLength.getText().toString().replace(",", "").trim());
            } else {
                length = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!etHeight.getText().toString().trim().equals("")) {
                height = Double.parseDouble(etHeight.getText().toString().replace(",", "").trim());
            } else {
                height = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Total capacity adds capacity times count for each chosen fleet: two fleets of 10 t and
        // one of 25 t give 45 t, and a weight of 50 then adds the capacity alert. With no fleet
        // chosen there is no capacity alert.
        List<FleetModel> selectedFleetList = singleTonSelectedFleetsList.getSelectedFleetList();
        for (int i = 0; i < selectedFleetList.size(); i++) {
            capacity_ += selectedFleetList.get(i).getCapacity() * selectedFleetList.get(i).getNumOfDrivers();
        }

        if (weight_ > capacity_ && selectedFleetList.size() > 0) {
            alerts.add("باربری عزیز، مجموع تناژ بار شما " + format.format(weight_) + " تن و مجموع ظرفیت ناوگان انتخاب شده شما " + format.format(capacity_) + "  تن است. لطفا در صورت صلاحدید اصلاح فرمایید." + System.getProperty("line.separator"));
        }

        if (weight_per_truck_ > 40 || width > 2.6 || length > 16.5 || height > 4) {

            int i = 1;
            alerts.add("با توجه به موارد زیر بار شما ترافیکی است : ");
            if (weight_per_truck_ > 40) {
                alerts.add(i + "- تناژ هر بارگیری بیش تر از 40 تن است.");
                i++;
            }

            if (width > 2.6) {
                alerts.add(i + "- عرض بار بیشتر از 2.6 متر است.");
                i++;
            }

            if (length > 16.5) {
                alerts.add(i + "- طول بار بیشتر از 16.5 متر است.");
                i++;
            }

            if (height > 4) {
                alerts.add(i + "- ارتفاع بار بیشتر از 4 متر است.");
                i++;
            }

            alerts.add(System.getProperty("line.separator") + "\u0645\u062d\u0645\u0648\u0644\u0647 \u0634\u0645\u0627 \u062f\u0631 \u0637\u0628\u0642\u0647 \u062a\u0631\u0627\u0641\u06cc\u06a9\u06cc \u0627\u0633\u062a\u060c \" \u0644\u0637\u0641\u0627 \u0628\u0647 \u062f\u0633\u062a\u0648\u0631\u0627\u0644\u0639\u0645\u0644 \u062c\u0627\u0628\u062c\u0627\u064a\u064a \u0645\u062d\u0645\u0648\u0644\u0647 \u062a\u0631\u0627\u0641\u064a\u0643\u064a \u062f\u0631 \u0631\u0627\u0647 \u0647\u0627\u064a \u0643\u0634\u0648\u0631 \" \u0645\u0631\u0627\u062c\u0639\u0647 \u0634\u0648\u062f \u0647\u0645\u0686\u0646\u06cc\u0646 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a \u067e\u0631\u0648\u0627\u0646\u0647 \u06cc \u0639\u0628\u0648\u0631 \u0635\u0627\u062f\u0631 \u0634\u0648\u062f.");
        }

        return alerts;
    }

    /**
     * Returning to this screen retries the cities request when the first one left arrayOfCities
     * null.
     */
    @Override
    protected void onRestart() {
        if (arrayOfCities == null) {
            requestAllCitiesList();
        }
        super.onRestart();
    }

    /**
     * Builds one JSON body from the form fields, the statics and the singleton and posts it once.
     * For an EditLoadInfoActivity the update URL for load_id is used and a success closes the
     * screen with SUCCESS; otherwise the new load_id from the reply opens LoadInfoActivity. Any
     * failure shows a toast and leaves the form filled for another try.
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void createNewLoad() {
        progressDialog.show();

        JSONObject params = new JSONObject();
        // Empty weight fields are sent as 0; filled ones lose their commas and are formatted with
        // at most one decimal.
        String stringWeight = "0", stringWeightPerTruck = "0";

        try {

            if (!etWeight.getText().toString().trim().equals("")) {
                stringWeight = format.format(Double.parseDouble(etWeight.getText().toString().trim().replace(",", "")));
            }
            if (!etWeightPerTruck.getText().toString().trim().equals("")) {
                stringWeightPerTruck = format.format(Double.parseDouble(etWeightPerTruck.getText().toString().trim().replace(",", "")));
            }


            params.put("image", imageToString());
            params.put("title", etTitle.getText().toString());
            params.put("weight", stringWeight);
            params.put("weightPerTruck", stringWeightPerTruck);
            params.put("length", format.format(length));
            params.put("width", format.format(width));
            params.put("height", format.format(height));
            params.put("senderMobileNumber", etSenderMobileNumber.getText().toString());
            params.put("receiverMobileNumber", 0);
            // The times are the unpadded picker strings; org.json drops a key whose value is null,
            // so a time never picked is simply absent from the body.
            params.put("loadingDate", loadingDate);
            params.put("loadingHour", loadingHour);
            params.put("loadingMinute", loadingMinute);
            params.put("dischargeHour", dischargeHour);
            params.put("dischargeMinute", dischargeMinute);
            params.put("dischargeTime", dischargeTime);
            params.put("deliveryTime", deliveryTime);
            // 1 for bulk, 0 for non-bulk, 2 when neither option is checked.
            if (rbBulk.isChecked()) {
                params.put("bulk", 1);
            } else if (rbNonBulk.isChecked()) {
                params.put("bulk", 0);
            } else {
                params.put("bulk", 2);
            }
            params.put("dangerousProducts", rbDangerousProductsYes.isChecked());
            // The addresses sent are the map-derived texts in txtOrigin and txtDischarge, not the
            // typed address fields.
            params.put("loadingAddress", txtOrigin.getText().toString());
            params.put("dischargeAddress", txtDischarge.getText().toString());
            params.put("originLatitude", loadingLocation.getLatitude());
            params.put("originLongitude", loadingLocation.getLongitude());
            params.put("destinationLatitude", dischargingLocation.getLatitude());
            params.put("destinationLongitude", dischargingLocation.getLongitude());
            // fleet_id and fleetNumber carry the single-fleet choice; the full selection goes out
            // in fleetList below.
            params.put("fleet_id", fleet_id);
            params.put("fleets", fleet_id);
            params.put("numOfTrucks", fleetNumber);
            params.put("load_type_id", 1);
            params.put("packing_type_id", packing_type_id);
            String insurance = etInsuranceAmount.getText().toString().trim();
            String suggested = etSuggestedPrice.getText().toString().trim();

            // Commas from the separator formatting are removed, so 1,250,000 goes out as 1250000;
            // an empty field goes out as an empty string.
            params.put("insuranceAmount", insurance.replace(",", ""));
            params.put("suggestedPrice", suggested.replace(",", ""));
            params.put("marketing_price", "0");
            params.put("description", etDescription.getText().toString());

            params.put("emergencyPhone", 0);
            params.put("mobileNumber", mobileNumber);
            params.put("tenderTimeDuration", tenderTimeDuration);
            params.put("user_id", userId);
            params.put("userType", "transportation_company");
            params.put("loadMode", loadMode);
            params.put("storeFor", storeFor);

            params.put("dateOfCargoDeclaration", selectedCargoDeclarationDates);
            // Per ton, flat, or null for the agreed price, in which case the key is left out of
            // the body.
            String priceBased = rbPriceBasedTon.isChecked() ? "به ازای هر تن" : rbPriceBasedSafi.isChecked() ? "بصورت صافی" : null;
            params.put("priceBased", priceBased);

            // جهت ارسال ناوگان های انتخابی
            JSONArray fleetsList = new JSONArray();
            // Each selected fleet becomes an object with fleet_id and numOfFleets, its count read
            // through getNumOfDrivers.
            List<FleetModel> fleetList = singleTonSelectedFleetsList.getSelectedFleetList();

            for (int i = 0; i < fleetList.size(); i++) {

                JSONObject jsonFleetIds = new JSONObject();
                jsonFleetIds.put("fleet_id", fleetList.get(i).getId());
                jsonFleetIds.put("numOfFleets", fleetList.get(i).getNumOfDrivers());
                fleetsList.put(jsonFleetIds);
            }
            params.put("fleetList", fleetsList);


        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("createNewLoad1", e.getMessage());
        }

        // The reply's result is compared with SUCCESS, 1; any other value shows a retry toast and
        // keeps the form as it is.
        Response.Listener<JSONObject> listener = response -> {
            progressDialog.dismiss();

            try {
                if (response.getInt("result") == SUCCESS) {
                    // The edit screen closes with SUCCESS, for LoadInfoActivity to reload.
                    if (this instanceof EditLoadInfoActivity) {
                        setResult(SUCCESS);
                        finish();
                        return;
                    }
                    // load_id is stored in the static and passed to LoadInfoActivity as an extra,
                    // and this screen finishes, so back does not return to an already sent form.
                    load_id = response.getInt("load_id");

                    Intent i = new Intent(this, LoadInfoActivity.class);
                    i.putExtra("load_id", load_id);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(CreateNewLoadActivity.this, "خطا لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();

        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(CreateNewLoadActivity.this, "خطا لطفا مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                Log.e("createNewLoad2", String.valueOf(error.getMessage()));
            }
        };
        // A 20 s timeout with no retries, so a slow POST is never sent a second time by Volley.
        JsonObjectRequest Json = new JsonObjectRequest(Request.Method.POST, this instanceof EditLoadInfoActivity
                ? UriHelper.UPDATE_CARGO_INFO + load_id : UriHelper.CREATE_NEW_LOAD, params, listener, errorListener);
        Json.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(Json);
    }

    /* Create Dynamic Layout */

    //Description: Determine the Layout to show
    public void showSteps(String str) {
        // Hides all four panes, then shows the named one; a name not in the switch leaves all four
        // hidden. The form pane is never shown here; the back handlers bring it back.
        fleetsList.setVisibility(View.GONE);
        packingTypesList.setVisibility(View.GONE);
        searchCities.setVisibility(View.GONE);
        newLoadView.setVisibility(View.GONE);
        switch (str) {
            case "Fleet":
                fleetsList.setVisibility(View.VISIBLE);
                break;
            case "packingType":
                packingTypesList.setVisibility(View.VISIBLE);
                break;
            case "searchCities":
                searchCities.setVisibility(View.VISIBLE);
                etSearchCityName.requestFocus();
                // The keyboard request runs 200 ms after focus is requested, giving the newly
                // shown pane time to take it.
                etSearchCityName.postDelayed(() -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etSearchCityName, 0);
                }, 200);
                break;
        }
    }

    //Description : Request all cities from the server.
    private void requestAllCitiesList() {
        // Fetches all cities into arrayOfCities, which both city searches filter locally, and
        // feeds their names to the two autocomplete fields. A network error leaves arrayOfCities
        // null, which onRestart retries.
        progressDialog.show();
        final Server server = new Server();
        server.setUrl("api/v1/bearing/requestAllCitiesList");
        Response.Listener<JSONObject> listener = response -> {
            Log.d("bb", "onResponse: " + response);
            try {
                // The array is stored before the names are read, so a bad entry further on still
                // leaves the full array for the searches.
                arrayOfCities = response.getJSONArray("cities");

                JSONArray cities = response.getJSONArray("cities");

                int numberOfCities = cities.length();
                List<String> allCities = new ArrayList<>();
                for (int i = 0; i < numberOfCities; i++) {
                    JSONObject city = cities.getJSONObject(i);
                    allCities.add(city.getString("name"));
                }

                ArrayAdapter<String> arrayAdapter =
                        new ArrayAdapter<>(CreateNewLoadActivity.this, android.R.layout.simple_expandable_list_item_1, allCities);

                // Both autocomplete fields share one adapter over the same list of names.
                autoOriginCity.setAdapter(arrayAdapter);
                autoDestinationCity.setAdapter(arrayAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
        };
        Response.ErrorListener errorListener = error -> {
            progressDialog.dismiss();
            Toast.makeText(CreateNewLoadActivity.this, "خطا در دریافت اطلاعات.", Toast.LENGTH_LONG).show();
        };
        JsonObjectRequest Json = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, listener, errorListener);
        Json.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(Json);
    }

    //Description : Request all fleets from the server
    private void requestAllFleetsList() {
        // Fetches the fleet tree into arrayOfFleetsList, then lists its top level through
        // setFleetsListInfo(0); setSelectedFleetsList and the add button read the same array
        // later.
        progressDialog.show();
        final Server server = new Server();
        server.setUrl("api/v1/customer/requestAllFleetsList");
        JsonObjectRequest fleetsListJson = new JsonObjectRequest(Request.Method.GET, server.getUrl(),
                null, response -> {
            try {
                arrayOfFleetsList = response.getJSONArray("fleets");

                setFleetsListInfo(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            progressDialog.dismiss();
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(CreateNewLoadActivity.this, "خطا در دریافت اطلاعات.", Toast.LENGTH_LONG).show();
        });
        fleetsListJson.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(fleetsListJson);
    }

    //Description : Stores information of fleets list
    public static void setFleetsListInfo(int parent) {
        // Fills fleetModels with the fleets whose parent_id equals parent: 0 lists the top level
        // and sets fleetListLevel 0, a positive id lists that parent's children and sets level 1,
        // which the back handlers use to step up. At level 1 the selected-fleets summary is
        // hidden. A record missing id, parent_id, title, pic or numOfDrivers ends the loop at that
        // record.
        try {

            if (parent > 0) {
                fleetListLevel = 1;
                rvDisplaySelectedFleets.setVisibility(View.GONE);
                txtSelectedFleet.setVisibility(View.GONE);
            } else {
                fleetListLevel = 0;
                rvDisplaySelectedFleets.setVisibility(View.VISIBLE);
                if (singleTonSelectedFleetsList.getCountOfFleets() > 0) {
                    txtSelectedFleet.setVisibility(View.VISIBLE);
                }
            }

            fleetModels.clear();
            for (int i = 0; i < arrayOfFleetsList.length(); i++) {
                JSONObject jsonFleetsList = arrayOfFleetsList.getJSONObject(i);

                int id = jsonFleetsList.getInt("id");
                int parent_id = jsonFleetsList.getInt("parent_id");
                String title = jsonFleetsList.getString("title");
                String pic = jsonFleetsList.getString("pic");
                int numOfDrivers = jsonFleetsList.getInt("numOfDrivers");
                double length = 0, width = 0, height = 0, capacity = 0;

                try {
                    length = jsonFleetsList.getDouble("length");
                    width = jsonFleetsList.getDouble("width");
                    height = jsonFleetsList.getDouble("height");
                    capacity = jsonFleetsList.getDouble("capacity");

                } catch (Exception e) {
                    // Values after the first missing one stay 0
                }

                // A fleet 5 with parent_id 0 appears at the top level, while a fleet 12 with
                // parent_id 5 appears only after setFleetsListInfo(5).
                if (parent_id == parent) {
                    fleetModels.add(new FleetModel(id, parent_id, title, pic, length, width, height, capacity, numOfDrivers));
                    fleetsListAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("FleetsListInfo", e.getMessage());
        }
    }

    //Description : Request all packing types from the server
    private void requestPackingTypes() {
        // Fetches the packing types and replaces packingTypeModel with them in server order; the
        // pane was already made visible by the caller.
        progressDialog.show();

        final Server server = new Server();
        server.setUrl("api/v1/customer/requestPackingTypes");
        JsonObjectRequest packingTypesJson = new JsonObjectRequest(Request.Method.GET, server.getUrl(),
                null, response -> {

            // Cleared only once a reply arrives, so a failed request keeps the earlier list.
            packingTypeModel.clear();

            try {
                JSONArray jsonPackingTypes = response.getJSONArray("packingTypes");

                int length = jsonPackingTypes.length();

                for (int i = 0; i < length; i++) {
                    JSONObject packingType = jsonPackingTypes.getJSONObject(i);

                    int id = packingType.getInt("id");
                    String title = packingType.getString("title");
                    String pic = packingType.getString("pic");

                    packingTypeModel.add(new PackingTypeModel(id, title, pic));
                    packingTypeAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            progressDialog.dismiss();
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(CreateNewLoadActivity.this, "خطا در دریافت اطلاعات.", Toast.LENGTH_LONG).show();
            }
        });
        packingTypesJson.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(packingTypesJson);
    }

/* Select Image */

    private void getPictureFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Needs camera permission and then storage permission before taking a photo into a new file
     * under the public Pictures folder; each missing permission is requested and the user taps the
     * button again after granting it. Before API 23 permissions are granted at install, so the
     * capture starts at once.
     */
    private void takePictureWithCamera() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.checkPermission(this, Manifest.permission.CAMERA, new PermissionUtil.PermissionAskListener() {
                @Override
                public void onNeedPermission() {
                    ActivityCompat.requestPermissions(CreateNewLoadActivity.this, new String[]{Manifest.permission.CAMERA}, 102);
                }

                @Override
                public void onPermissionPreviouslyDenied() {
                    new AlertDialog.Builder(CreateNewLoadActivity.this)
                            .setTitle("نیاز به دسترسی")
                            .setMessage("برای عکس گرفتن نیاز به دسترسی به دوربین داریم!")
                            .setPositiveButton("دادن دسترسی", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(CreateNewLoadActivity.this, new String[]{Manifest.permission.CAMERA}, 102);
                                }
                            })
                            .show();
                }

                @Override
                public void onPermissionDisabled() {

                }

                @Override
                public void onPermissionGranted() {

                    PermissionUtil.checkPermission(CreateNewLoadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionAskListener() {
                        @Override
                        public void onNeedPermission() {
                            ActivityCompat.requestPermissions(CreateNewLoadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                        }

                        @Override
                        public void onPermissionPreviouslyDenied() {
                            new AlertDialog.Builder(CreateNewLoadActivity.this)
                                    .setTitle("نیاز به دسترسی")
                                    .setMessage("برای ذخیره ی تصویر نیاز به دسترسی نوشتن بر روی حافظه دستگاه شما را داریم!")
                                    .setPositiveButton("دادن دسترسی", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ActivityCompat.requestPermissions(CreateNewLoadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onPermissionGranted() {
                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/KiyanseUser/";
                            new File(path).mkdirs();
                            // The name is a timestamp in the yyyy-MM-dd_hhmmss pattern, where hh
                            // is the 12-hour hour, followed by .jpg.
                            String photoName = DateFormat.format("yyyy-MM-dd_hhmmss", new Date()).toString() + ".jpg";
                            newfile = new File(path + photoName);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // A null resolveActivity means no camera app can take the intent,
                                // and then nothing starts.
                                if (cInt.resolveActivity(getPackageManager()) != null) {
                                    cInt.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(CreateNewLoadActivity.this, "ir.bridelio.kiyanseuserapp.fileprovider", newfile));
                                    cInt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    startActivityForResult(cInt, REQUEST_CODE);
                                }
                            } else {
                                // Older devices take the plain file URI, kept in outputFileUri for
                                // onActivityResult.
                                outputFileUri = Uri.fromFile(newfile);
                                Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                cInt.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                                startActivityForResult(cInt, REQUEST_CODE);
                            }
                        }

                        @Override
                        public void onPermissionDisabled() {

                        }
                    });
                }
            });
        } else {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/KiyanseUser/";
            new File(path).mkdirs();
            String photoName = DateFormat.format("yyyy-MM-dd_hhmmss", new Date()).toString() + ".jpg";
            File photo = new File(path + photoName);

            try {
                // The empty file is created first; a failure is ignored and the camera is still
                // asked to write there.
                photo.createNewFile();
            } catch (IOException ignored) {
            }

            outputFileUri = Uri.fromFile(photo);
            Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cInt.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(cInt, REQUEST_CODE);
        }
    }

    // Convert image to string
    private String imageToString() {
        // Encodes bitmap as JPEG at quality 100 and then Base64 with DEFAULT flags, which break
        // lines every 76 characters; with no bitmap the literal noImage goes out in the image
        // field.
        String encodeImage = "noImage";
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();
            // Get the Base64 string
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } else {

            return encodeImage;
        }
    }

    /**
     * The toolbar's up arrow steps back one layer like onBackPressed, but without the search-panel
     * and map steps.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (fleetListLevel == 1) {
                setFleetsListInfo(0);
            } else if (fleetsList.getVisibility() == View.VISIBLE) {
                fleetsList.setVisibility(View.GONE);
                newLoadView.setVisibility(View.VISIBLE);
            } else if (packingTypesList.getVisibility() == View.VISIBLE) {
                packingTypesList.setVisibility(View.GONE);
                newLoadView.setVisibility(View.VISIBLE);
            } else if (searchCities.getVisibility() == View.VISIBLE) {
                searchCities.setVisibility(View.GONE);
                newLoadView.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Get text from editText and search it
     */
    EditText etSearchCityName;
    TextView txtSearchCityTitle;
    /**
     * Static and public: prefill writes the stored city names here and checkCreateNewLoadForm
     * resets their style.
     */
    public static TextView txtOriginCity;
    public static TextView txtDestinationCity;

    /**
     * Lists cached cities whose name starts with the typed text, in the order of arrayOfCities; an
     * empty query lists none. The query has two characters replaced by other code points before
     * matching, while the names are compared as stored.
     */
    private void searchCity() {

        citiesListModels.clear();

        // The recycled view pool is cleared with the list so no stale row views are reused for the
        // new results.
        rcCitiesList.getRecycledViewPool().clear();
        citiesListAdapter.notifyDataSetChanged();

        String s = etSearchCityName.getText().toString();
        String newStr = s.replace("\u06cc", "\u064A").replace("\u06A9", "\u0643");
        int id;
        String name;
        String state;
        String latitude;
        String longitude;
        // Until the cities arrive no city is listed.
        for (int i = 0; arrayOfCities != null && i < arrayOfCities.length(); i++) {
            try {
                JSONObject city = arrayOfCities.getJSONObject(i);
                id = city.getInt("id");
                name = city.getString("name");
                state = city.getString("state");
                latitude = city.getString("latitude");
                longitude = city.getString("longitude");

                if (newStr.length() != 0) {

                    if (name.startsWith(newStr)) {
                        citiesListModels.add(new CitiesListModel(name, id, state, latitude, longitude));
                        citiesListAdapter.notifyDataSetChanged();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles camera, gallery and crop results
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by cameraOrGallery and request code: REQUEST_CODE, 1, is a fresh picture
        // sent to startCrop, and UCrop.REQUEST_CROP is the cropped picture read by
        // handleCropResult. Once a bitmap results, the remove button replaces both source buttons.
        // A UCrop.RESULT_ERROR result is reported whatever the source.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // A camera given EXTRA_OUTPUT may return null data; the photo is then found through
            // outputFileUri on older devices or rebuilt from newfile through the FileProvider.
            if (cameraOrGallery.equals(CAMERA)) {
                if (data != null) {
                    // Data without extras resets the picture as if it had been removed.
                    if (data.getExtras() == null) {

                        imgLoadPic.setImageResource(R.drawable.ic_picture);
                        bitmap = null;
                        btnRemovePicture.setVisibility(View.GONE);
                        btnFromGallery.setVisibility(View.VISIBLE);
                        btnTakePicture.setVisibility(View.VISIBLE);
                    } else {
                        if (requestCode == REQUEST_CODE) {
                            startCrop(data.getData());
                        } else if (requestCode == UCrop.REQUEST_CROP) {

                            handleCropResult(data);
                            if (bitmap != null){
                                btnRemovePicture.setVisibility(View.VISIBLE);
                                btnFromGallery.setVisibility(View.GONE);
                                btnTakePicture.setVisibility(View.GONE);
                            }

                        }
                    }
                } else {
                    if (outputFileUri != null) {
                        if (requestCode == REQUEST_CODE) {
                            startCrop(outputFileUri);

                        } else if (requestCode == UCrop.REQUEST_CROP) {

                            handleCropResult(data);
                            if (bitmap != null){
                                btnRemovePicture.setVisibility(View.VISIBLE);
                                btnFromGallery.setVisibility(View.GONE);
                                btnTakePicture.setVisibility(View.GONE);
                            }


                        }
                    } else {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri imageUri = FileProvider.getUriForFile(this, "ir.bridelio.kiyanseuserapp.fileprovider", newfile);

                            if (requestCode == REQUEST_CODE) {
                                startCrop(imageUri);
                            }

                        } else {
                            imgLoadPic.setImageResource(R.drawable.ic_picture);
                            bitmap = null;
                            btnRemovePicture.setVisibility(View.GONE);
                            btnFromGallery.setVisibility(View.VISIBLE);
                            btnTakePicture.setVisibility(View.VISIBLE);
                        }

                    }

                }
            } else if (cameraOrGallery.equals(GALLERY)) {

                // A gallery result without a URI cannot be cropped, so it only shows a toast.
                if (requestCode == REQUEST_CODE) {
                    Uri selectedUri = data.getData();
                    Log.e("selectedUri", "" + selectedUri);

                    if (selectedUri != null) {
                        startCrop(selectedUri);
                    } else {
                        Toast.makeText(CreateNewLoadActivity.this, "خطا در دریافت تصویر بریده شده!", Toast.LENGTH_LONG).show();
                    }

                } else if (requestCode == UCrop.REQUEST_CROP) {

                    handleCropResult(data);
                    if (bitmap != null){
                        btnRemovePicture.setVisibility(View.VISIBLE);
                        btnFromGallery.setVisibility(View.GONE);
                        btnTakePicture.setVisibility(View.GONE);
                    }


                }

            }


        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }


    /**
     * Static setter that records the chosen fleet; createNewLoad sends the value under both
     * fleet_id and fleets.
     */
    public static void setFleet_id(int fleet_id) {
        CreateNewLoadActivity.fleet_id = fleet_id;
    }

    /**
     * Records the chosen packing type; initialize puts it back to 8 on every new form.
     */
    public static void setPacking_type_id(int packing_type_id) {
        CreateNewLoadActivity.packing_type_id = packing_type_id;
    }

    /**
     * Records the origin city id in its static field.
     */
    public static void setOrigin_city_id(int origin_city_id) {
        CreateNewLoadActivity.origin_city_id = origin_city_id;
    }


    /**
     * Shows the crop library's own error message when there is one, and a general failure toast
     * otherwise.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(CreateNewLoadActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(CreateNewLoadActivity.this, "خطایی رخ داد،دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Crops into one fixed file in the cache folder, so each crop overwrites the last, and starts
     * UCrop's activity, whose result comes back with UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = "sampleCropImage.jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(CreateNewLoadActivity.this);
    }

    /**
     * Forces a square aspect ratio and a result no larger than 512 by 512 pixels.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {

        uCrop = uCrop.withAspectRatio(1, 1);


        try {

            uCrop = uCrop.withMaxResultSize(512, 512);


        } catch (NumberFormatException e) {
            Log.e("CreateNewLoadActivity", "Number please", e);
        }

        return uCrop;
    }

    /**
     * Output is JPEG at quality 60; the three tabs allow scaling, rotating and all gestures in
     * turn, and the colors and toolbar title follow the app theme.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(60);

        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);

        options.setActiveWidgetColor(ContextCompat.getColor(CreateNewLoadActivity.this, R.color.colorPrimary));
        options.setToolbarTitle("بریدن تصویر");
        options.setToolbarColor(ContextCompat.getColor(CreateNewLoadActivity.this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(CreateNewLoadActivity.this, R.color.colorPrimaryDark));

        return uCrop.withOptions(options);
    }

    /**
     * Loads the cropped file into the static bitmap and shows it; a null output URI clears bitmap
     * and shows a toast. Callers check bitmap afterwards to swap the picture buttons.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {

            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (IOException e) {
                e.printStackTrace();
            }


            imgLoadPic.setImageBitmap(bitmap);

        } else {
            bitmap = null;
            Toast.makeText(CreateNewLoadActivity.this, "خطا در دریافت تصویر بریده شده!", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Embeds the crop as a fragment over the form instead of starting UCrop's activity;
     * onCropFinish later receives the result and removes the fragment.
     */
    public void setupFragment(UCrop uCrop) {
        fragment = uCrop.getFragment(uCrop.getIntent(CreateNewLoadActivity.this).getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, UCropFragment.TAG)
                .commitAllowingStateLoss();
        setupViews(uCrop.getIntent(CreateNewLoadActivity.this).getExtras());
    }

    public static void setDestination_city_id(int destination_city_id) {
        CreateNewLoadActivity.destination_city_id = destination_city_id;
    }

    public void setupViews(Bundle args) {

        // Hides the form while the crop fragment is on screen; removeFragmentFromScreen shows it
        // again.
        newLoadView.setVisibility(View.GONE);

        int statusBarColor = args.getInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR, ContextCompat.getColor(CreateNewLoadActivity.this, R.color.colorPrimaryDark));

        int toolbarColor = args.getInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(CreateNewLoadActivity.this, R.color.colorPrimary));

        int closeDrawable = args.getInt(UCrop.Options.EXTRA_UCROP_CLOSE_DRAWABLE, R.drawable.ucrop_ic_cross);

        int doneDrawable = args.getInt(UCrop.Options.EXTRA_UCROP_DONE_DRAWABLE, R.drawable.ucrop_ic_done);

        int buttonWidget = args.getInt(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR,
                ContextCompat.getColor(CreateNewLoadActivity.this, R.color.ucrop_color_toolbar_widget));

    }

    /**
     * Removes the crop fragment, restores the up arrow and shows the form again.
     */
    public void removeFragmentFromScreen() {
        getSupportFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commit();
        toolbar.setNavigationIcon(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        newLoadView.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the crop fragment; the result is handled first, and the fragment is removed in
     * every case.
     */
    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        switch (result.mResultCode) {
            case RESULT_OK:
                handleCropResult(result.mResultData);
                break;
            case UCrop.RESULT_ERROR:
                handleCropError(result.mResultData);
                break;
        }
        removeFragmentFromScreen();
    }

    /**
     * No loading indicator is shown for the crop fragment.
     */
    @Override
    public void loadingProgress(boolean showLoader) {
    }

    @Override
    public void onBackPressed() {
        // Back closes the innermost open layer first: search panel, map, child fleet level, fleet
        // list, packing-type list, city search, then the screen.
        if (lnlSearchBg.getVisibility() == View.VISIBLE) {
            searchToggle();
        } else if (mapView.getVisibility() == View.VISIBLE) {
            mapToggle(false);
        } else if (fleetListLevel == 1) {
            setFleetsListInfo(0);
        } else if (fleetsList.getVisibility() == View.VISIBLE) {
            fleetsList.setVisibility(View.GONE);
            newLoadView.setVisibility(View.VISIBLE);
        } else if (packingTypesList.getVisibility() == View.VISIBLE) {
            packingTypesList.setVisibility(View.GONE);
            newLoadView.setVisibility(View.VISIBLE);
        } else if (searchCities.getVisibility() == View.VISIBLE) {
            searchCities.setVisibility(View.GONE);
            newLoadView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    private void displayMonthlyChargeDialog(String amount, String numOfFreeLoads){
        inflater = getLayoutInflater();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = inflater.inflate(R.layout.pay_monthly_account_charge_layout, null);
        TextView txtAmount=dialogView.findViewById(R.id.txtAmount);
        TextView txtNumOfFreeLoads=dialogView.findViewById(R.id.txtNumOfFreeLoads);

        Button btnFormButton = dialogView.findViewById(R.id.btnFormButton);

        btnFormButton.setOnClickListener(v -> {

            Server server=new Server();
            server.setUrl("payMonthlyCharge/"+MainActivity.id+"/transportation_company");
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(server.getUrl()));
            startActivity(i);
        });
        txtAmount.setText(ThousandsSeparator.getDecimalFormattedString(amount)+" تومان ");
        txtNumOfFreeLoads.setText("امکان ثبت "+numOfFreeLoads +" بار رایگان");


        dialogBuilder.setView(dialogView);

        displayMonthlyChargeDialog=dialogBuilder.create();
        displayMonthlyChargeDialog.show();
    }

    /**
     * Wraps the base context with ViewPump, so views inflated for this screen pass through the
     * interceptors ViewPump has been given.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    ///////////////////////// Map, Location /////////////////////////

    /**
     * Map and Location
     */
    TextView txtSearchButton;
    /**
     * mapView is the container slid in and out by mapToggle; map is the osmdroid view inside it.
     */
    ConstraintLayout mapView;
    ConstraintLayout newLoadForm;
    MapView map;
    TextView txtLocationInfo;
    private FusedLocationProviderClient fusedLocationClient;
    Marker loadingMarker;
    Marker discharingMarker;
    Marker myCurrentLocationMarker;
    /**
     * Last known device fix, null until getCurrentLocation or onLocationChanged receives one.
     */
    Location currentLocation = null;
    // initial map center
    double source_lat = 35.702908;
    double source_longi = 51.349758;
    /**
     * The chosen points, null until set on the map or by prefill; checkCreateNewLoadForm requires
     * both and createNewLoad sends their coordinates.
     */
    GeoPoint loadingLocation = null;
    GeoPoint dischargingLocation = null;
    IMapController mapController;

    /**
     * Button set loading and discharging  location
     */
    Button btnSetLoadingAndDischarging;
    LinearLayout lnlSearchBg;
    LinearLayout lnlOrigin;
    LinearLayout lnlDischarg;
    TextView txtOriginTitle;
    TextView txtDischargrTitle;
    ImageView imgRemoveOrigin;
    ImageView imgRemoveDischarge;
    LinearLayout lnlSelectedOrigin;
    LinearLayout lnlSelectedDischarg;
    TextView txtOrigin;
    TextView txtDischarge;

    /**
     * Center of the last reverse-geocoded point; starting at 0, 0 makes the first lookup run for
     * any ordinary starting center.
     */
    double lastCenterLatitude = 0;
    double lastCenterLongitude = 0;

    /**
     * The first call sets the loading point, the next the discharge point, each at the map center
     * with the address text shown at that moment. Each reveals its row with a fade, drops its
     * marker and moves the map 0.00008 degrees north and east at zoom 20 over 500 ms. Once both
     * exist the city-search button is hidden.
     */
    private void setOriginAndDischarg(ImageView imgLoadingAndDischargingLocation, Button btnSetLoadingAndDischarging) {
        if (loadingLocation == null) {
            lnlOrigin.animate().alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlOrigin.setVisibility(View.VISIBLE);
                    lnlSelectedOrigin.setVisibility(View.VISIBLE);
                }
            });
            // The address is whatever getLocationInfo last wrote, so a lookup still in flight
            // leaves the previous address on the point.
            txtOriginTitle.setText(txtLocationInfo.getText().toString());
            txtOrigin.setText(txtOriginTitle.getText().toString());

            ////// Set Loading Location
            loadingLocation = new GeoPoint(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());
            loadingMarker.setPosition(loadingLocation);
            map.getOverlays().add(loadingMarker);

            // With a discharge point already set the button asks to confirm both; otherwise it
            // moves on to the discharge point.
            if (dischargingLocation != null) {
                btnSetLoadingAndDischarging.setText("تایید محل بارگیری و تخلیه");
            } else {
                btnSetLoadingAndDischarging.setText("انتخاب محل تخلیه");
                txtSearchButton.setText("جستجوی شهر تخلیه...");

            }
            /////////////////////////////

            mapController.animateTo(new GeoPoint(map.getMapCenter().getLatitude() + .00008, map.getMapCenter().getLongitude() + .00008), 20.0, 500L);

            // The center pin switches to the discharge icon while one point is still missing and
            // disappears once both are set.
            if (dischargingLocation == null) {
                imgLoadingAndDischargingLocation.setImageDrawable(getResources().getDrawable(R.drawable.ic_discharge));
            } else {
                imgLoadingAndDischargingLocation.setVisibility(View.GONE);
            }
            map.invalidate();
        } else if (dischargingLocation == null) {
            lnlDischarg.animate().alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlDischarg.setVisibility(View.VISIBLE);
                    lnlSelectedDischarg.setVisibility(View.VISIBLE);
                }
            });
            txtDischargrTitle.setText(txtLocationInfo.getText().toString());
            txtDischarge.setText(txtDischargrTitle.getText().toString());

            ////// Set Discharging Location
            dischargingLocation = new GeoPoint(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());
            discharingMarker.setPosition(dischargingLocation);
            map.getOverlays().add(discharingMarker);
            /////////////////////////////

            imgLoadingAndDischargingLocation.setVisibility(View.GONE);

            btnSetLoadingAndDischarging.setText("تکمیل فرم ثبت بار");

            mapController.animateTo(new GeoPoint(map.getMapCenter().getLatitude() + .00008, map.getMapCenter().getLongitude() + .00008), 20.0, 500L);
            map.invalidate();
        }

        if (loadingLocation != null && dischargingLocation != null) {
            lnlSearchButton.setVisibility(View.GONE);
        }
    }

    private void searchToggle() {

        // Hiding slides the panel down by its height while fading and sets GONE only at the end;
        // showing sets VISIBLE at the start and slides it back up.
        if (lnlSearchBg.getVisibility() == View.VISIBLE) {
            lnlSearchBg.animate().translationY(lnlSearchBg.getHeight()).alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlSearchBg.setVisibility(View.GONE);

                }
            });
        } else {
            lnlSearchBg.animate().translationY(0).alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    lnlSearchBg.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Same pattern as searchToggle but sliding only: VISIBLE at the start of showing and GONE at
     * the end of hiding, so onBackPressed treats the map as open during either animation.
     */
    private void mapToggle(boolean show) {
        if (show) {
            mapView.animate().translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mapView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mapView.animate().translationY(mapView.getHeight()).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mapView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Seach result data
     */
    List<SearchCityModel> searchCityModel = new ArrayList<>();
    SearchCityAdapter searchCityAdapter;
    RecyclerView rvSearchCity;
    EditText etSearchCity;

    /**
     * Asks the geocoder at UriHelper.NOMINATIM_URI for places matching the URL-encoded text as
     * city or state, and lists only results whose display_name contains one fixed word; each keeps
     * its bounding box for selectCity. A malformed entry shows a toast and the loop goes on.
     */
    private void searchCityFromApi() {

        progressDialog.show();

        String query = Uri.encode(etSearchCity.getText().toString());
        String url = UriHelper.NOMINATIM_URI + "search?city=" + query + "&state=" + query + "&format=json";

        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, response -> {
            progressDialog.dismiss();

            Log.e("searchCity",""+response);
            // An empty reply shows a toast; entries lacking the word are skipped without any
            // message.
            if (response.length() == 0) {
                Toast.makeText(CreateNewLoadActivity.this, "موردی یافت نشد", Toast.LENGTH_LONG).show();
            }

            for (int i = 0; i < response.length(); i++) {
                try {
                    JSONObject obj = response.getJSONObject(i);

                    if (obj.getString("display_name").contains("ایران")) {
                        searchCityModel.add(new SearchCityModel(obj.getString("display_name"), obj.getDouble("lat"), obj.getDouble("lon"), obj.getJSONArray("boundingbox")));
                        searchCityAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    Toast.makeText(CreateNewLoadActivity.this, "موردی یافت نشد", Toast.LENGTH_LONG).show();

                }
            }

        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(CreateNewLoadActivity.this, "موردی یافت نشد", Toast.LENGTH_LONG).show();
            Log.e("searchCity", String.valueOf(error.getMessage()));

        });

        // A 30 s timeout, up to 5 retries and a backoff multiplier of 1.0, so each of up to six
        // attempts waits the same 30 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 5, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * The map search's offline path: filters the cached cities by name prefix, with the same
     * character replacement as searchCity, and lists each with its coordinates and no bounding
     * box, so selectCity centers it at zoom 13.
     */
    private void searchCityToGetLocation() {

        rvSearchCity.getRecycledViewPool().clear();
        searchCityAdapter.clear();
        searchCityAdapter.notifyDataSetChanged();

        String s = etSearchCity.getText().toString();
        String newStr = s.replace("\u06cc", "\u064A").replace("\u06A9", "\u0643");
        int id;
        String name;
        String state;
        double latitude;
        double longitude;
        // An empty search text, or cities not yet loaded, skips the whole loop so no cities are
        // listed.
        for (int i = 0; arrayOfCities != null && i < arrayOfCities.length() && newStr.length() != 0; i++) {
            try {
                JSONObject city = arrayOfCities.getJSONObject(i);
                Log.e("searchCityToGetLocation",""+city);

                id = city.getInt("id");
                name = city.getString("name");
                state = city.getString("state");
                // Commas are stripped from the stored coordinate strings before parsing.
                latitude = Double.parseDouble(city.getString("latitude").replace(",", ""));
                longitude = Double.parseDouble(city.getString("longitude").replace(",", ""));

                if (name.startsWith(newStr)) {

                    searchCityModel.add(new SearchCityModel(name, latitude, longitude, null));
                    searchCityAdapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("searchCityToGetLocation",e.getMessage());
            }
        }
    }

    /**
     * Reverse-geocodes a point into txtLocationInfo, but only when it moved more than 0.0001
     * degrees in latitude or longitude from the last looked-up point: 35.70290 to 35.70295 is
     * skipped, 35.70290 to 35.70310 is sent. The last point is updated before the request, so a
     * failed lookup is not repeated for the same spot.
     */
    private void getLocationInfo(double latitude, double longitude) {

        double filterLatitude = lastCenterLatitude - latitude;
        double filterLongitude = lastCenterLongitude - longitude;

        if ((filterLatitude < 0 ? filterLatitude * -1 : filterLatitude) > .0001
                ||
                (filterLongitude < 0 ? filterLongitude * -1 : filterLongitude) > .0001) {

            lastCenterLatitude = latitude;
            lastCenterLongitude = longitude;

            Response.Listener<JSONObject> listener = response -> {

                try {
                    // Each part is optional: a missing one becomes empty, a present one gets a
                    // trailing comma and space. district is used only when city is absent, and
                    // neighbourhood comes last without a comma, giving text of the form county,
                    // city, road, neighbourhood.
                    JSONObject addressJsonObject = response.getJSONObject("address");

                    String state_district;
                    String county;
                    String city;
                    String residential;
                    String road;
                    String district;
                    String neighbourhood;

                    try {
                        state_district = addressJsonObject.getString("state_district") + ", ";
                    } catch (Exception e) {
                        e.printStackTrace();
                        state_district = "";
                    }

                    try {
                        county = addressJsonObject.getString("county") + ", ";
                    } catch (Exception e) {
                        e.printStackTrace();
                        county = "";
                    }

                    try {
                        city = addressJsonObject.getString("city") + ", ";
                    } catch (Exception e) {
                        e.printStackTrace();
                        city = "";
                    }

                    try {
                        residential = addressJsonObject.getString("residential") + ", ";
                    } catch (Exception e) {
                        e.printStackTrace();
                        residential = "";
                    }

                    try {
                        road = addressJsonObject.getString("road") + ", ";
                    } catch (Exception e) {
                        e.printStackTrace();
                        road = "";
                    }

                    if (city.length() == 0) {
                        try {
                            district = addressJsonObject.getString("district") + ", ";
                        } catch (Exception e) {
                            e.printStackTrace();
                            district = "";
                        }
                    } else {
                        district = "";
                    }

                    try {
                        neighbourhood = addressJsonObject.getString("neighbourhood");
                    } catch (Exception e) {
                        e.printStackTrace();
                        neighbourhood = "";
                    }

                    Log.e("LocationInfo", "jsonObject : " + response);

                    txtLocationInfo.setText(state_district + county + city + residential + road + district + neighbourhood);

                } catch (JSONException e) {
                    Log.e("LocationInfo", e.getMessage());
                }

            };
            Response.ErrorListener errorListener = error -> {
                Log.e("LocationInfo", "Err");
            };

            String url = UriHelper.NOMINATIM_URI + "reverse?format=xml&lat=" + latitude + "&lon=" + longitude + "&format=json";


            Log.e("LocationInfo", url);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener);

            AppController.getInstance().addToRequestQueue(request);
        }
    }


    /**
     * Requests location permissions and reads the last known location.
     */
    private void initLocation() {
        // Launches a request for fine and coarse location at once, then reads the last location;
        // when permission arrives only later, currentLocation stays null until the
        // current-location button tries again.
        try {

            // getOrDefault needs API 24, so below it both grant values stay null.
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result->{
                Boolean fineLocationGranted = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fineLocationGranted = result.getOrDefault(
                            Manifest.permission.ACCESS_FINE_LOCATION, false);
                }


                Boolean coarseLocationGranted = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    coarseLocationGranted = result.getOrDefault(
                            Manifest.permission.ACCESS_COARSE_LOCATION,false);
                }
                if (fineLocationGranted != null && fineLocationGranted) {

                } else if (coarseLocationGranted != null && coarseLocationGranted) {
                    // Only approximate location access granted.
                } else {

                }
            }).launch( new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            });



            getCurrentLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without fine or coarse permission. The fused client answers asynchronously and
     * may give null, in which case currentLocation keeps its earlier value.
     */
    private void getCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            currentLocation = location;
                            Log.e("currentLocation", location.getLatitude() + "|" + location.getLongitude());
                        }else {
                            Log.e("currentLocation", "Null");
                        }
                    });
        }
    }

    /**
     * Offers the system location settings screen; declining only closes the dialog.
     */
    private void showLocationAlert() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("مکان یاب شما فعال نیست ، لطفا مکان یاب را فعال کنید");
        builder.setPositiveButton("فعال میکنم", (dialog, which) -> {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        builder.setNegativeButton("خیر", (dialog, which) -> {
            dialog.cancel();
        });
        builder.show();
    }

    /**
     * Closes the search panel and keyboard, then shows the chosen place. A bounding box gives two
     * corners, from entries 0 and 2 and from entries 1 and 3, and the map fits them with a
     * 70-pixel border; without a box, or when reading it fails, the map centers on the point at
     * zoom 13.
     */
    public void selectCity(double lat, double lon, JSONArray bounds) {

        searchToggle();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearchCity.getWindowToken(), 0);

        try {
            if (bounds != null) {
                List<GeoPoint> geos = new ArrayList<>();
                geos.add(new GeoPoint(bounds.getDouble(0), bounds.getDouble(2)));
                geos.add(new GeoPoint(bounds.getDouble(1), bounds.getDouble(3)));
                BoundingBox boundingBox = BoundingBox.fromGeoPoints(geos);
                map.zoomToBoundingBox(boundingBox, true, 70);
            } else {
                mapController.animateTo(new GeoPoint(lat, lon));
                mapController.setZoom(13);
            }
        } catch (JSONException e) {
            mapController.animateTo(new GeoPoint(lat, lon));
            mapController.setZoom(13);
        }
    }


    /**
     * Moves the blue marker to the new fix, removing it first so the overlays hold one copy, and
     * refreshes the address of the map center rather than of the fix.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        currentLocation = location;
        map.getOverlays().remove(myCurrentLocationMarker);
        myCurrentLocationMarker.setPosition(new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
        map.getOverlays().add(myCurrentLocationMarker);
        getLocationInfo(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());

    }

    /**
     * This and the following listener methods hand over to LocationListener's default behavior.
     */
    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
        LocationListener.super.onLocationChanged(locations);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LocationListener.super.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        LocationListener.super.onProviderEnabled(provider);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        LocationListener.super.onProviderDisabled(provider);
    }


    /**
     * osmdroid's MapView has to be resumed and paused together with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initialize, so it does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * From API 28 asks LocationManager directly; earlier versions read Secure.LOCATION_MODE, where
     * a missing value counts as off.
     */
    public static Boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isLocationEnabled();
        } else {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    private void setupLocationManager() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_CODE_MAP);
                return;
            }
            onLocationChanged(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 5, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_MAP) {
            for (int i = 0; i < permissions.length; i++) {

                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        setupLocationManager();

                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        requestPermissions(
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_CODE_MAP);

                }
            }
        }
    }

}
