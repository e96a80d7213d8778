/*
 * Inflates or wraps the seleted_fleet_item layout and holds its button, image, expandable layout,
 * nested RecyclerView and four text views as final fields. The inflate overloads build the view
 * tree and hand it to bind. bind checks the ids in field order and returns a fully populated
 * instance or throws. Callers therefore get either every field non-null or no binding at all.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class SeletedFleetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemove;

  /**
   * This is the same object as the root. bind casts the root view into this field rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout fleetItem;

  @NonNull
  public final ImageView imgFleetPic;

  @NonNull
  public final LinearLayout lytExpand;

  @NonNull
  public final RecyclerView rcFleetChild;

  @NonNull
  public final TextView txtFleetTitle;

  @NonNull
  public final TextView txtNumOfFleets;

  @NonNull
  public final TextView txtNumOfSelectedFleets;

  @NonNull
  public final TextView txtSuggestedPrice;

  /**
   * The constructor is private, so instances come only from bind, after each child has been found.
   */
  private SeletedFleetItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemove,
      @NonNull LinearLayout fleetItem, @NonNull ImageView imgFleetPic,
      @NonNull LinearLayout lytExpand, @NonNull RecyclerView rcFleetChild,
      @NonNull TextView txtFleetTitle, @NonNull TextView txtNumOfFleets,
      @NonNull TextView txtNumOfSelectedFleets, @NonNull TextView txtSuggestedPrice) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.fleetItem = fleetItem;
    this.imgFleetPic = imgFleetPic;
    this.lytExpand = lytExpand;
    this.rcFleetChild = rcFleetChild;
    this.txtFleetTitle = txtFleetTitle;
    this.txtNumOfFleets = txtNumOfFleets;
    this.txtNumOfSelectedFleets = txtNumOfSelectedFleets;
    this.txtSuggestedPrice = txtSuggestedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so the layout_*
   * attributes on the layout's root are ignored.
   */
  @NonNull
  public static SeletedFleetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeletedFleetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added by hand
    // before binding.
    View root = inflater.inflate(R.layout.seleted_fleet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeletedFleetItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing id wins. If both imgFleetPic and
    // txtSuggestedPrice were absent, id would be set for imgFleetPic and the later checks would
    // never run.
    missingId: {
      Button btnRemove = ViewBindings.findChildViewById(rootView, R.id.btnRemove);
      if (btnRemove == null) {
        id = R.id.btnRemove;
        break missingId;
      }

      LinearLayout fleetItem = (LinearLayout) rootView;

      ImageView imgFleetPic = ViewBindings.findChildViewById(rootView, R.id.imgFleetPic);
      if (imgFleetPic == null) {
        id = R.id.imgFleetPic;
        break missingId;
      }

      // The field name and the id differ here: the field is lytExpand, but the id searched for is
      // lyt_expand.
      LinearLayout lytExpand = ViewBindings.findChildViewById(rootView, R.id.lyt_expand);
      if (lytExpand == null) {
        id = R.id.lyt_expand;
        break missingId;
      }

      RecyclerView rcFleetChild = ViewBindings.findChildViewById(rootView, R.id.rcFleetChild);
      if (rcFleetChild == null) {
        id = R.id.rcFleetChild;
        break missingId;
      }

      TextView txtFleetTitle = ViewBindings.findChildViewById(rootView, R.id.txtFleetTitle);
      if (txtFleetTitle == null) {
        id = R.id.txtFleetTitle;
        break missingId;
      }

      TextView txtNumOfFleets = ViewBindings.findChildViewById(rootView, R.id.txtNumOfFleets);
      if (txtNumOfFleets == null) {
        id = R.id.txtNumOfFleets;
        break missingId;
      }

      TextView txtNumOfSelectedFleets = ViewBindings.findChildViewById(rootView,
          R.id.txtNumOfSelectedFleets);
      if (txtNumOfSelectedFleets == null) {
        id = R.id.txtNumOfSelectedFleets;
        break missingId;
      }

      TextView txtSuggestedPrice = ViewBindings.findChildViewById(rootView, R.id.txtSuggestedPrice);
      if (txtSuggestedPrice == null) {
        id = R.id.txtSuggestedPrice;
        break missingId;
      }

      return new SeletedFleetItemBinding((LinearLayout) rootView, btnRemove, fleetItem, imgFleetPic,
          lytExpand, rcFleetChild, txtFleetTitle, txtNumOfFleets, txtNumOfSelectedFleets,
          txtSuggestedPrice);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for the message, and a NullPointerException is thrown so no partial binding
    // escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
