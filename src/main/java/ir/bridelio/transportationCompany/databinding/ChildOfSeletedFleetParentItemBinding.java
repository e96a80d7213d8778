/*
 * Gives typed access to the child_of_seleted_fleet_parent_item layout: a button and a text view
 * inside a LinearLayout root that is also exposed as fleetItem. bind looks up the two children by
 * id and reuses the root itself for fleetItem, so getRoot and fleetItem return the same object.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class ChildOfSeletedFleetParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final LinearLayout fleetItem;

  @NonNull
  public final TextView txtTitle;

  private ChildOfSeletedFleetParentItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRemove, @NonNull LinearLayout fleetItem, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.fleetItem = fleetItem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildOfSeletedFleetParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOfSeletedFleetParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.child_of_seleted_fleet_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildOfSeletedFleetParentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // fleetItem is the root view itself, so it is cast rather than searched for by id; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout fleetItem = (LinearLayout) rootView;

      // id moves on to txtTitle only after btnRemove is found, so a break names whichever of the
      // two was missing first.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ChildOfSeletedFleetParentItemBinding((LinearLayout) rootView, btnRemove, fleetItem,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
