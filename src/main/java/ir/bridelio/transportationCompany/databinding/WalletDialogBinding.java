/*
 * Inflates or wraps the wallet_dialog layout, whose root is a ConstraintLayout, and exposes its
 * button, edit text and text view as final fields. bind resolves the three ids in order and throws
 * on the first missing one, so a returned binding never has a null field.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class WalletDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIncreaseMoney;

  @NonNull
  public final EditText edtIncreaseMoneyAmount;

  @NonNull
  public final TextView txtInventoryAmount;

  private WalletDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnIncreaseMoney, @NonNull EditText edtIncreaseMoneyAmount,
      @NonNull TextView txtInventoryAmount) {
    this.rootView = rootView;
    this.btnIncreaseMoney = btnIncreaseMoney;
    this.edtIncreaseMoneyAmount = edtIncreaseMoneyAmount;
    this.txtInventoryAmount = txtInventoryAmount;
  }

  /**
   * Returns the ConstraintLayout type rather than View, matching the cast that bind applies to the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params. addView
    // runs afterwards only when attachToParent is true, and bind then sees the same root either
    // way.
    View root = inflater.inflate(R.layout.wallet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ids use underscores, unlike the field names. For example, if btn_increase_money is
    // absent, id takes that value and neither the edit text nor the text view is searched.
    missingId: {
      Button btnIncreaseMoney = ViewBindings.findChildViewById(rootView, R.id.btn_increase_money);
      if (btnIncreaseMoney == null) {
        id = R.id.btn_increase_money;
        break missingId;
      }

      EditText edtIncreaseMoneyAmount = ViewBindings.findChildViewById(rootView,
          R.id.edt_increase_money_amount);
      if (edtIncreaseMoneyAmount == null) {
        id = R.id.edt_increase_money_amount;
        break missingId;
      }

      TextView txtInventoryAmount = ViewBindings.findChildViewById(rootView,
          R.id.txt_inventory_amount);
      if (txtInventoryAmount == null) {
        id = R.id.txt_inventory_amount;
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new WalletDialogBinding((ConstraintLayout) rootView, btnIncreaseMoney,
          edtIncreaseMoneyAmount, txtInventoryAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
