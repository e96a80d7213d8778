/*
 * Binds the drivers_list layout, a root LinearLayout holding a close button and a RecyclerView of
 * driver suggestions. inflate builds the tree and delegates to bind, which requires both children
 * and throws naming the first one that is absent.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class DriversListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final RecyclerView recyclerviewDriversSuggestions;

  private DriversListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCloseDialog,
      @NonNull RecyclerView recyclerviewDriversSuggestions) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.recyclerviewDriversSuggestions = recyclerviewDriversSuggestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriversListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is never attached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriversListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is always the layout root; adding it to
    // parent is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.drivers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriversListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      // The RecyclerView is checked second, so a layout missing both views reports btnCloseDialog.
      id = R.id.recyclerview_drivers_suggestions;
      RecyclerView recyclerviewDriversSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDriversSuggestions == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DriversListBinding((LinearLayout) rootView, btnCloseDialog,
          recyclerviewDriversSuggestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
