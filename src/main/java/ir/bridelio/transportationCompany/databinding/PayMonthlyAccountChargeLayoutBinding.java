/*
 * Binds the pay_monthly_account_charge_layout and exposes its button and two text views under a
 * LinearLayout root. inflate produces the root and passes it to bind. bind finds btnFormButton,
 * txtAmount and txtNumOfFreeLoads in that order, then casts the root and builds the holder. The
 * first missing ID stops the sequence and is thrown with its resource name, so callers never
 * receive a binding with a null field.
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

public final class PayMonthlyAccountChargeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. Unlike the item bindings, this root is not also exposed
   * as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFormButton;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtNumOfFreeLoads;

  private PayMonthlyAccountChargeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFormButton, @NonNull TextView txtAmount,
      @NonNull TextView txtNumOfFreeLoads) {
    this.rootView = rootView;
    this.btnFormButton = btnFormButton;
    this.txtAmount = txtAmount;
    this.txtNumOfFreeLoads = txtNumOfFreeLoads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMonthlyAccountChargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with no attachment, so the caller must add getRoot to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMonthlyAccountChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params. The following addView runs only when attachToParent is true, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pay_monthly_account_charge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMonthlyAccountChargeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves the failed ID for the
    // exception.
    missingId: {
      id = R.id.btnFormButton;
      Button btnFormButton = ViewBindings.findChildViewById(rootView, id);
      if (btnFormButton == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // Last of the three lookups. If txtAmount and txtNumOfFreeLoads are both missing, only
      // txtAmount is reported.
      id = R.id.txtNumOfFreeLoads;
      TextView txtNumOfFreeLoads = ViewBindings.findChildViewById(rootView, id);
      if (txtNumOfFreeLoads == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three children are found. A root of a different type
      // fails here with ClassCastException instead of the missing-view exception.
      return new PayMonthlyAccountChargeLayoutBinding((LinearLayout) rootView, btnFormButton,
          txtAmount, txtNumOfFreeLoads);
    }
    // getResourceName turns the integer id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
