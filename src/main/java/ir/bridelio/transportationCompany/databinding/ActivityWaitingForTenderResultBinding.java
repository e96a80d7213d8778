/*
 * Gives typed access to the views of the activity_waiting_for_tender_result layout: a button, a
 * progress bar, a toolbar and a text view under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up each child by id once and throws if any is absent. Otherwise it
 * stores the four views in final fields next to the root that getRoot returns.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class ActivityWaitingForTenderResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWaitingGoHome;

  @NonNull
  public final ProgressBar progressbarWaitingFoTender;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtWaitingForTender;

  private ActivityWaitingForTenderResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWaitingGoHome, @NonNull ProgressBar progressbarWaitingFoTender,
      @NonNull Toolbar toolbar, @NonNull TextView txtWaitingForTender) {
    this.rootView = rootView;
    this.btnWaitingGoHome = btnWaitingGoHome;
    this.progressbarWaitingFoTender = progressbarWaitingFoTender;
    this.toolbar = toolbar;
    this.txtWaitingForTender = txtWaitingForTender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingForTenderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingForTenderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would then return the parent
    // rather than the layout's own root, and bind needs the root; passing the parent still lets
    // the root get layout params that match that container.
    View root = inflater.inflate(R.layout.activity_waiting_for_tender_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingForTenderResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break carries it out; with the lookups in this
      // order, a layout lacking both the toolbar and the text view reports only the toolbar.
      id = R.id.btn_waiting_go_home;
      Button btnWaitingGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitingGoHome == null) {
        break missingId;
      }

      id = R.id.progressbar_waiting_fo_tender;
      ProgressBar progressbarWaitingFoTender = ViewBindings.findChildViewById(rootView, id);
      if (progressbarWaitingFoTender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_waiting_for_tender;
      TextView txtWaitingForTender = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitingForTender == null) {
        break missingId;
      }

      return new ActivityWaitingForTenderResultBinding((ConstraintLayout) rootView, btnWaitingGoHome,
          progressbarWaitingFoTender, toolbar, txtWaitingForTender);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
