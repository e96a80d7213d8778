/*
 * Binds the menu_swich layout, whose only view is its SwitchCompat root, so there are no child
 * lookups.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ir.bridelio.transportationCompany.R;

public final class MenuSwichBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  private MenuSwichBinding(@NonNull SwitchCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSwichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSwichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent while attachment is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_swich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSwichBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-ID lookups that other bindings use. A null root fails
    // here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a SwitchCompat.
    return new MenuSwichBinding((SwitchCompat) rootView);
  }
}
