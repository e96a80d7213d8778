/*
 * Inflates or wraps the store_load_message_dialog_layout layout and exposes its close and OK
 * buttons plus message and title text views. bind finds each view by id in turn and throws on the
 * first one absent, so a returned binding always has all four.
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

public final class StoreLoadMessageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private: only bind constructs instances, and only after every lookup has
   * returned non-null.
   */
  private StoreLoadMessageDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnOk, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLoadMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is detached and the caller must
    // place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLoadMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_load_message_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLoadMessageDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its id and leaves the labeled block. For example, with btnOk absent,
    // id becomes btnOk's id and txtMessage and txtTitle are never searched.
    missingId: {
      Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        id = R.id.btnClose;
        break missingId;
      }

      Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        id = R.id.btnOk;
        break missingId;
      }

      TextView txtMessage = ViewBindings.findChildViewById(rootView, R.id.txtMessage);
      if (txtMessage == null) {
        id = R.id.txtMessage;
        break missingId;
      }

      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        id = R.id.txtTitle;
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a different root type raises
      // ClassCastException instead of the missing-view error.
      return new StoreLoadMessageDialogLayoutBinding((LinearLayout) rootView, btnClose, btnOk,
          txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
