/*
 * Inflates or wraps the fragment_my_loads layout and keeps typed references to its views, so
 * callers use fields instead of repeated lookups. Both inflate overloads end in bind. bind looks
 * up each required child by ID in a fixed order and stops at the first one that is absent,
 * reporting that ID by resource name. The root must be a SwipeRefreshLayout, because it serves
 * both as the binding root and as the swipeLoadMyList field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class FragmentMyLoadsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as swipeLoadMyList, since bind passes the cast root
   * into both constructor slots.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnGoToCreateNewLoadActivity;

  @NonNull
  public final LinearLayout linearNoLoad;

  @NonNull
  public final LinearLayout linearNotAuthorizedUser;

  @NonNull
  public final RecyclerView rcvLoadsList;

  @NonNull
  public final SwipeRefreshLayout swipeLoadMyList;

  @NonNull
  public final TextView txtNoLoad;

  @NonNull
  public final TextView txtNotAuthorizedUser;

  private FragmentMyLoadsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnGoToCreateNewLoadActivity, @NonNull LinearLayout linearNoLoad,
      @NonNull LinearLayout linearNotAuthorizedUser, @NonNull RecyclerView rcvLoadsList,
      @NonNull SwipeRefreshLayout swipeLoadMyList, @NonNull TextView txtNoLoad,
      @NonNull TextView txtNotAuthorizedUser) {
    this.rootView = rootView;
    this.btnGoToCreateNewLoadActivity = btnGoToCreateNewLoadActivity;
    this.linearNoLoad = linearNoLoad;
    this.linearNotAuthorizedUser = linearNotAuthorizedUser;
    this.rcvLoadsList = rcvLoadsList;
    this.swipeLoadMyList = swipeLoadMyList;
    this.txtNoLoad = txtNoLoad;
    this.txtNotAuthorizedUser = txtNotAuthorizedUser;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLoadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout params are resolved
    // against the parent without attaching it. Attaching happens only in the next step, and it
    // throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_my_loads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLoadsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id still holding the ID that failed,
    // which lets the code after the block name it.
    missingId: {
      id = R.id.btnGoToCreateNewLoadActivity;
      Button btnGoToCreateNewLoadActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCreateNewLoadActivity == null) {
        break missingId;
      }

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

      // This view is not looked up, because it is the root itself. The cast throws
      // ClassCastException if the layout's root is another type, and that check runs after four
      // child lookups have already passed.
      SwipeRefreshLayout swipeLoadMyList = (SwipeRefreshLayout) rootView;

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

      return new FragmentMyLoadsBinding((SwipeRefreshLayout) rootView, btnGoToCreateNewLoadActivity,
          linearNoLoad, linearNotAuthorizedUser, rcvLoadsList, swipeLoadMyList, txtNoLoad,
          txtNotAuthorizedUser);
    }
    // Only the first missing ID is reported. For example, if linear_no_load and txt_no_load are
    // both absent, the loop breaks at linear_no_load and never reaches the other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
