/*
 * Gives typed access to the cargo_delivery_time_layout views: a button and four radio buttons
 * under a LinearLayout root. inflate builds the view tree and passes its root to bind. bind checks
 * the five children in order and returns a holder of final references only when all are found.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class CargoDeliveryTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetDeliveryTime;

  @NonNull
  public final RadioButton rbTimeA;

  @NonNull
  public final RadioButton rbTimeB;

  @NonNull
  public final RadioButton rbTimeC;

  @NonNull
  public final RadioButton rbTimeD;

  private CargoDeliveryTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSetDeliveryTime, @NonNull RadioButton rbTimeA,
      @NonNull RadioButton rbTimeB, @NonNull RadioButton rbTimeC, @NonNull RadioButton rbTimeD) {
    this.rootView = rootView;
    this.btnSetDeliveryTime = btnSetDeliveryTime;
    this.rbTimeA = rbTimeA;
    this.rbTimeB = rbTimeB;
    this.rbTimeC = rbTimeC;
    this.rbTimeD = rbTimeD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoDeliveryTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoDeliveryTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cargo_delivery_time_layout, parent, false);
    // Attachment is done by hand so that bind gets the inflated root; this branch needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoDeliveryTimeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run from the button through rbTimeA to rbTimeD; if rbTimeB and rbTimeD are both
      // absent, the break at rbTimeB leaves its id for the message.
      id = R.id.btnSetDeliveryTime;
      Button btnSetDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDeliveryTime == null) {
        break missingId;
      }

      id = R.id.rbTimeA;
      RadioButton rbTimeA = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeA == null) {
        break missingId;
      }

      id = R.id.rbTimeB;
      RadioButton rbTimeB = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeB == null) {
        break missingId;
      }

      id = R.id.rbTimeC;
      RadioButton rbTimeC = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeC == null) {
        break missingId;
      }

      id = R.id.rbTimeD;
      RadioButton rbTimeD = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeD == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at this cast.
      return new CargoDeliveryTimeLayoutBinding((LinearLayout) rootView, btnSetDeliveryTime, rbTimeA,
          rbTimeB, rbTimeC, rbTimeD);
    }
    // The full resource name of the first missing id becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
