/*
 * Binds the views of the activity_create_new_load layout to typed, final fields, so callers reach
 * each widget without repeated id lookups. An instance comes either from inflate, which inflates
 * the layout and hands its root to bind, or from bind called directly on a tree that is already
 * inflated. bind looks up every required view by its R.id constant. It stops at the first view it
 * cannot find and throws a NullPointerException naming that id. Otherwise it passes all the found
 * views to the private constructor, which stores them. The instance holds nothing beyond these
 * references, and getRoot returns the top ConstraintLayout, for example to pass to setContentView.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

import org.osmdroid.views.MapView;

/**
 * Holds one reference per required view of the layout plus the root. Every field is final and is
 * set only in the private constructor, so an instance never changes after bind returns. Because
 * bind refuses to build an instance while any lookup is null, callers may use every public field
 * without a null check. The views stay tied to the tree they came from, so a fresh inflate or bind
 * gives a new, independent set of references.
 */
public final class ActivityCreateNewLoadBinding implements ViewBinding {
  /**
   * The layout's root, taken from the View given to bind and cast to ConstraintLayout there. It is
   * private and exposed only through getRoot, which lets the class satisfy the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoDestinationCity;

  @NonNull
  public final AutoCompleteTextView autoOriginCity;

  @NonNull
  public final Button btnAddFleetToList;

  @NonNull
  public final Button btnBack;

  /**
   * Held as a LinearLayout despite the btn prefix, so only View and LinearLayout methods apply;
   * click listeners still work because setOnClickListener is defined on View. The same holds for
   * the other btn fields typed LinearLayout below.
   */
  @NonNull
  public final LinearLayout btnCurrentLocation;

  @NonNull
  public final LinearLayout btnExpandCommodityInfo;

  @NonNull
  public final LinearLayout btnExpandFleetInfo;

  @NonNull
  public final LinearLayout btnExpandSupplementaryInfo;

  @NonNull
  public final Button btnFromGallery;

  @NonNull
  public final Button btnRemovePicture;

  @NonNull
  public final Button btnSearchCity;

  @NonNull
  public final Button btnSelectFleet;

  @NonNull
  public final LinearLayout btnSelectOriginAndDischageOnMap;

  @NonNull
  public final Button btnSetLoadingAndDischarging;

  @NonNull
  public final Button btnTakePicture;

  /**
   * A CheckBox, so its state is read with isChecked rather than from text the way the EditText
   * fields are read.
   */
  @NonNull
  public final CheckBox cbFreeTonaj;

  @NonNull
  public final LinearLayout commodityInfo;

  /**
   * The EditText fields from here on hold user input; read them through getText, which returns an
   * Editable that may be empty but is not null for a standard EditText.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etDischargeAddress;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etInsuranceAmount;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etLoadingAddress;

  @NonNull
  public final EditText etSearchCity;

  @NonNull
  public final EditText etSearchCityName;

  @NonNull
  public final EditText etSenderMobileNumber;

  @NonNull
  public final EditText etSuggestedPrice;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWeightPerTruck;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final LinearLayout fleetInfo;

  @NonNull
  public final LinearLayout fleetsList;

  /**
   * Bound from R.id.fragment_container, whose snake_case id differs from this camelCase field
   * name; searching the layout for fragmentContainer will not find it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgCloseSearch;

  @NonNull
  public final ImageView imgFleetPic;

  @NonNull
  public final ImageView imgLoadPic;

  @NonNull
  public final ImageView imgLoadingAndDischargingLocation;

  @NonNull
  public final ImageView imgPackingTypePic;

  @NonNull
  public final ImageView imgRemoveDischarge;

  @NonNull
  public final ImageView imgRemoveOrigin;

  /**
   * ImageButton, a subclass of ImageView, unlike the plain ImageView fields above, so it is
   * focusable and clickable by default.
   */
  @NonNull
  public final ImageButton imgbtnExpandCommodityInfo;

  @NonNull
  public final ImageButton imgbtnExpandFleetInfo;

  @NonNull
  public final ImageButton imgbtnExpandSupplementaryInfo;

  /**
   * Bound from R.id.linear_create_new_load, not an id spelled like the field.
   */
  @NonNull
  public final LinearLayout linearCreateNewLoad;

  @NonNull
  public final LinearLayout linearOuterCity;

  @NonNull
  public final LinearLayout lnlBackButton;

  @NonNull
  public final LinearLayout lnlDischarg;

  @NonNull
  public final LinearLayout lnlLoadDimensions;

  @NonNull
  public final LinearLayout lnlOrigin;

  @NonNull
  public final LinearLayout lnlOriginAndDischarg;

  @NonNull
  public final LinearLayout lnlSearchBg;

  @NonNull
  public final LinearLayout lnlSearchButton;

  @NonNull
  public final LinearLayout lnlSelectedDischarg;

  @NonNull
  public final LinearLayout lnlSelectedOrigin;

  /**
   * An osmdroid MapView, the map widget itself. Do not confuse it with the mapView field just
   * below, which despite its name is a ConstraintLayout and not a map. osmdroid's MapView expects
   * its owner to forward lifecycle calls such as onResume and onPause to it.
   */
  @NonNull
  public final MapView map;

