/*
 * Exposes the views of the activity_new_loads layout as final fields: a toolbar, the
 * rcvLoadsList_main RecyclerView, a txtNumOfLoads text view, and LinearLayout and TextView pairs
 * under the no-load and not-authorized-user ids. inflate builds the tree and calls bind, which
 * looks up the seven children in field order and returns a holder, or throws a
 * NullPointerException naming the first id not found. It uses the same toolbar, linear_no_load,
 * linear_not_authorized_user, txt_no_load and txt_not_authorized_user ids as
 * ActivityMyLoadsBinding, but each binding searches only the tree it is given.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class ActivityNewLoadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearNoLoad;

  @NonNull
  public final LinearLayout linearNotAuthorizedUser;

  @NonNull
  public final RecyclerView rcvLoadsListMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoLoad;

  @NonNull
  public final TextView txtNotAuthorizedUser;

  @NonNull
  public final TextView txtNumOfLoads;

  private ActivityNewLoadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearNoLoad, @NonNull LinearLayout linearNotAuthorizedUser,
      @NonNull RecyclerView rcvLoadsListMain, @NonNull Toolbar toolbar,
      @NonNull TextView txtNoLoad, @NonNull TextView txtNotAuthorizedUser,
      @NonNull TextView txtNumOfLoads) {
    this.rootView = rootView;
    this.linearNoLoad = linearNoLoad;
    this.linearNotAuthorizedUser = linearNotAuthorizedUser;
    this.rcvLoadsListMain = rcvLoadsListMain;
    this.toolbar = toolbar;
    this.txtNoLoad = txtNoLoad;
    this.txtNotAuthorizedUser = txtNotAuthorizedUser;
    this.txtNumOfLoads = txtNumOfLoads;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is hard-coded to false, so addView below is the only attachment. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_new_loads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoadsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // The order of the checks decides which missing id gets reported.
    missingId: {
      id = R.id.linear_no_load;
      LinearLayout linearNoLoad = ViewBindings.findChildViewById(rootView, id);
      if (linearNoLoad == null) {
        break missingId;
      }

      id = R.id.linear_not_authorized_user;
      LinearLayout linearNotAuthorizedUser = ViewBindings.findChildViewById(rootView, id);
      if (linearNotAuthorizedUser == null) {
        break missingId;
      }

      id = R.id.rcvLoadsList_main;
      RecyclerView rcvLoadsListMain = ViewBindings.findChildViewById(rootView, id);
      if (rcvLoadsListMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_no_load;
      TextView txtNoLoad = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLoad == null) {
        break missingId;
      }

      id = R.id.txt_not_authorized_user;
      TextView txtNotAuthorizedUser = ViewBindings.findChildViewById(rootView, id);
      if (txtNotAuthorizedUser == null) {
        break missingId;
      }

      id = R.id.txtNumOfLoads;
      TextView txtNumOfLoads = ViewBindings.findChildViewById(rootView, id);
      if (txtNumOfLoads == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The three TextViews share a type,
      // so swapping two of them would still compile. The root cast here comes after every lookup.
      return new ActivityNewLoadsBinding((ConstraintLayout) rootView, linearNoLoad,
          linearNotAuthorizedUser, rcvLoadsListMain, toolbar, txtNoLoad, txtNotAuthorizedUser,
          txtNumOfLoads);
    }
    // For example, a layout with every view but txtNumOfLoads passes six checks and breaks at the
    // seventh with id set to R.id.txtNumOfLoads. getResourceName then puts that resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
