/*
 * Collects typed references to the views of the activity_load_info layout so screen code can read
 * fields instead of searching the view tree itself. Both inflate overloads turn that layout into a
 * view tree and pass its root to bind. bind looks up each required id in a fixed sequence and
 * calls the private constructor only after all of them succeed, so an instance exists only when
 * all its view fields were found. When a lookup returns null, bind stops at that id and throws a
 * NullPointerException carrying the id's resource name. A root that is not a ConstraintLayout
 * fails at the final cast instead. Apart from these final references the class holds no state, and
 * getRoot hands back the inflated root.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.library.bubbleview.BubbleTextView;

import ir.bridelio.transportationCompany.R;

import org.osmdroid.views.MapView;

/**
 * The class is final and its constructor is private, so instances come only from bind, directly or
 * through inflate, and callers cannot build one with views left out.
 */
public final class ActivityLoadInfoBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed through getRoot to satisfy the ViewBinding
   * interface; its declared type must agree with the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddFleetToList;

  @NonNull
  public final Button btnAddRequestedFleet;

  @NonNull
  public final Button btnCallSenderMobileNumber;

  @NonNull
  public final Button btnChangeStatusToOnLoading;

  @NonNull
  public final Button btnChangeTheStatusToCarriage;

  @NonNull
  public final Button btnChangeTheStatusToDischarge;

  @NonNull
  public final Button btnDriversList;

  /**
   * Held as a LinearLayout despite its prefix, because the field type follows the view class used
   * in the layout; a click listener can still be set on it as on any View, but Button-specific
   * methods are not available without a cast.
   */
  @NonNull
  public final LinearLayout btnDriversLocations;

  @NonNull
  public final Button btnEditLoad;

  @NonNull
  public final Button btnGotoTender;

  @NonNull
  public final Button btnMoreInfo;

  @NonNull
  public final Button btnRemoveLoad;

  @NonNull
  public final Button btnSelectDriver;

  @NonNull
  public final Button btnShowDriverInfo;

  @NonNull
  public final Button btnStorePrice;

  /**
   * Typed as TextView rather than Button, so the layout element decides the type and the name's
   * prefix does not.
   */
  @NonNull
  public final TextView btnTermsAndConditions;

  @NonNull
  public final LinearLayout displayAddFleetForm;

  /**
   * The EditText fields expose what the user typed through getText, which returns an Editable; the
   * binding does no parsing or validation of that text.
   */
  @NonNull
  public final EditText etFleetNumber;

  @NonNull
  public final EditText etSuggestedPrice;

  @NonNull
  public final EditText etSuggestedPriceForDriver;

  @NonNull
  public final EditText etTransportationCoDescription;

  @NonNull
  public final LinearLayout fleetsList;

  @NonNull
  public final ImageView imgFleetPic;

  @NonNull
  public final ImageView imgLoadPic;

  @NonNull
  public final ImageView imgStatusInfo;

  @NonNull
  public final LinearLayout lnlBearingName;

  @NonNull
  public final LinearLayout lnlLoadType;

  @NonNull
  public final LinearLayout lnlLoadWeight;

  @NonNull
  public final LinearLayout lnlLoadWeightPerTruck;

  @NonNull
  public final LinearLayout lnlPic;

  /**
   * A ScrollView accepts only one direct child, so whatever it scrolls must sit inside a single
   * container in the layout; the same rule applies to suggestPriceInfo.
   */
  @NonNull
  public final ScrollView loadInfo;

  /**
   * An osmdroid MapView; the binding only hands it out, and does no map setup such as tile source,
   * zoom, centre, or forwarding of lifecycle calls like onResume and onPause.
   */
  @NonNull
  public final MapView map;

  /**
   * A plain ProgressBar whose visibility is never touched here, so it starts in whatever state the
   * layout declares.
   */
  @NonNull
  public final ProgressBar pbMapLoading;

  /**
   * The two RadioButton fields are found separately by id; whether checking one clears the other
   * depends on the layout placing both in one RadioGroup, which this class neither checks nor
   * enforces.
   */
  @NonNull
  public final RadioButton rbAgreedPrice;

  @NonNull
  public final RadioButton rbProposedPrice;

  /**
   * The RecyclerView fields show nothing until an adapter and a LayoutManager are set on them, and
   * this binding sets neither.
   */
  @NonNull
  public final RecyclerView rcFleetsList;

  @NonNull
  public final RecyclerView rvDisplaySelectedFleetList;

  /**
   * Each RecyclerView field is a separate view instance, so an adapter or LayoutManager given to
   * one has no effect on the others.
   */
  @NonNull
  public final RecyclerView rvSelectedFleetByTransportationCompany;

  @NonNull
  public final RecyclerView rvSelectedFleetList;

  @NonNull
  public final LinearLayout selectedFleet;

  @NonNull
  public final LinearLayout sendPriceForm;

  /**
   * TableRow fields are plain containers; making one GONE or INVISIBLE also hides every view the
   * layout nests inside it.
   */
  @NonNull
  public final TableRow senderPhoneNumberInfo;

  @NonNull
  public final LinearLayout suggestPriceForm;

  @NonNull
  public final ScrollView suggestPriceInfo;

  @NonNull
  public final TableRow tableRowDriverName;

  @NonNull
  public final TextView textLoadInfoText;

  /**
   * The field name mirrors the id R.id.textView9 that bind searches for, and the two must stay in
   * step for the lookup to find the view.
   */
  @NonNull
  public final TextView textView9;

  /**
   * This is the androidx.appcompat Toolbar rather than android.widget.Toolbar, and it is the type
   * AppCompatActivity.setSupportActionBar accepts; a framework Toolbar under this id would fail
   * the cast when bind assigns it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TableRow trLoadTitleItem;

  @NonNull
  public final TextView txtDangerousProducts;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDischargeAddress;

  @NonNull
  public final TextView txtDriver;

  @NonNull
  public final TextView txtFleetList;

  @NonNull
  public final TextView txtFleetRequestMessage;

  @NonNull
  public final TextView txtFleetTitle;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtLoadMode;

  @NonNull
  public final TextView txtLoadStatusMessage;

  @NonNull
  public final TextView txtLoadType;

  @NonNull
  public final TextView txtLoadTypeDimensions;

  @NonNull
  public final TextView txtLoadWeight;

  @NonNull
  public final TextView txtLoadWeightPerTruck;

  @NonNull
  public final TextView txtLoadingAddress;

  @NonNull
  public final TextView txtLoadingDate;

  @NonNull
  public final TextView txtLoadingTime;

  @NonNull
  public final TextView txtPackingTypeTitle;

  @NonNull
  public final TextView txtPriceBased;

  @NonNull
  public final TextView txtSenderPhoneNumber;

  @NonNull
  public final TextView txtStatus;

  /**
   * Typed as BubbleTextView from the bubbleview library, so the layout must use that class or a
   * subclass for this id; a plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final BubbleTextView txtStatusInfo;

  @NonNull
  public final TextView txtSuggestedPrice;

  @NonNull
  public final TextView txtSuggestionPriceText;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtTextPrice1;

  @NonNull
  public final TextView txtTextPrice2;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtTrafficCargo;

  @NonNull
  public final TextView txtTransportationCoSuggestedPrice;

  @NonNull
  public final TextView txtTransportationCompanyName;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final TextView txtWidth;

  /**
   * Parameters come in the same order as the fields are declared and as bind passes its locals.
   * Adding or removing a view means changing the field, this parameter list, the assignment, the
   * lookup and the constructor call together. Many parameters share a type, such as TextView, so
   * an argument slipped one place still compiles and silently binds the wrong view to a field.
   */
  private ActivityLoadInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddFleetToList,
      @NonNull Button btnAddRequestedFleet, @NonNull Button btnCallSenderMobileNumber,
      @NonNull Button btnChangeStatusToOnLoading, @NonNull Button btnChangeTheStatusToCarriage,
      @NonNull Button btnChangeTheStatusToDischarge, @NonNull Button btnDriversList,
      @NonNull LinearLayout btnDriversLocations, @NonNull Button btnEditLoad,
      @NonNull Button btnGotoTender, @NonNull Button btnMoreInfo, @NonNull Button btnRemoveLoad,
      @NonNull Button btnSelectDriver, @NonNull Button btnShowDriverInfo,
      @NonNull Button btnStorePrice, @NonNull TextView btnTermsAndConditions,
      @NonNull LinearLayout displayAddFleetForm, @NonNull EditText etFleetNumber,
      @NonNull EditText etSuggestedPrice, @NonNull EditText etSuggestedPriceForDriver,
      @NonNull EditText etTransportationCoDescription, @NonNull LinearLayout fleetsList,
      @NonNull ImageView imgFleetPic, @NonNull ImageView imgLoadPic, @NonNull ImageView imgStatusInfo,
      @NonNull LinearLayout lnlBearingName, @NonNull LinearLayout lnlLoadType,
      @NonNull LinearLayout lnlLoadWeight, @NonNull LinearLayout lnlLoadWeightPerTruck,
      @NonNull LinearLayout lnlPic, @NonNull ScrollView loadInfo, @NonNull MapView map,
      @NonNull ProgressBar pbMapLoading, @NonNull RadioButton rbAgreedPrice,
      @NonNull RadioButton rbProposedPrice, @NonNull RecyclerView rcFleetsList,
      @NonNull RecyclerView rvDisplaySelectedFleetList,
      @NonNull RecyclerView rvSelectedFleetByTransportationCompany,
      @NonNull RecyclerView rvSelectedFleetList, @NonNull LinearLayout selectedFleet,
      @NonNull LinearLayout sendPriceForm, @NonNull TableRow senderPhoneNumberInfo,
      @NonNull LinearLayout suggestPriceForm, @NonNull ScrollView suggestPriceInfo,
      @NonNull TableRow tableRowDriverName, @NonNull TextView textLoadInfoText,
      @NonNull TextView textView9, @NonNull Toolbar toolbar, @NonNull TableRow trLoadTitleItem,
      @NonNull TextView txtDangerousProducts, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtDischargeAddress,
      @NonNull TextView txtDriver, @NonNull TextView txtFleetList,
      @NonNull TextView txtFleetRequestMessage, @NonNull TextView txtFleetTitle,
      @NonNull TextView txtFrom, @NonNull TextView txtHeight, @NonNull TextView txtLength,
      @NonNull TextView txtLoadMode, @NonNull TextView txtLoadStatusMessage,
      @NonNull TextView txtLoadType, @NonNull TextView txtLoadTypeDimensions,
      @NonNull TextView txtLoadWeight, @NonNull TextView txtLoadWeightPerTruck,
      @NonNull TextView txtLoadingAddress, @NonNull TextView txtLoadingDate,
      @NonNull TextView txtLoadingTime, @NonNull TextView txtPackingTypeTitle,
      @NonNull TextView txtPriceBased, @NonNull TextView txtSenderPhoneNumber,
      @NonNull TextView txtStatus, @NonNull BubbleTextView txtStatusInfo,
      @NonNull TextView txtSuggestedPrice, @NonNull TextView txtSuggestionPriceText,
      @NonNull TextView txtText, @NonNull TextView txtTextPrice1, @NonNull TextView txtTextPrice2,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull TextView txtTitle1,
      @NonNull TextView txtTo, @NonNull TextView txtTrafficCargo,
      @NonNull TextView txtTransportationCoSuggestedPrice,
      @NonNull TextView txtTransportationCompanyName, @NonNull TextView txtWeight,
      @NonNull TextView txtWidth) {
    // Only references are stored; the views stay part of the inflated tree, so holding the binding
    // keeps that whole tree reachable.
    this.rootView = rootView;
    this.btnAddFleetToList = btnAddFleetToList;
    this.btnAddRequestedFleet = btnAddRequestedFleet;
    this.btnCallSenderMobileNumber = btnCallSenderMobileNumber;
    this.btnChangeStatusToOnLoading = btnChangeStatusToOnLoading;
    this.btnChangeTheStatusToCarriage = btnChangeTheStatusToCarriage;
    this.btnChangeTheStatusToDischarge = btnChangeTheStatusToDischarge;
    this.btnDriversList = btnDriversList;
    this.btnDriversLocations = btnDriversLocations;
    this.btnEditLoad = btnEditLoad;
    this.btnGotoTender = btnGotoTender;
    this.btnMoreInfo = btnMoreInfo;
    this.btnRemoveLoad = btnRemoveLoad;
    this.btnSelectDriver = btnSelectDriver;
    this.btnShowDriverInfo = btnShowDriverInfo;
    this.btnStorePrice = btnStorePrice;
    this.btnTermsAndConditions = btnTermsAndConditions;
    this.displayAddFleetForm = displayAddFleetForm;
    this.etFleetNumber = etFleetNumber;
    this.etSuggestedPrice = etSuggestedPrice;
    this.etSuggestedPriceForDriver = etSuggestedPriceForDriver;
    this.etTransportationCoDescription = etTransportationCoDescription;
    this.fleetsList = fleetsList;
    this.imgFleetPic = imgFleetPic;
    this.imgLoadPic = imgLoadPic;
    this.imgStatusInfo = imgStatusInfo;
    this.lnlBearingName = lnlBearingName;
    this.lnlLoadType = lnlLoadType;
    this.lnlLoadWeight = lnlLoadWeight;
    this.lnlLoadWeightPerTruck = lnlLoadWeightPerTruck;
    this.lnlPic = lnlPic;
    this.loadInfo = loadInfo;
    this.map = map;
    this.pbMapLoading = pbMapLoading;
    this.rbAgreedPrice = rbAgreedPrice;
    this.rbProposedPrice = rbProposedPrice;
    this.rcFleetsList = rcFleetsList;
    this.rvDisplaySelectedFleetList = rvDisplaySelectedFleetList;
    this.rvSelectedFleetByTransportationCompany = rvSelectedFleetByTransportationCompany;
    this.rvSelectedFleetList = rvSelectedFleetList;
    this.selectedFleet = selectedFleet;
    this.sendPriceForm = sendPriceForm;
    this.senderPhoneNumberInfo = senderPhoneNumberInfo;
    this.suggestPriceForm = suggestPriceForm;
    this.suggestPriceInfo = suggestPriceInfo;
    this.tableRowDriverName = tableRowDriverName;
    this.textLoadInfoText = textLoadInfoText;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.trLoadTitleItem = trLoadTitleItem;
    this.txtDangerousProducts = txtDangerousProducts;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtDischargeAddress = txtDischargeAddress;
    this.txtDriver = txtDriver;
    this.txtFleetList = txtFleetList;
    this.txtFleetRequestMessage = txtFleetRequestMessage;
    this.txtFleetTitle = txtFleetTitle;
    this.txtFrom = txtFrom;
    this.txtHeight = txtHeight;
    this.txtLength = txtLength;
    this.txtLoadMode = txtLoadMode;
    this.txtLoadStatusMessage = txtLoadStatusMessage;
    this.txtLoadType = txtLoadType;
    this.txtLoadTypeDimensions = txtLoadTypeDimensions;
    this.txtLoadWeight = txtLoadWeight;
    this.txtLoadWeightPerTruck = txtLoadWeightPerTruck;
    this.txtLoadingAddress = txtLoadingAddress;
    this.txtLoadingDate = txtLoadingDate;
    this.txtLoadingTime = txtLoadingTime;
    this.txtPackingTypeTitle = txtPackingTypeTitle;
    this.txtPriceBased = txtPriceBased;
    this.txtSenderPhoneNumber = txtSenderPhoneNumber;
    this.txtStatus = txtStatus;
    this.txtStatusInfo = txtStatusInfo;
    this.txtSuggestedPrice = txtSuggestedPrice;
    this.txtSuggestionPriceText = txtSuggestionPriceText;
    this.txtText = txtText;
    this.txtTextPrice1 = txtTextPrice1;
    this.txtTextPrice2 = txtTextPrice2;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
    this.txtTo = txtTo;
    this.txtTrafficCargo = txtTrafficCargo;
    this.txtTransportationCoSuggestedPrice = txtTransportationCoSuggestedPrice;
    this.txtTransportationCompanyName = txtTransportationCompanyName;
    this.txtWeight = txtWeight;
    this.txtWidth = txtWidth;
  }

  /**
   * Returns the ConstraintLayout that bind received, with no further lookup; this is the view to
   * install as screen content or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same instance on every call, since rootView is final.
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root element's layout_ attributes
   * into LayoutParams at this point; whoever later attaches the root supplies or generates them.
   */
  @NonNull
  public static ActivityLoadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here, because with a null parent the other overload would
    // otherwise call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build the root's LayoutParams from the layout even
   * though attachment happens separately below; attachToParent true needs a non-null parent, since
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityLoadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs as its search root and as the binding's root.
    View root = inflater.inflate(R.layout.activity_load_info, parent, false);
    // Attaching by hand after inflation places the root just as LayoutInflater would, while
    // keeping the root reference for bind.
    if (attachToParent) {
      // addView reuses the LayoutParams produced during inflation from parent, so the root's
      // layout_ attributes take effect inside parent.
      parent.addView(root);
    }
    // Lookups run after any attachment, which does not change their result because they search
    // only inside root.
    return bind(root);
  }

  /**
   * Accepts any root that contains views with all the ids below and is itself a ConstraintLayout.
   * findChildViewById returns a generic View subtype, so each assignment to a typed local carries
   * a cast; a view of an unrelated class under one of these ids throws ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public static ActivityLoadInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path
    // with a single break, keeping the success path a straight sequence without nested ifs.
    missingId: {
      // id is assigned before each lookup and declared outside the block, so after a break it
      // still holds the id that failed and stays in scope for the error message.
      id = R.id.btnAddFleetToList;
      // findChildViewById searches the views inside rootView, not rootView itself, and returns
      // null when no view carries the id.
      Button btnAddFleetToList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFleetToList == null) {
        break missingId;
      }

      id = R.id.btnAddRequestedFleet;
      Button btnAddRequestedFleet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRequestedFleet == null) {
        break missingId;
      }

      id = R.id.btnCallSenderMobileNumber;
      Button btnCallSenderMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSenderMobileNumber == null) {
        break missingId;
      }

      id = R.id.btnChangeStatusToOnLoading;
      Button btnChangeStatusToOnLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatusToOnLoading == null) {
        break missingId;
      }

      id = R.id.btnChangeTheStatusToCarriage;
      Button btnChangeTheStatusToCarriage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTheStatusToCarriage == null) {
        break missingId;
      }

      id = R.id.btnChangeTheStatusToDischarge;
      Button btnChangeTheStatusToDischarge = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTheStatusToDischarge == null) {
        break missingId;
      }

      id = R.id.btnDriversList;
      Button btnDriversList = ViewBindings.findChildViewById(rootView, id);
      if (btnDriversList == null) {
        break missingId;
      }

      id = R.id.btnDriversLocations;
      LinearLayout btnDriversLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnDriversLocations == null) {
        break missingId;
      }

      id = R.id.btnEditLoad;
      Button btnEditLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLoad == null) {
        break missingId;
      }

      id = R.id.btnGotoTender;
      Button btnGotoTender = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoTender == null) {
        break missingId;
      }

      id = R.id.btnMoreInfo;
      Button btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.btnRemoveLoad;
      Button btnRemoveLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLoad == null) {
        break missingId;
      }

      id = R.id.btnSelectDriver;
      Button btnSelectDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDriver == null) {
        break missingId;
      }

      id = R.id.btnShowDriverInfo;
      Button btnShowDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDriverInfo == null) {
        break missingId;
      }

      id = R.id.btnStorePrice;
      Button btnStorePrice = ViewBindings.findChildViewById(rootView, id);
      if (btnStorePrice == null) {
        break missingId;
      }

      // The check is on class only, so a Button here would also pass, because Button extends
      // TextView.
      id = R.id.btnTermsAndConditions;
      TextView btnTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.displayAddFleetForm;
      LinearLayout displayAddFleetForm = ViewBindings.findChildViewById(rootView, id);
      if (displayAddFleetForm == null) {
        break missingId;
      }

      id = R.id.etFleetNumber;
      EditText etFleetNumber = ViewBindings.findChildViewById(rootView, id);
      if (etFleetNumber == null) {
        break missingId;
      }

      id = R.id.etSuggestedPrice;
      EditText etSuggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestedPrice == null) {
        break missingId;
      }

      id = R.id.etSuggestedPriceForDriver;
      EditText etSuggestedPriceForDriver = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestedPriceForDriver == null) {
        break missingId;
      }

      id = R.id.etTransportationCoDescription;
      EditText etTransportationCoDescription = ViewBindings.findChildViewById(rootView, id);
      if (etTransportationCoDescription == null) {
        break missingId;
      }

      id = R.id.fleetsList;
      LinearLayout fleetsList = ViewBindings.findChildViewById(rootView, id);
      if (fleetsList == null) {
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

      id = R.id.imgStatusInfo;
      ImageView imgStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusInfo == null) {
        break missingId;
      }

      id = R.id.lnlBearingName;
      LinearLayout lnlBearingName = ViewBindings.findChildViewById(rootView, id);
      if (lnlBearingName == null) {
        break missingId;
      }

      id = R.id.lnlLoadType;
      LinearLayout lnlLoadType = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadType == null) {
        break missingId;
      }

      id = R.id.lnlLoadWeight;
      LinearLayout lnlLoadWeight = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadWeight == null) {
        break missingId;
      }

      id = R.id.lnlLoadWeightPerTruck;
      LinearLayout lnlLoadWeightPerTruck = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoadWeightPerTruck == null) {
        break missingId;
      }

      id = R.id.lnlPic;
      LinearLayout lnlPic = ViewBindings.findChildViewById(rootView, id);
      if (lnlPic == null) {
        break missingId;
      }

      id = R.id.loadInfo;
      ScrollView loadInfo = ViewBindings.findChildViewById(rootView, id);
      if (loadInfo == null) {
        break missingId;
      }

      // The MapView was already constructed while the layout was inflated; this lookup only
      // retrieves that instance.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pbMapLoading;
      ProgressBar pbMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbMapLoading == null) {
        break missingId;
      }

      id = R.id.rbAgreedPrice;
      RadioButton rbAgreedPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreedPrice == null) {
        break missingId;
      }

      id = R.id.rbProposedPrice;
      RadioButton rbProposedPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbProposedPrice == null) {
        break missingId;
      }

      id = R.id.rcFleetsList;
      RecyclerView rcFleetsList = ViewBindings.findChildViewById(rootView, id);
      if (rcFleetsList == null) {
        break missingId;
      }

      id = R.id.rvDisplaySelectedFleetList;
      RecyclerView rvDisplaySelectedFleetList = ViewBindings.findChildViewById(rootView, id);
      if (rvDisplaySelectedFleetList == null) {
        break missingId;
      }

      id = R.id.rvSelectedFleetByTransportationCompany;
      RecyclerView rvSelectedFleetByTransportationCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFleetByTransportationCompany == null) {
        break missingId;
      }

      id = R.id.rvSelectedFleetList;
      RecyclerView rvSelectedFleetList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFleetList == null) {
        break missingId;
      }

      id = R.id.selectedFleet;
      LinearLayout selectedFleet = ViewBindings.findChildViewById(rootView, id);
      if (selectedFleet == null) {
        break missingId;
      }

      id = R.id.sendPriceForm;
      LinearLayout sendPriceForm = ViewBindings.findChildViewById(rootView, id);
      if (sendPriceForm == null) {
        break missingId;
      }

      id = R.id.senderPhoneNumberInfo;
      TableRow senderPhoneNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (senderPhoneNumberInfo == null) {
        break missingId;
      }

      id = R.id.suggestPriceForm;
      LinearLayout suggestPriceForm = ViewBindings.findChildViewById(rootView, id);
      if (suggestPriceForm == null) {
        break missingId;
      }

      id = R.id.suggestPriceInfo;
      ScrollView suggestPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (suggestPriceInfo == null) {
        break missingId;
      }

      id = R.id.tableRowDriverName;
      TableRow tableRowDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tableRowDriverName == null) {
        break missingId;
      }

      id = R.id.textLoadInfoText;
      TextView textLoadInfoText = ViewBindings.findChildViewById(rootView, id);
      if (textLoadInfoText == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The local has the androidx Toolbar type, so a framework Toolbar under this id fails at
      // this assignment even though the id is present.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trLoadTitleItem;
      TableRow trLoadTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (trLoadTitleItem == null) {
        break missingId;
      }

      id = R.id.txtDangerousProducts;
      TextView txtDangerousProducts = ViewBindings.findChildViewById(rootView, id);
      if (txtDangerousProducts == null) {
        break missingId;
      }

      // Lookups stop at the first null, so the reported id depends on this order: if txtDate and
      // txtWidth are both absent, id holds R.id.txtDate when the break runs, txtWidth is never
      // searched, and the message names txtDate only.
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDischargeAddress;
      TextView txtDischargeAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDischargeAddress == null) {
        break missingId;
      }

      id = R.id.txtDriver;
      TextView txtDriver = ViewBindings.findChildViewById(rootView, id);
      if (txtDriver == null) {
        break missingId;
      }

      id = R.id.txtFleetList;
      TextView txtFleetList = ViewBindings.findChildViewById(rootView, id);
      if (txtFleetList == null) {
        break missingId;
      }

      id = R.id.txtFleetRequestMessage;
      TextView txtFleetRequestMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtFleetRequestMessage == null) {
        break missingId;
      }

      id = R.id.txtFleetTitle;
      TextView txtFleetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFleetTitle == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtLength;
      TextView txtLength = ViewBindings.findChildViewById(rootView, id);
      if (txtLength == null) {
        break missingId;
      }

      id = R.id.txtLoadMode;
      TextView txtLoadMode = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMode == null) {
        break missingId;
      }

      id = R.id.txtLoadStatusMessage;
      TextView txtLoadStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadStatusMessage == null) {
        break missingId;
      }

      id = R.id.txtLoadType;
      TextView txtLoadType = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadType == null) {
        break missingId;
      }

      id = R.id.txtLoadTypeDimensions;
      TextView txtLoadTypeDimensions = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadTypeDimensions == null) {
        break missingId;
      }

      id = R.id.txtLoadWeight;
      TextView txtLoadWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadWeight == null) {
        break missingId;
      }

      id = R.id.txtLoadWeightPerTruck;
      TextView txtLoadWeightPerTruck = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadWeightPerTruck == null) {
        break missingId;
      }

      id = R.id.txtLoadingAddress;
      TextView txtLoadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingAddress == null) {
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

      id = R.id.txtPackingTypeTitle;
      TextView txtPackingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPackingTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtPriceBased;
      TextView txtPriceBased = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceBased == null) {
        break missingId;
      }

      id = R.id.txtSenderPhoneNumber;
      TextView txtSenderPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Assignment to BubbleTextView succeeds only if the view under txtStatusInfo is that library
      // class or a subclass.
      id = R.id.txtStatusInfo;
      BubbleTextView txtStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusInfo == null) {
        break missingId;
      }

      id = R.id.txtSuggestedPrice;
      TextView txtSuggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestedPrice == null) {
        break missingId;
      }

      id = R.id.txtSuggestionPriceText;
      TextView txtSuggestionPriceText = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestionPriceText == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txtTextPrice1;
      TextView txtTextPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTextPrice1 == null) {
        break missingId;
      }

      id = R.id.txtTextPrice2;
      TextView txtTextPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTextPrice2 == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtTrafficCargo;
      TextView txtTrafficCargo = ViewBindings.findChildViewById(rootView, id);
      if (txtTrafficCargo == null) {
        break missingId;
      }

      id = R.id.txtTransportationCoSuggestedPrice;
      TextView txtTransportationCoSuggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTransportationCoSuggestedPrice == null) {
        break missingId;
      }

      id = R.id.txtTransportationCompanyName;
      TextView txtTransportationCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtTransportationCompanyName == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // Last lookup; getting past it means every id above resolved to a non-null view of a
      // compatible class.
      id = R.id.txtWidth;
      TextView txtWidth = ViewBindings.findChildViewById(rootView, id);
      if (txtWidth == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another class throws
      // ClassCastException here instead of a missing-view error. Argument order must match the
      // constructor's parameter order exactly.
      return new ActivityLoadInfoBinding((ConstraintLayout) rootView, btnAddFleetToList,
          btnAddRequestedFleet, btnCallSenderMobileNumber, btnChangeStatusToOnLoading,
          btnChangeTheStatusToCarriage, btnChangeTheStatusToDischarge, btnDriversList,
          btnDriversLocations, btnEditLoad, btnGotoTender, btnMoreInfo, btnRemoveLoad,
          btnSelectDriver, btnShowDriverInfo, btnStorePrice, btnTermsAndConditions,
          displayAddFleetForm, etFleetNumber, etSuggestedPrice, etSuggestedPriceForDriver,
          etTransportationCoDescription, fleetsList, imgFleetPic, imgLoadPic, imgStatusInfo,
          lnlBearingName, lnlLoadType, lnlLoadWeight, lnlLoadWeightPerTruck, lnlPic, loadInfo, map,
          pbMapLoading, rbAgreedPrice, rbProposedPrice, rcFleetsList, rvDisplaySelectedFleetList,
          rvSelectedFleetByTransportationCompany, rvSelectedFleetList, selectedFleet, sendPriceForm,
          senderPhoneNumberInfo, suggestPriceForm, suggestPriceInfo, tableRowDriverName,
          textLoadInfoText, textView9, toolbar, trLoadTitleItem, txtDangerousProducts, txtDate,
          txtDescription, txtDischargeAddress, txtDriver, txtFleetList, txtFleetRequestMessage,
          txtFleetTitle, txtFrom, txtHeight, txtLength, txtLoadMode, txtLoadStatusMessage,
          txtLoadType, txtLoadTypeDimensions, txtLoadWeight, txtLoadWeightPerTruck,
          txtLoadingAddress, txtLoadingDate, txtLoadingTime, txtPackingTypeTitle, txtPriceBased,
          txtSenderPhoneNumber, txtStatus, txtStatusInfo, txtSuggestedPrice, txtSuggestionPriceText,
          txtText, txtTextPrice1, txtTextPrice2, txtTime, txtTitle, txtTitle1, txtTo, txtTrafficCargo,
          txtTransportationCoSuggestedPrice, txtTransportationCompanyName, txtWeight, txtWidth);
    }
    // Reached only through a break, with id holding the value of the failed lookup.
    // getResourceName turns it into a string of the form package:type/entry, such as one ending in
    // id/txtDate, and throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or none;
    // concat joins the fixed prefix and the resource name into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
