/*
 * Binds the fragment_new_loads layout to a holder with one final field per required view. An
 * inflate call inflates the layout and may attach it, then hands the root to bind. bind checks
 * each child in sequence and either builds the holder or throws for the first ID it cannot find.
 * The root view doubles as swipeLoadList, so the layout's root must be a SwipeRefreshLayout.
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

public final class FragmentNewLoadsBinding implements ViewBinding {
  /**
   * This is the object that getRoot returns to the caller. bind casts the same root once more for
   * swipeLoadList, so both fields point at one view.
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
  public final RecyclerView rcvLoadsListMain;

  @NonNull
  public final SwipeRefreshLayout swipeLoadList;

  @NonNull
  public final TextView txtNoLoad;

  @NonNull
  public final TextView txtNotAuthorizedUser;

  private FragmentNewLoadsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnGoToCreateNewLoadActivity, @NonNull LinearLayout linearNoLoad,
      @NonNull LinearLayout linearNotAuthorizedUser, @NonNull RecyclerView rcvLoadsListMain,
      @NonNull SwipeRefreshLayout swipeLoadList, @NonNull TextView txtNoLoad,
      @NonNull TextView txtNotAuthorizedUser) {
    this.rootView = rootView;
    this.btnGoToCreateNewLoadActivity = btnGoToCreateNewLoadActivity;
    this.linearNoLoad = linearNoLoad;
    this.linearNotAuthorizedUser = linearNotAuthorizedUser;
    this.rcvLoadsListMain = rcvLoadsListMain;
    this.swipeLoadList = swipeLoadList;
    this.txtNoLoad = txtNoLoad;
    this.txtNotAuthorizedUser = txtNotAuthorizedUser;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLoadsBinding inflate(@NonNull LayoutInflater inflater) {
    // With this overload the parent is null and nothing is attached, so the root's layout_
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, while addView decides attachment. A
    // true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_loads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLoadsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A failed search breaks here, leaving
    // that ID for the error message below.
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

      // This list is looked up under rcvLoadsList_main, not rcvLoadsList. A layout that uses only
      // the other ID fails at this step.
      id = R.id.rcvLoadsList_main;
      RecyclerView rcvLoadsListMain = ViewBindings.findChildViewById(rootView, id);
      if (rcvLoadsListMain == null) {
        break missingId;
      }

      // The root is taken as the swipe container without any search. A root of a different class
      // raises ClassCastException here rather than the missing-view exception.
      SwipeRefreshLayout swipeLoadList = (SwipeRefreshLayout) rootView;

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

      return new FragmentNewLoadsBinding((SwipeRefreshLayout) rootView, btnGoToCreateNewLoadActivity,
          linearNoLoad, linearNotAuthorizedUser, rcvLoadsListMain, swipeLoadList, txtNoLoad,
          txtNotAuthorizedUser);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The message therefore identifies the first view that was missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
