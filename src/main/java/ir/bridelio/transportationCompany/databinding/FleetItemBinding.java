/*
 * Binds the fleet_item layout: an expand ImageButton, two images, a collapsible LinearLayout, a
 * nested RecyclerView and two text views. All of them sit under a LinearLayout root that also
 * serves as fleetItem. inflate creates the tree and passes it to bind. bind resolves each child by
 * id in declaration order, handles the root's own id by casting, and throws naming the first
 * absent id. Each binding holds the RecyclerView found in its own tree, so every inflated row has
 * a separate nested list.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class FleetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btExpand;

  /**
   * Same object as rootView; the root carries this id, so no child lookup is done for it.
   */
  @NonNull
  public final LinearLayout fleetItem;

  @NonNull
  public final ImageView imgFleetPic;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout lytExpand;

  @NonNull
  public final RecyclerView rcFleetChild;

  @NonNull
  public final TextView txtFleetTitle;

  @NonNull
  public final TextView txtNumOfRequiredDriver;

  private FleetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btExpand,
      @NonNull LinearLayout fleetItem, @NonNull ImageView imgFleetPic,
      @NonNull ImageView imgSelected, @NonNull LinearLayout lytExpand,
      @NonNull RecyclerView rcFleetChild, @NonNull TextView txtFleetTitle,
      @NonNull TextView txtNumOfRequiredDriver) {
    this.rootView = rootView;
    this.btExpand = btExpand;
    this.fleetItem = fleetItem;
    this.imgFleetPic = imgFleetPic;
    this.imgSelected = imgSelected;
    this.lytExpand = lytExpand;
    this.rcFleetChild = rcFleetChild;
    this.txtFleetTitle = txtFleetTitle;
    this.txtNumOfRequiredDriver = txtNumOfRequiredDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; attachToRoot stays false so the layout
    // root itself is returned.
    View root = inflater.inflate(R.layout.fleet_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Resource ids here use underscores (bt_expand, lyt_expand) while the fields are camelCase,
      // so each id is mapped to its field explicitly.
      id = R.id.bt_expand;
      ImageButton btExpand = ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search does not see the root; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout fleetItem = (LinearLayout) rootView;

      id = R.id.imgFleetPic;
      ImageView imgFleetPic = ViewBindings.findChildViewById(rootView, id);
      if (imgFleetPic == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.lyt_expand;
      LinearLayout lytExpand = ViewBindings.findChildViewById(rootView, id);
      if (lytExpand == null) {
        break missingId;
      }

      // The RecyclerView must exist in every inflated row; its adapter and layout manager are not
      // set by this class.
      id = R.id.rcFleetChild;
      RecyclerView rcFleetChild = ViewBindings.findChildViewById(rootView, id);
      if (rcFleetChild == null) {
        break missingId;
      }

      id = R.id.txtFleetTitle;
      TextView txtFleetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFleetTitle == null) {
        break missingId;
      }

      id = R.id.txtNumOfRequiredDriver;
      TextView txtNumOfRequiredDriver = ViewBindings.findChildViewById(rootView, id);
      if (txtNumOfRequiredDriver == null) {
        break missingId;
      }

      return new FleetItemBinding((LinearLayout) rootView, btExpand, fleetItem, imgFleetPic,
          imgSelected, lytExpand, rcFleetChild, txtFleetTitle, txtNumOfRequiredDriver);
    }
    // Only reached on a break. For example, if lyt_expand is absent, the message names that id
    // although bt_expand and both images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
