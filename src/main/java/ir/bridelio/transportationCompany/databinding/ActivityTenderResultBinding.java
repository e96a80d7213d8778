/*
 * Binds the tender-result layout: two action buttons, a status image, a toolbar and a message
 * label under a ConstraintLayout root. inflate creates the tree and hands its root to bind. bind
 * resolves the five children by id in order and constructs the instance, or throws naming the
 * first missing one.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class ActivityTenderResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetLoadInfo;

  @NonNull
  public final Button btnGoHomeResult;

  @NonNull
  public final ImageView imgStatuse;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMessage;

  private ActivityTenderResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetLoadInfo, @NonNull Button btnGoHomeResult,
      @NonNull ImageView imgStatuse, @NonNull Toolbar toolbar, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnGetLoadInfo = btnGetLoadInfo;
    this.btnGoHomeResult = btnGoHomeResult;
    this.imgStatuse = imgStatuse;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTenderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTenderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this layout's root; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_tender_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTenderResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookup order follows field order. For example, if btn_get_load_info is found and
    // btn_go_home_result is not, id holds R.id.btn_go_home_result and the remaining three views
    // are skipped.
    missingId: {
      // Layout ids here are snake-case while fields are camelCase, so btnGetLoadInfo is found in
      // the layout as btn_get_load_info.
      id = R.id.btn_get_load_info;
      Button btnGetLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLoadInfo == null) {
        break missingId;
      }

      id = R.id.btn_go_home_result;
      Button btnGoHomeResult = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHomeResult == null) {
        break missingId;
      }

      // imgStatuse keeps the same spelling in the layout id and the field.
      id = R.id.imgStatuse;
      ImageView imgStatuse = ViewBindings.findChildViewById(rootView, id);
      if (imgStatuse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded.
      return new ActivityTenderResultBinding((ConstraintLayout) rootView, btnGetLoadInfo,
          btnGoHomeResult, imgStatuse, toolbar, txtMessage);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
