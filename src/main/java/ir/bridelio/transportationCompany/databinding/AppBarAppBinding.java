/*
 * Gives typed access to the views of the app_bar_app layout: an AppBarLayout, a toolbar and seven
 * LinearLayout children, all under a ConstraintLayout root. Callers inflate through either
 * overload or bind an existing view. bind resolves all nine children by id in a fixed order and
 * builds the holder only when every one is present, so each looked-up field of a constructed
 * instance is non-null.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.bridelio.transportationCompany.R;

public final class AppBarAppBinding implements ViewBinding {
  /**
   * Private, and returned only by getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final LinearLayout lnlContactUsButton;

  @NonNull
  public final LinearLayout lnlCreateNewLoadButton;

  @NonNull
  public final LinearLayout lnlGuidButton;

  @NonNull
  public final LinearLayout lnlMyLoadButton;

  @NonNull
  public final LinearLayout lnlNewLoadButton;

  @NonNull
  public final LinearLayout lnlProfileButton;

  @NonNull
  public final LinearLayout lnlWalletButton;

  @NonNull
  public final Toolbar toolbar;

  private AppBarAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarMain,
      @NonNull LinearLayout lnlContactUsButton, @NonNull LinearLayout lnlCreateNewLoadButton,
      @NonNull LinearLayout lnlGuidButton, @NonNull LinearLayout lnlMyLoadButton,
      @NonNull LinearLayout lnlNewLoadButton, @NonNull LinearLayout lnlProfileButton,
      @NonNull LinearLayout lnlWalletButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.lnlContactUsButton = lnlContactUsButton;
    this.lnlCreateNewLoadButton = lnlCreateNewLoadButton;
    this.lnlGuidButton = lnlGuidButton;
    this.lnlMyLoadButton = lnlMyLoadButton;
    this.lnlNewLoadButton = lnlNewLoadButton;
    this.lnlProfileButton = lnlProfileButton;
    this.lnlWalletButton = lnlWalletButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is created without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. Attaching is done separately below so
    // that root stays the inflated layout and not the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.app_bar_app, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first of the nine lookups; a break at any of them skips the rest, so a layout without
      // lnlGuidButton is reported by that id even if later views are also gone.
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.lnlContactUsButton;
      LinearLayout lnlContactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlContactUsButton == null) {
        break missingId;
      }

      id = R.id.lnlCreateNewLoadButton;
      LinearLayout lnlCreateNewLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlCreateNewLoadButton == null) {
        break missingId;
      }

      id = R.id.lnlGuidButton;
      LinearLayout lnlGuidButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlGuidButton == null) {
        break missingId;
      }

      id = R.id.lnlMyLoadButton;
      LinearLayout lnlMyLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlMyLoadButton == null) {
        break missingId;
      }

      id = R.id.lnlNewLoadButton;
      LinearLayout lnlNewLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlNewLoadButton == null) {
        break missingId;
      }

      id = R.id.lnlProfileButton;
      LinearLayout lnlProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlProfileButton == null) {
        break missingId;
      }

      id = R.id.lnlWalletButton;
      LinearLayout lnlWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlWalletButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView assumes the bound view is a ConstraintLayout; a root of another type
      // throws ClassCastException, and only after all nine lookups succeed.
      return new AppBarAppBinding((ConstraintLayout) rootView, appbarMain, lnlContactUsButton,
          lnlCreateNewLoadButton, lnlGuidButton, lnlMyLoadButton, lnlNewLoadButton,
          lnlProfileButton, lnlWalletButton, toolbar);
    }
    // The id left over from the broken lookup is named in full through the view's resources before
    // the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
