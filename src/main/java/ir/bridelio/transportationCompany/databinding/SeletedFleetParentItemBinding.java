/*
 * Inflates or wraps the seleted_fleet_parent_item layout, whose root LinearLayout holds a remove
 * button, a nested RecyclerView and two text views. bind resolves the four child ids in order and
 * builds an instance only when all are present. Otherwise it throws, naming the first id missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class SeletedFleetParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemove;

  /**
   * This field points at the root itself, not a child; bind fills it with the cast root view.
   */
  @NonNull
  public final LinearLayout fleetItem;

  @NonNull
  public final RecyclerView rvFleetChild;

  @NonNull
  public final TextView txtCountOfChild;

  @NonNull
  public final TextView txtFleetTitle;

  private SeletedFleetParentItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemove,
      @NonNull LinearLayout fleetItem, @NonNull RecyclerView rvFleetChild,
      @NonNull TextView txtCountOfChild, @NonNull TextView txtFleetTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.fleetItem = fleetItem;
    this.rvFleetChild = rvFleetChild;
    this.txtCountOfChild = txtCountOfChild;
    this.txtFleetTitle = txtFleetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeletedFleetParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeletedFleetParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params matching the parent's
    // type. The explicit addView then attaches the view only if requested.
    View root = inflater.inflate(R.layout.seleted_fleet_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeletedFleetParentItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: btnRemove is checked first, then rvFleetChild, txtCountOfChild
    // and txtFleetTitle. A layout missing both btnRemove and txtFleetTitle therefore reports only
    // btnRemove.
    missingId: {
      Button btnRemove = ViewBindings.findChildViewById(rootView, R.id.btnRemove);
      if (btnRemove == null) {
        id = R.id.btnRemove;
        break missingId;
      }

      // This cast, like the one in the constructor call, throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout fleetItem = (LinearLayout) rootView;

      RecyclerView rvFleetChild = ViewBindings.findChildViewById(rootView, R.id.rvFleetChild);
      if (rvFleetChild == null) {
        id = R.id.rvFleetChild;
        break missingId;
      }

      TextView txtCountOfChild = ViewBindings.findChildViewById(rootView, R.id.txtCountOfChild);
      if (txtCountOfChild == null) {
        id = R.id.txtCountOfChild;
        break missingId;
      }

      TextView txtFleetTitle = ViewBindings.findChildViewById(rootView, R.id.txtFleetTitle);
      if (txtFleetTitle == null) {
        id = R.id.txtFleetTitle;
        break missingId;
      }

      return new SeletedFleetParentItemBinding((LinearLayout) rootView, btnRemove, fleetItem,
          rvFleetChild, txtCountOfChild, txtFleetTitle);
    }
    // This is reached only via a break, with id holding the missing view's id. Its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
