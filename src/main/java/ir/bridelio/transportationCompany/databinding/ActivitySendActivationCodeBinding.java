/*
 * Binds the activation-code layout, exposing as typed fields its send button, code input,
 * change-number and message labels, and the root layout itself. inflate builds the tree and
 * delegates to bind, which checks the required children in order and throws naming the first
 * absent one. The root appears twice: getRoot and releativeSendActivationCode return the same
 * object.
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

public final class ActivitySendActivationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendPhoneNumber;

  @NonNull
  public final EditText etCode;

  /**
   * Set by casting the root in bind, not by an id lookup, so it is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout releativeSendActivationCode;

  @NonNull
  public final TextView txtChangePhoneNumber;

  @NonNull
  public final TextView txtMessage;

  private ActivitySendActivationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendPhoneNumber, @NonNull EditText etCode,
      @NonNull ConstraintLayout releativeSendActivationCode,
      @NonNull TextView txtChangePhoneNumber, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnSendPhoneNumber = btnSendPhoneNumber;
    this.etCode = etCode;
    this.releativeSendActivationCode = releativeSendActivationCode;
    this.txtChangePhoneNumber = txtChangePhoneNumber;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_send_activation_code, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendActivationCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The order is btnSendPhoneNumber, etCode, txtChangePhoneNumber, txtMessage, and the first one
    // missing is the one reported.
    missingId: {
      id = R.id.btnSendPhoneNumber;
      Button btnSendPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by casting
      // instead. It needs no missing check, but a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout releativeSendActivationCode = (ConstraintLayout) rootView;

      id = R.id.txtChangePhoneNumber;
      TextView txtChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new ActivitySendActivationCodeBinding((ConstraintLayout) rootView, btnSendPhoneNumber,
          etCode, releativeSendActivationCode, txtChangePhoneNumber, txtMessage);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
