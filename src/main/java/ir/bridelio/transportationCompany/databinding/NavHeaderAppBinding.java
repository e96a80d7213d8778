/*
 * Exposes the nav_header_app layout's image and name text through a ConstraintLayout root. inflate
 * hands the root to bind, which looks up imageView and then txtBearingName, stopping at the first
 * one missing. The root is cast only when the holder is built, so any missing child is reported
 * before a wrong root type is detected.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class NavHeaderAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the plain ID imageView, so any descendant with that ID satisfies the lookup.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtBearingName;

  private NavHeaderAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtBearingName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtBearingName = txtBearingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching happens afterwards through addView when
    // attachToParent is true. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderAppBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to the ID being sought.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtBearingName;
      TextView txtBearingName = ViewBindings.findChildViewById(rootView, id);
      if (txtBearingName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both children are found. A root of another
      // type throws ClassCastException at this point.
      return new NavHeaderAppBinding((ConstraintLayout) rootView, imageView, txtBearingName);
    }
    // For example, if imageView is absent, txtBearingName is never searched and the message names
    // imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
