/*
 * Holds the views of the activity_my_loads layout: a toolbar, a RecyclerView for the loads list,
 * and LinearLayout and TextView pairs under the no-load and not-authorized-user ids. inflate
 * creates the tree and delegates to bind. bind fetches the six children by id and constructs the
 * holder, or throws a NullPointerException naming the first missing id. Nothing here decides which
 * of these views is visible; the fields only expose them.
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

public final class ActivityMyLoadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearNoLoad;

  @NonNull
  public final LinearLayout linearNotAuthorizedUser;

  @NonNull
  public final RecyclerView rcvLoadsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoLoad;

  @NonNull
  public final TextView txtNotAuthorizedUser;

  private ActivityMyLoadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearNoLoad, @NonNull LinearLayout linearNotAuthorizedUser,
      @NonNull RecyclerView rcvLoadsList, @NonNull Toolbar toolbar, @NonNull TextView txtNoLoad,
      @NonNull TextView txtNotAuthorizedUser) {
    this.rootView = rootView;
    this.linearNoLoad = linearNoLoad;
    this.linearNotAuthorizedUser = linearNotAuthorizedUser;
    this.rcvLoadsList = rcvLoadsList;
    this.toolbar = toolbar;
    this.txtNoLoad = txtNoLoad;
    this.txtNotAuthorizedUser = txtNotAuthorizedUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLoadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes addView below the only attachment. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_my_loads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLoadsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // Checks run in field order, so a layout missing several views fails on whichever comes first
    // here.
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

      id = R.id.rcvLoadsList;
      RecyclerView rcvLoadsList = ViewBindings.findChildViewById(rootView, id);
      if (rcvLoadsList == null) {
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

      // The root cast runs only after all six lookups pass. A root that is not a ConstraintLayout
      // and is also missing a child therefore reports the missing child first.
      return new ActivityMyLoadsBinding((ConstraintLayout) rootView, linearNoLoad,
          linearNotAuthorizedUser, rcvLoadsList, toolbar, txtNoLoad, txtNotAuthorizedUser);
    }
    // id still holds the last value set, which is the lookup that failed. For example, a layout
    // lacking both txt_no_load and txt_not_authorized_user reports txt_no_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