  /**
   * A ConstraintLayout, not a map; the field named map above is the osmdroid map widget.
   */
  @NonNull
  public final ConstraintLayout mapView;

  @NonNull
  public final ConstraintLayout newLoadForm;

  @NonNull
  public final ScrollView newLoadView;

  @NonNull
  public final LinearLayout optionalItems;

  @NonNull
  public final LinearLayout optionalItemsLink;

  @NonNull
  public final LinearLayout packingTypesList;

  @NonNull
  public final ProgressBar pbMapLoading;

  @NonNull
  public final ProgressBar progressBarCreateNewLoad;

  /**
   * RadioButton fields from here on are bound one by one; which of them sit inside rgPriceType or
   * another RadioGroup is set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbAgreedPrice;

  @NonNull
  public final RadioButton rbBulk;

  @NonNull
  public final RadioButton rbDangerousProductsNo;

  @NonNull
  public final RadioButton rbDangerousProductsYes;

  @NonNull
  public final RadioButton rbDriversContactMe;

  @NonNull
  public final RadioButton rbIChooseDrivers;

  @NonNull
  public final RadioButton rbIHaveDriver;

  @NonNull
  public final RadioButton rbNonBulk;

  @NonNull
  public final RadioButton rbPriceBasedSafi;

  @NonNull
  public final RadioButton rbPriceBasedTon;

  @NonNull
  public final RadioButton rbProposedPrice;

  /**
   * RecyclerView fields have no adapter or layout manager set here; the code that uses this
   * binding must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView rcCitiesList;

  @NonNull
  public final RecyclerView rcFleetsList;

  @NonNull
  public final RecyclerView rcPackingTypesList;

  /**
   * The only RadioGroup bound here; getCheckedRadioButtonId on it returns -1 when none of its
   * buttons is checked.
   */
  @NonNull
  public final RadioGroup rgPriceType;

  @NonNull
  public final RecyclerView rvDisplaySelectedFleets;

  @NonNull
  public final RecyclerView rvSearchCity;

  @NonNull
  public final RecyclerView rvSelectedFleetList;

  @NonNull
  public final RecyclerView rvSelectedFleets;

  @NonNull
  public final LinearLayout searchCities;

  @NonNull
  public final LinearLayout selectFleetNumber;

  @NonNull
  public final LinearLayout selectedFleet;

  @NonNull
  public final LinearLayout selectedPackingType;

  @NonNull
  public final Button storeLoadInfo;

  @NonNull
  public final LinearLayout suggestedFare;

  @NonNull
  public final LinearLayout supplementaryInfo;

  /**
   * textView17, textView25, textView27 and textView29 are required like every other field, so
   * removing any of these ids from the layout makes bind throw even if no code reads them.
   */
  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar;
   * AppCompatActivity.setSupportActionBar accepts this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDateOfCargoDeclaration;

  @NonNull
  public final TextView txtDeliveryTime;

  @NonNull
  public final TextView txtDestinationCity;

  @NonNull
  public final TextView txtDischarge;

  @NonNull
  public final TextView txtDischargeTime;

  @NonNull
  public final TextView txtDischargrTitle;

  @NonNull
  public final TextView txtFleetNumber;

  @NonNull
  public final TextView txtFleetTitle;

  /**
   * Bound from R.id.txt_insurance_guide, the snake_case form of the field name.
   */
  @NonNull
  public final TextView txtInsuranceGuide;

  @NonNull
  public final TextView txtLoadingDate;

  @NonNull
  public final TextView txtLoadingTime;

  @NonNull
  public final TextView txtLocationInfo;

  @NonNull
  public final TextView txtOrigin;

  @NonNull
  public final TextView txtOriginCity;

  @NonNull
  public final TextView txtOriginTitle;

  @NonNull
  public final TextView txtPackingTypeTitle;

  @NonNull
  public final TextView txtSearchButton;

  @NonNull
  public final TextView txtSearchCityTitle;

  @NonNull
  public final TextView txtSelectedFleet;

