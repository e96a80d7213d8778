/*
 * Binds the fleet_control_packages_list layout under a LinearLayout root. Its children are a
 * support button, three package buttons, an EditText for a count, a wallet-payment row, and seven
 * text views for bank card owner, bank name, prices, card number, discount and wallet payment.
 * inflate creates the tree and hands it to bind. bind requires all thirteen children, looks them
 * up in declaration order, and throws naming the first absent id. The fields are public and final,
 * so callers read the views directly and the bound set cannot change afterwards.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class FleetControlPackagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallWithSupport;

  @NonNull
  public final Button btnPackagetOneMonth;

  @NonNull
  public final Button btnPackagetSixMonths;

  @NonNull
  public final Button btnPackagetThreeMonth;

  /**
   * Typed as EditText, so bind rejects a plain TextView under this id with ClassCastException.
   */
  @NonNull
  public final EditText etNumOfFleetControl;

  /**
   * A LinearLayout row, not a Button; its own child views are not bound by this class.
   */
  @NonNull
  public final LinearLayout lnlPayByWallet;

  @NonNull
  public final TextView txtBankCardOwner;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCalculateTotalPrice;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtFleetControlPrice;

  @NonNull
  public final TextView txtPayByWallet;

  private FleetControlPackagesListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallWithSupport, @NonNull Button btnPackagetOneMonth,
      @NonNull Button btnPackagetSixMonths, @NonNull Button btnPackagetThreeMonth,
      @NonNull EditText etNumOfFleetControl, @NonNull LinearLayout lnlPayByWallet,
      @NonNull TextView txtBankCardOwner, @NonNull TextView txtBankName,
      @NonNull TextView txtCalculateTotalPrice, @NonNull TextView txtCardNumber,
      @NonNull TextView txtDiscount, @NonNull TextView txtFleetControlPrice,
      @NonNull TextView txtPayByWallet) {
    this.rootView = rootView;
    this.btnCallWithSupport = btnCallWithSupport;
    this.btnPackagetOneMonth = btnPackagetOneMonth;
    this.btnPackagetSixMonths = btnPackagetSixMonths;
    this.btnPackagetThreeMonth = btnPackagetThreeMonth;
    this.etNumOfFleetControl = etNumOfFleetControl;
    this.lnlPayByWallet = lnlPayByWallet;
    this.txtBankCardOwner = txtBankCardOwner;
    this.txtBankName = txtBankName;
    this.txtCalculateTotalPrice = txtCalculateTotalPrice;
    this.txtCardNumber = txtCardNumber;
    this.txtDiscount = txtDiscount;
    this.txtFleetControlPrice = txtFleetControlPrice;
    this.txtPayByWallet = txtPayByWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetControlPackagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without parent: the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetControlPackagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the method can return the layout root; the optional attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fleet_control_packages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetControlPackagesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Thirteen lookups follow in the same order as the fields, and the first null ends the block
      // with id left on that view. For example, a missing txtDiscount is reported even if
      // txtFleetControlPrice is missing too.
      id = R.id.btnCallWithSupport;
      Button btnCallWithSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCallWithSupport == null) {
        break missingId;
      }

      id = R.id.btnPackagetOneMonth;
      Button btnPackagetOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPackagetOneMonth == null) {
        break missingId;
      }

      id = R.id.btnPackagetSixMonths;
      Button btnPackagetSixMonths = ViewBindings.findChildViewById(rootView, id);
      if (btnPackagetSixMonths == null) {
        break missingId;
      }

      id = R.id.btnPackagetThreeMonth;
      Button btnPackagetThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPackagetThreeMonth == null) {
        break missingId;
      }

      id = R.id.etNumOfFleetControl;
      // The lookup type is inferred from the variable, so a mismatched view class fails at this
      // assignment rather than producing null.
      EditText etNumOfFleetControl = ViewBindings.findChildViewById(rootView, id);
      if (etNumOfFleetControl == null) {
        break missingId;
      }

      id = R.id.lnlPayByWallet;
      LinearLayout lnlPayByWallet = ViewBindings.findChildViewById(rootView, id);
      if (lnlPayByWallet == null) {
        break missingId;
      }

      id = R.id.txtBankCardOwner;
      TextView txtBankCardOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtBankCardOwner == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtCalculateTotalPrice;
      TextView txtCalculateTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCalculateTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtFleetControlPrice;
      TextView txtFleetControlPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFleetControlPrice == null) {
        break missingId;
      }

      id = R.id.txtPayByWallet;
      TextView txtPayByWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtPayByWallet == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast unchecked and must be a
      // LinearLayout.
      return new FleetControlPackagesListBinding((LinearLayout) rootView, btnCallWithSupport,
          btnPackagetOneMonth, btnPackagetSixMonths, btnPackagetThreeMonth, etNumOfFleetControl,
          lnlPayByWallet, txtBankCardOwner, txtBankName, txtCalculateTotalPrice, txtCardNumber,
          txtDiscount, txtFleetControlPrice, txtPayByWallet);
    }
    // getResourceName gives the full name for the failed id, which the thrown NullPointerException
    // carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
