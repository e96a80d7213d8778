/*
 * Binds the fleet_control_cost_layout view tree: a support button, a clickable LinearLayout named
 * btnPackageMonthly, and four text views, all below a LinearLayout root. inflate creates the tree
 * without attaching it and optionally adds it to the parent. It then calls bind, which checks each
 * required child in declaration order. bind either returns a binding or throws naming the first
 * absent id.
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

public final class FleetControlCostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallWithSupport;

  /**
   * Typed as LinearLayout, not Button, so bind requires the view with this id to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout btnPackageMonthly;

  @NonNull
  public final TextView txtAcceptLoads;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMonthlyPrice;

  @NonNull
  public final TextView txtTitle;

  private FleetControlCostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallWithSupport, @NonNull LinearLayout btnPackageMonthly,
      @NonNull TextView txtAcceptLoads, @NonNull TextView txtMessage,
      @NonNull TextView txtMonthlyPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCallWithSupport = btnCallWithSupport;
    this.btnPackageMonthly = btnPackageMonthly;
    this.txtAcceptLoads = txtAcceptLoads;
    this.txtMessage = txtMessage;
    this.txtMonthlyPrice = txtMonthlyPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetControlCostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetControlCostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fleet_control_cost_layout, parent, false);
    // Precondition: parent is non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetControlCostLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCallWithSupport;
      Button btnCallWithSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCallWithSupport == null) {
        break missingId;
      }

      id = R.id.btnPackageMonthly;
      // Generic lookup: the type comes from the variable, so a view of another class under this id
      // throws ClassCastException here.
      LinearLayout btnPackageMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnPackageMonthly == null) {
        break missingId;
      }

      id = R.id.txtAcceptLoads;
      TextView txtAcceptLoads = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptLoads == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMonthlyPrice;
      TextView txtMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FleetControlCostLayoutBinding((LinearLayout) rootView, btnCallWithSupport,
          btnPackageMonthly, txtAcceptLoads, txtMessage, txtMonthlyPrice, txtTitle);
    }
    // Reached only after a break; id still holds the id of the failed lookup, e.g. R.id.txtMessage
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