  /**
   * Private, so bind is the only way to build an instance and its null checks cannot be skipped.
   * Parameters are positional and many share a type, such as the long runs of EditText, TextView
   * and LinearLayout. Swapping two of the same type in bind's call would still compile and would
   * silently wire fields to the wrong views, so a new view must be added in the same position
   * here, in the field list, in bind's lookups and in bind's call.
   */
  private ActivityCreateNewLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoDestinationCity, @NonNull AutoCompleteTextView autoOriginCity,
      @NonNull Button btnAddFleetToList, @NonNull Button btnBack, @NonNull LinearLayout btnCurrentLocation,
      @NonNull LinearLayout btnExpandCommodityInfo, @NonNull LinearLayout btnExpandFleetInfo,
      @NonNull LinearLayout btnExpandSupplementaryInfo, @NonNull Button btnFromGallery,
      @NonNull Button btnRemovePicture, @NonNull Button btnSearchCity, @NonNull Button btnSelectFleet,
      @NonNull LinearLayout btnSelectOriginAndDischageOnMap, @NonNull Button btnSetLoadingAndDischarging,
      @NonNull Button btnTakePicture, @NonNull CheckBox cbFreeTonaj, @NonNull LinearLayout commodityInfo,
      @NonNull EditText etDescription, @NonNull EditText etDischargeAddress, @NonNull EditText etHeight,
      @NonNull EditText etInsuranceAmount, @NonNull EditText etLength, @NonNull EditText etLoadingAddress,
      @NonNull EditText etSearchCity, @NonNull EditText etSearchCityName,
      @NonNull EditText etSenderMobileNumber, @NonNull EditText etSuggestedPrice,
      @NonNull EditText etTitle, @NonNull EditText etWeight, @NonNull EditText etWeightPerTruck,
      @NonNull EditText etWidth, @NonNull LinearLayout fleetInfo, @NonNull LinearLayout fleetsList,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgCloseSearch,
      @NonNull ImageView imgFleetPic, @NonNull ImageView imgLoadPic,
      @NonNull ImageView imgLoadingAndDischargingLocation, @NonNull ImageView imgPackingTypePic,
      @NonNull ImageView imgRemoveDischarge, @NonNull ImageView imgRemoveOrigin,
      @NonNull ImageButton imgbtnExpandCommodityInfo, @NonNull ImageButton imgbtnExpandFleetInfo,
      @NonNull ImageButton imgbtnExpandSupplementaryInfo, @NonNull LinearLayout linearCreateNewLoad,
      @NonNull LinearLayout linearOuterCity, @NonNull LinearLayout lnlBackButton,
      @NonNull LinearLayout lnlDischarg, @NonNull LinearLayout lnlLoadDimensions,
      @NonNull LinearLayout lnlOrigin, @NonNull LinearLayout lnlOriginAndDischarg,
      @NonNull LinearLayout lnlSearchBg, @NonNull LinearLayout lnlSearchButton,
      @NonNull LinearLayout lnlSelectedDischarg, @NonNull LinearLayout lnlSelectedOrigin,
      @NonNull MapView map, @NonNull ConstraintLayout mapView, @NonNull ConstraintLayout newLoadForm,
      @NonNull ScrollView newLoadView, @NonNull LinearLayout optionalItems,
      @NonNull LinearLayout optionalItemsLink, @NonNull LinearLayout packingTypesList,
      @NonNull ProgressBar pbMapLoading, @NonNull ProgressBar progressBarCreateNewLoad,
      @NonNull RadioButton rbAgreedPrice, @NonNull RadioButton rbBulk,
      @NonNull RadioButton rbDangerousProductsNo, @NonNull RadioButton rbDangerousProductsYes,
      @NonNull RadioButton rbDriversContactMe, @NonNull RadioButton rbIChooseDrivers,
      @NonNull RadioButton rbIHaveDriver, @NonNull RadioButton rbNonBulk,
      @NonNull RadioButton rbPriceBasedSafi, @NonNull RadioButton rbPriceBasedTon,
      @NonNull RadioButton rbProposedPrice, @NonNull RecyclerView rcCitiesList,
      @NonNull RecyclerView rcFleetsList, @NonNull RecyclerView rcPackingTypesList,
      @NonNull RadioGroup rgPriceType, @NonNull RecyclerView rvDisplaySelectedFleets,
      @NonNull RecyclerView rvSearchCity, @NonNull RecyclerView rvSelectedFleetList,
      @NonNull RecyclerView rvSelectedFleets, @NonNull LinearLayout searchCities,
      @NonNull LinearLayout selectFleetNumber, @NonNull LinearLayout selectedFleet,
      @NonNull LinearLayout selectedPackingType, @NonNull Button storeLoadInfo,
      @NonNull LinearLayout suggestedFare, @NonNull LinearLayout supplementaryInfo,
      @NonNull TextView textView17, @NonNull TextView textView25, @NonNull TextView textView27,
      @NonNull TextView textView29, @NonNull Toolbar toolbar,
      @NonNull TextView txtDateOfCargoDeclaration, @NonNull TextView txtDeliveryTime,
      @NonNull TextView txtDestinationCity, @NonNull TextView txtDischarge,
      @NonNull TextView txtDischargeTime, @NonNull TextView txtDischargrTitle,
      @NonNull TextView txtFleetNumber, @NonNull TextView txtFleetTitle,
      @NonNull TextView txtInsuranceGuide, @NonNull TextView txtLoadingDate,
      @NonNull TextView txtLoadingTime, @NonNull TextView txtLocationInfo,
      @NonNull TextView txtOrigin, @NonNull TextView txtOriginCity, @NonNull TextView txtOriginTitle,
      @NonNull TextView txtPackingTypeTitle, @NonNull TextView txtSearchButton,
      @NonNull TextView txtSearchCityTitle, @NonNull TextView txtSelectedFleet) {
    // Plain assignments with no checks or copies; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.autoDestinationCity = autoDestinationCity;
    this.autoOriginCity = autoOriginCity;
    this.btnAddFleetToList = btnAddFleetToList;
    this.btnBack = btnBack;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnExpandCommodityInfo = btnExpandCommodityInfo;
    this.btnExpandFleetInfo = btnExpandFleetInfo;
    this.btnExpandSupplementaryInfo = btnExpandSupplementaryInfo;
    this.btnFromGallery = btnFromGallery;
    this.btnRemovePicture = btnRemovePicture;
    this.btnSearchCity = btnSearchCity;
    this.btnSelectFleet = btnSelectFleet;
    this.btnSelectOriginAndDischageOnMap = btnSelectOriginAndDischageOnMap;
    this.btnSetLoadingAndDischarging = btnSetLoadingAndDischarging;
    this.btnTakePicture = btnTakePicture;
    this.cbFreeTonaj = cbFreeTonaj;
    this.commodityInfo = commodityInfo;
    this.etDescription = etDescription;
    this.etDischargeAddress = etDischargeAddress;
    this.etHeight = etHeight;
    this.etInsuranceAmount = etInsuranceAmount;
    this.etLength = etLength;
    this.etLoadingAddress = etLoadingAddress;
    this.etSearchCity = etSearchCity;
    this.etSearchCityName = etSearchCityName;
    this.etSenderMobileNumber = etSenderMobileNumber;
    this.etSuggestedPrice = etSuggestedPrice;
    this.etTitle = etTitle;
    this.etWeight = etWeight;
    this.etWeightPerTruck = etWeightPerTruck;
    this.etWidth = etWidth;
    this.fleetInfo = fleetInfo;
    this.fleetsList = fleetsList;
    this.fragmentContainer = fragmentContainer;
    this.imgCloseSearch = imgCloseSearch;
    this.imgFleetPic = imgFleetPic;
    this.imgLoadPic = imgLoadPic;
    this.imgLoadingAndDischargingLocation = imgLoadingAndDischargingLocation;
    this.imgPackingTypePic = imgPackingTypePic;
    this.imgRemoveDischarge = imgRemoveDischarge;
    this.imgRemoveOrigin = imgRemoveOrigin;
    this.imgbtnExpandCommodityInfo = imgbtnExpandCommodityInfo;
    this.imgbtnExpandFleetInfo = imgbtnExpandFleetInfo;
    this.imgbtnExpandSupplementaryInfo = imgbtnExpandSupplementaryInfo;
    this.linearCreateNewLoad = linearCreateNewLoad;
    this.linearOuterCity = linearOuterCity;
    this.lnlBackButton = lnlBackButton;
    this.lnlDischarg = lnlDischarg;
    this.lnlLoadDimensions = lnlLoadDimensions;
    this.lnlOrigin = lnlOrigin;
    this.lnlOriginAndDischarg = lnlOriginAndDischarg;
    this.lnlSearchBg = lnlSearchBg;
    this.lnlSearchButton = lnlSearchButton;
    this.lnlSelectedDischarg = lnlSelectedDischarg;
    this.lnlSelectedOrigin = lnlSelectedOrigin;
    this.map = map;
    this.mapView = mapView;
    this.newLoadForm = newLoadForm;
    this.newLoadView = newLoadView;
    this.optionalItems = optionalItems;
    this.optionalItemsLink = optionalItemsLink;
    this.packingTypesList = packingTypesList;
    this.pbMapLoading = pbMapLoading;
    this.progressBarCreateNewLoad = progressBarCreateNewLoad;
    this.rbAgreedPrice = rbAgreedPrice;
    this.rbBulk = rbBulk;
    this.rbDangerousProductsNo = rbDangerousProductsNo;
    this.rbDangerousProductsYes = rbDangerousProductsYes;
    this.rbDriversContactMe = rbDriversContactMe;
    this.rbIChooseDrivers = rbIChooseDrivers;
    this.rbIHaveDriver = rbIHaveDriver;
    this.rbNonBulk = rbNonBulk;
    this.rbPriceBasedSafi = rbPriceBasedSafi;
    this.rbPriceBasedTon = rbPriceBasedTon;
    this.rbProposedPrice = rbProposedPrice;
    this.rcCitiesList = rcCitiesList;
    this.rcFleetsList = rcFleetsList;
    this.rcPackingTypesList = rcPackingTypesList;
    this.rgPriceType = rgPriceType;
    this.rvDisplaySelectedFleets = rvDisplaySelectedFleets;
    this.rvSearchCity = rvSearchCity;
    this.rvSelectedFleetList = rvSelectedFleetList;
    this.rvSelectedFleets = rvSelectedFleets;
    this.searchCities = searchCities;
    this.selectFleetNumber = selectFleetNumber;
    this.selectedFleet = selectedFleet;
    this.selectedPackingType = selectedPackingType;
    this.storeLoadInfo = storeLoadInfo;
    this.suggestedFare = suggestedFare;
    this.supplementaryInfo = supplementaryInfo;
    this.textView17 = textView17;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.toolbar = toolbar;
    this.txtDateOfCargoDeclaration = txtDateOfCargoDeclaration;
    this.txtDeliveryTime = txtDeliveryTime;
    this.txtDestinationCity = txtDestinationCity;
    this.txtDischarge = txtDischarge;
    this.txtDischargeTime = txtDischargeTime;
    this.txtDischargrTitle = txtDischargrTitle;
    this.txtFleetNumber = txtFleetNumber;
    this.txtFleetTitle = txtFleetTitle;
    this.txtInsuranceGuide = txtInsuranceGuide;
    this.txtLoadingDate = txtLoadingDate;
    this.txtLoadingTime = txtLoadingTime;
    this.txtLocationInfo = txtLocationInfo;
    this.txtOrigin = txtOrigin;
    this.txtOriginCity = txtOriginCity;
    this.txtOriginTitle = txtOriginTitle;
    this.txtPackingTypeTitle = txtPackingTypeTitle;
    this.txtSearchButton = txtSearchButton;
    this.txtSearchCityTitle = txtSearchCityTitle;
    this.txtSelectedFleet = txtSelectedFleet;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_ attributes are ignored until the view is
   * added somewhere; this fits setContentView, which supplies its own.
   */
  @NonNull
  public static ActivityCreateNewLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; a null parent with true throws a NullPointerException before bind runs. With a
   * non-null parent and false, the parent only supplies layout params and the caller adds the root
   * later.
   */
  @NonNull
  public static ActivityCreateNewLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_create_new_load, parent, false);
    // Attaching only after inflation keeps root as the layout's own top view either way, so bind
    // receives the same object whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported from bind as a NullPointerException, so inflate gives no
    // partial binding.
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids below rootView, such as a layout inflated elsewhere,
   * but rootView itself must be a ConstraintLayout for the final cast. Every call repeats all the
   * lookups, so a caller should bind once and keep the instance rather than binding again on each
   * access.
   */
  @NonNull
  public static ActivityCreateNewLoadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label and the String declared after this block are both named missingId. Java keeps
    // labels and variables in separate namespaces, so the reuse compiles and the two do not clash.
    missingId: {
      // id is set before each lookup rather than after, so that when the lookup fails and the
      // break leaves the block, id still names the view that was not found and the code after the
      // block can report it.
      id = R.id.autoDestinationCity;
      // findChildViewById is generic and the cast to the declared type happens at this assignment.
      // If a view with this id exists but has another class, the result is a ClassCastException
      // here, not the missing-view NullPointerException thrown after the block.
      AutoCompleteTextView autoDestinationCity = ViewBindings.findChildViewById(rootView, id);
      if (autoDestinationCity == null) {
        break missingId;
      }

      // Example: if autoDestinationCity was found but autoOriginCity is absent, id now holds
      // R.id.autoOriginCity, the break skips every later lookup, and the exception message carries
      // the resource name of autoOriginCity.
      id = R.id.autoOriginCity;
      AutoCompleteTextView autoOriginCity = ViewBindings.findChildViewById(rootView, id);
      if (autoOriginCity == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are missing; only the first
      // missing one in this order appears in the message, so after fixing it the next missing view
      // may surface on the next run.
      id = R.id.btnAddFleetToList;
      Button btnAddFleetToList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFleetToList == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCurrentLocation;
      LinearLayout btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnExpandCommodityInfo;
      LinearLayout btnExpandCommodityInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCommodityInfo == null) {
        break missingId;
      }

      id = R.id.btnExpandFleetInfo;
      LinearLayout btnExpandFleetInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandFleetInfo == null) {
        break missingId;
      }

      id = R.id.btnExpandSupplementaryInfo;
      LinearLayout btnExpandSupplementaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandSupplementaryInfo == null) {
        break missingId;
      }

      id = R.id.btnFromGallery;
      Button btnFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnFromGallery == null) {
        break missingId;
      }

      id = R.id.btnRemovePicture;
      Button btnRemovePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePicture == null) {
        break missingId;
      }

      id = R.id.btnSearchCity;
      Button btnSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchCity == null) {
        break missingId;
      }

      id = R.id.btnSelectFleet;
      Button btnSelectFleet = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFleet == null) {
        break missingId;
      }

      id = R.id.btnSelectOriginAndDischageOnMap;
      LinearLayout btnSelectOriginAndDischageOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOriginAndDischageOnMap == null) {
        break missingId;
      }

      id = R.id.btnSetLoadingAndDischarging;
      Button btnSetLoadingAndDischarging = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLoadingAndDischarging == null) {
        break missingId;
      }

      id = R.id.btnTakePicture;
      Button btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.cbFreeTonaj;
      CheckBox cbFreeTonaj = ViewBindings.findChildViewById(rootView, id);
      if (cbFreeTonaj == null) {
        break missingId;
      }

      id = R.id.commodityInfo;
      LinearLayout commodityInfo = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfo == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etDischargeAddress;
      EditText etDischargeAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeAddress == null) {
        break missingId;
      }

      // Example of that order: if both etHeight and etWidth were missing, the message would name
      // etHeight, since it is checked first and the break prevents etWidth from being tried.
      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etInsuranceAmount;
      EditText etInsuranceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInsuranceAmount == null) {
        break missingId;
      }

      id = R.id.etLength;
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.etLoadingAddress;
      EditText etLoadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (etLoadingAddress == null) {
        break missingId;
      }

      id = R.id.etSearchCity;
      EditText etSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCity == null) {
        break missingId;
      }

      id = R.id.etSearchCityName;
      EditText etSearchCityName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCityName == null) {
        break missingId;
      }

      id = R.id.etSenderMobileNumber;
      EditText etSenderMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSenderMobileNumber == null) {
        break missingId;
      }

      id = R.id.etSuggestedPrice;
      EditText etSuggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestedPrice == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.etWeightPerTruck;
      EditText etWeightPerTruck = ViewBindings.findChildViewById(rootView, id);
      if (etWeightPerTruck == null) {
        break missingId;
      }

      id = R.id.etWidth;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.fleetInfo;
      LinearLayout fleetInfo = ViewBindings.findChildViewById(rootView, id);
      if (fleetInfo == null) {
        break missingId;
      }

      id = R.id.fleetsList;
      LinearLayout fleetsList = ViewBindings.findChildViewById(rootView, id);
      if (fleetsList == null) {
        break missingId;
      }

      // Looked up by R.id.fragment_container; the local variable and field take the camelCase name
      // fragmentContainer.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgCloseSearch;
      ImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = R.id.imgFleetPic;
      ImageView imgFleetPic = ViewBindings.findChildViewById(rootView, id);
      if (imgFleetPic == null) {
        break missingId;
      }

      id = R.id.imgLoadPic;
      ImageView imgLoadPic = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPic == null) {
        break missingId;
      }

      id = R.id.imgLoadingAndDischargingLocation;
      ImageView imgLoadingAndDischargingLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingAndDischargingLocation == null) {
        break missingId;
      }

      id = R.id.imgPackingTypePic;
      ImageView imgPackingTypePic = ViewBindings.findChildViewById(rootView, id);
      if (imgPackingTypePic == null) {
        break missingId;
      }

      id = R.id.imgRemoveDischarge;
      ImageView imgRemoveDischarge = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveDischarge == null) {
        break missingId;
      }

      id = R.id.imgRemoveOrigin;
      ImageView imgRemoveOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveOrigin == null) {
        break missingId;
      }

      id = R.id.imgbtnExpandCommodityInfo;
      ImageButton imgbtnExpandCommodityInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnExpandCommodityInfo == null) {
        break missingId;
      }

      id = R.id.imgbtnExpandFleetInfo;
      ImageButton imgbtnExpandFleetInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnExpandFleetInfo == null) {
        break missingId;
      }

      id = R.id.imgbtnExpandSupplementaryInfo;
      ImageButton imgbtnExpandSupplementaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnExpandSupplementaryInfo == null) {
        break missingId;
      }

      // Looked up by R.id.linear_create_new_load and stored as linearCreateNewLoad.
      id = R.id.linear_create_new_load;
      LinearLayout linearCreateNewLoad = ViewBindings.findChildViewById(rootView, id);
      if (linearCreateNewLoad == null) {
        break missingId;
      }

      id = R.id.linearOuterCity;
      LinearLayout linearOuterCity = ViewBindings.findChildViewById(rootView, id);
      if (linearOuterCity == null) {
        break missingId;
      }

      id = R.id.lnlBackButton;
      LinearLayout lnlBackButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlBackButton == null) {
        break missingId;
      }

      id = R.id.lnlDischarg;
      LinearLayout lnlDischarg = ViewBindings.findChildViewById(rootView, id);
      if (lnlDischarg == null) {
        break missingId;
      }

      id = R.id.lnlLoadDimensions;
      LinearLayout lnlLoadDimensions = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadDimensions == null) {
        break missingId;
      }

      id = R.id.lnlOrigin;
      LinearLayout lnlOrigin = ViewBindings.findChildViewById(rootView, id);
      if (lnlOrigin == null) {
        break missingId;
      }

      id = R.id.lnlOriginAndDischarg;
      LinearLayout lnlOriginAndDischarg = ViewBindings.findChildViewById(rootView, id);
      if (lnlOriginAndDischarg == null) {
        break missingId;
      }

      id = R.id.lnlSearchBg;
      LinearLayout lnlSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (lnlSearchBg == null) {
        break missingId;
      }

      id = R.id.lnlSearchButton;
      LinearLayout lnlSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlSearchButton == null) {
        break missingId;
      }

      id = R.id.lnlSelectedDischarg;
      LinearLayout lnlSelectedDischarg = ViewBindings.findChildViewById(rootView, id);
      if (lnlSelectedDischarg == null) {
        break missingId;
      }

      id = R.id.lnlSelectedOrigin;
      LinearLayout lnlSelectedOrigin = ViewBindings.findChildViewById(rootView, id);
      if (lnlSelectedOrigin == null) {
        break missingId;
      }

      // The declared type MapView is the osmdroid class imported at the top, so the view with id
      // map must be that widget or one of its subclasses to pass the cast at this assignment.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Assigned to ConstraintLayout; a view with this id of any other layout class fails the cast
      // here.
      id = R.id.mapView;
      ConstraintLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.newLoadForm;
      ConstraintLayout newLoadForm = ViewBindings.findChildViewById(rootView, id);
      if (newLoadForm == null) {
        break missingId;
      }

      id = R.id.newLoadView;
      ScrollView newLoadView = ViewBindings.findChildViewById(rootView, id);
      if (newLoadView == null) {
        break missingId;
      }

      id = R.id.optionalItems;
      LinearLayout optionalItems = ViewBindings.findChildViewById(rootView, id);
      if (optionalItems == null) {
        break missingId;
      }

      id = R.id.optionalItemsLink;
      LinearLayout optionalItemsLink = ViewBindings.findChildViewById(rootView, id);
      if (optionalItemsLink == null) {
        break missingId;
      }

      id = R.id.packingTypesList;
      LinearLayout packingTypesList = ViewBindings.findChildViewById(rootView, id);
      if (packingTypesList == null) {
        break missingId;
      }

      id = R.id.pbMapLoading;
      ProgressBar pbMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbMapLoading == null) {
        break missingId;
      }

      id = R.id.progressBarCreateNewLoad;
      ProgressBar progressBarCreateNewLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCreateNewLoad == null) {
        break missingId;
      }

      id = R.id.rbAgreedPrice;
      RadioButton rbAgreedPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreedPrice == null) {
        break missingId;
      }

      id = R.id.rbBulk;
      RadioButton rbBulk = ViewBindings.findChildViewById(rootView, id);
      if (rbBulk == null) {
        break missingId;
      }

      id = R.id.rbDangerousProductsNo;
      RadioButton rbDangerousProductsNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDangerousProductsNo == null) {
        break missingId;
      }

      id = R.id.rbDangerousProductsYes;
      RadioButton rbDangerousProductsYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDangerousProductsYes == null) {
        break missingId;
      }

      id = R.id.rbDriversContactMe;
      RadioButton rbDriversContactMe = ViewBindings.findChildViewById(rootView, id);
      if (rbDriversContactMe == null) {
        break missingId;
      }

      id = R.id.rbIChooseDrivers;
      RadioButton rbIChooseDrivers = ViewBindings.findChildViewById(rootView, id);
      if (rbIChooseDrivers == null) {
        break missingId;
      }

      id = R.id.rbIHaveDriver;
      RadioButton rbIHaveDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbIHaveDriver == null) {
        break missingId;
      }

      id = R.id.rbNonBulk;
      RadioButton rbNonBulk = ViewBindings.findChildViewById(rootView, id);
      if (rbNonBulk == null) {
        break missingId;
      }

      id = R.id.rbPriceBasedSafi;
      RadioButton rbPriceBasedSafi = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceBasedSafi == null) {
        break missingId;
      }

      id = R.id.rbPriceBasedTon;
      RadioButton rbPriceBasedTon = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceBasedTon == null) {
        break missingId;
      }

      id = R.id.rbProposedPrice;
      RadioButton rbProposedPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbProposedPrice == null) {
        break missingId;
      }

      id = R.id.rcCitiesList;
      RecyclerView rcCitiesList = ViewBindings.findChildViewById(rootView, id);
      if (rcCitiesList == null) {
        break missingId;
      }

      id = R.id.rcFleetsList;
      RecyclerView rcFleetsList = ViewBindings.findChildViewById(rootView, id);
      if (rcFleetsList == null) {
        break missingId;
      }

      id = R.id.rcPackingTypesList;
      RecyclerView rcPackingTypesList = ViewBindings.findChildViewById(rootView, id);
      if (rcPackingTypesList == null) {
        break missingId;
      }

      // RadioGroup is looked up like any other view; the RadioButton fields found above are not
      // linked to it in this class.
      id = R.id.rgPriceType;
      RadioGroup rgPriceType = ViewBindings.findChildViewById(rootView, id);
      if (rgPriceType == null) {
        break missingId;
      }

      id = R.id.rvDisplaySelectedFleets;
      RecyclerView rvDisplaySelectedFleets = ViewBindings.findChildViewById(rootView, id);
      if (rvDisplaySelectedFleets == null) {
        break missingId;
      }

      id = R.id.rvSearchCity;
      RecyclerView rvSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCity == null) {
        break missingId;
      }

      id = R.id.rvSelectedFleetList;
      RecyclerView rvSelectedFleetList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFleetList == null) {
        break missingId;
      }

      id = R.id.rvSelectedFleets;
      RecyclerView rvSelectedFleets = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFleets == null) {
        break missingId;
      }

      id = R.id.searchCities;
      LinearLayout searchCities = ViewBindings.findChildViewById(rootView, id);
      if (searchCities == null) {
        break missingId;
      }

      id = R.id.selectFleetNumber;
      LinearLayout selectFleetNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectFleetNumber == null) {
        break missingId;
      }

      id = R.id.selectedFleet;
      LinearLayout selectedFleet = ViewBindings.findChildViewById(rootView, id);
      if (selectedFleet == null) {
        break missingId;
      }

      id = R.id.selectedPackingType;
      LinearLayout selectedPackingType = ViewBindings.findChildViewById(rootView, id);
      if (selectedPackingType == null) {
        break missingId;
      }

      id = R.id.storeLoadInfo;
      Button storeLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeLoadInfo == null) {
        break missingId;
      }

      id = R.id.suggestedFare;
      LinearLayout suggestedFare = ViewBindings.findChildViewById(rootView, id);
      if (suggestedFare == null) {
        break missingId;
      }

      id = R.id.supplementaryInfo;
      LinearLayout supplementaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (supplementaryInfo == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // The view with id toolbar must be an androidx.appcompat.widget.Toolbar; an
      // android.widget.Toolbar with this id would fail the cast at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDateOfCargoDeclaration;
      TextView txtDateOfCargoDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOfCargoDeclaration == null) {
        break missingId;
      }

      id = R.id.txtDeliveryTime;
      TextView txtDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryTime == null) {
        break missingId;
      }

      id = R.id.txtDestinationCity;
      TextView txtDestinationCity = ViewBindings.findChildViewById(rootView, id);
      if (txtDestinationCity == null) {
        break missingId;
      }

      id = R.id.txtDischarge;
      TextView txtDischarge = ViewBindings.findChildViewById(rootView, id);
      if (txtDischarge == null) {
        break missingId;
      }

      id = R.id.txtDischargeTime;
      TextView txtDischargeTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDischargeTime == null) {
        break missingId;
      }

      id = R.id.txtDischargrTitle;
      TextView txtDischargrTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDischargrTitle == null) {
        break missingId;
      }

      id = R.id.txtFleetNumber;
      TextView txtFleetNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtFleetNumber == null) {
        break missingId;
      }

      id = R.id.txtFleetTitle;
      TextView txtFleetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFleetTitle == null) {
        break missingId;
      }

      // Looked up by R.id.txt_insurance_guide and stored as txtInsuranceGuide.
      id = R.id.txt_insurance_guide;
      TextView txtInsuranceGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceGuide == null) {
        break missingId;
      }

      id = R.id.txtLoadingDate;
      TextView txtLoadingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingDate == null) {
        break missingId;
      }

      id = R.id.txtLoadingTime;
      TextView txtLoadingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingTime == null) {
        break missingId;
      }

      id = R.id.txtLocationInfo;
      TextView txtLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationInfo == null) {
        break missingId;
      }

      id = R.id.txtOrigin;
      TextView txtOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtOrigin == null) {
        break missingId;
      }

      id = R.id.txtOriginCity;
      TextView txtOriginCity = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginCity == null) {
        break missingId;
      }

      id = R.id.txtOriginTitle;
      TextView txtOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginTitle == null) {
        break missingId;
      }

      id = R.id.txtPackingTypeTitle;
      TextView txtPackingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPackingTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtSearchButton;
      TextView txtSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchButton == null) {
        break missingId;
      }

      id = R.id.txtSearchCityTitle;
      TextView txtSearchCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCityTitle == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local in the block is non-null, which is the
      // condition the constructor's @NonNull parameters rely on.
      id = R.id.txtSelectedFleet;
      TextView txtSelectedFleet = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFleet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; it runs only
      // after every lookup succeeded, so a wrong root type is reported after, never instead of, a
      // missing child id. The argument order must match the constructor's parameter order exactly.
      return new ActivityCreateNewLoadBinding((ConstraintLayout) rootView, autoDestinationCity,
          autoOriginCity, btnAddFleetToList, btnBack, btnCurrentLocation, btnExpandCommodityInfo,
          btnExpandFleetInfo, btnExpandSupplementaryInfo, btnFromGallery, btnRemovePicture,
          btnSearchCity, btnSelectFleet, btnSelectOriginAndDischageOnMap,
          btnSetLoadingAndDischarging, btnTakePicture, cbFreeTonaj, commodityInfo, etDescription,
          etDischargeAddress, etHeight, etInsuranceAmount, etLength, etLoadingAddress, etSearchCity,
          etSearchCityName, etSenderMobileNumber, etSuggestedPrice, etTitle, etWeight,
          etWeightPerTruck, etWidth, fleetInfo, fleetsList, fragmentContainer, imgCloseSearch,
          imgFleetPic, imgLoadPic, imgLoadingAndDischargingLocation, imgPackingTypePic,
          imgRemoveDischarge, imgRemoveOrigin, imgbtnExpandCommodityInfo, imgbtnExpandFleetInfo,
          imgbtnExpandSupplementaryInfo, linearCreateNewLoad, linearOuterCity, lnlBackButton,
          lnlDischarg, lnlLoadDimensions, lnlOrigin, lnlOriginAndDischarg, lnlSearchBg,
          lnlSearchButton, lnlSelectedDischarg, lnlSelectedOrigin, map, mapView, newLoadForm,
          newLoadView, optionalItems, optionalItemsLink, packingTypesList, pbMapLoading,
          progressBarCreateNewLoad, rbAgreedPrice, rbBulk, rbDangerousProductsNo,
          rbDangerousProductsYes, rbDriversContactMe, rbIChooseDrivers, rbIHaveDriver, rbNonBulk,
          rbPriceBasedSafi, rbPriceBasedTon, rbProposedPrice, rcCitiesList, rcFleetsList,
          rcPackingTypesList, rgPriceType, rvDisplaySelectedFleets, rvSearchCity,
          rvSelectedFleetList, rvSelectedFleets, searchCities, selectFleetNumber, selectedFleet,
          selectedPackingType, storeLoadInfo, suggestedFare, supplementaryInfo, textView17,
          textView25, textView27, textView29, toolbar, txtDateOfCargoDeclaration, txtDeliveryTime,
          txtDestinationCity, txtDischarge, txtDischargeTime, txtDischargrTitle, txtFleetNumber,
          txtFleetTitle, txtInsuranceGuide, txtLoadingDate, txtLoadingTime, txtLocationInfo,
          txtOrigin, txtOriginCity, txtOriginTitle, txtPackingTypeTitle, txtSearchButton,
          txtSearchCityTitle, txtSelectedFleet);
    }
    // Reached only through a break, so id holds the constant of the first view not found.
    // getResourceName turns that int into the full resource name, including package and type, so
    // the message names the missing id readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with missing views, and the failure surfaces at bind or inflate instead of at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
