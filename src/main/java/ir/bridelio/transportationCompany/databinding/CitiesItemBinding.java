/*
 * Gives typed access to the cities_item layout: a LinearLayout root, also exposed as cityItem, and
 * one text view found by id. bind returns the holder when that text view exists and otherwise
 * throws with its resource name.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class CitiesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityItem;

  @NonNull
  public final TextView txtCityName;

  private CitiesItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cityItem,
      @NonNull TextView txtCityName) {
    this.rootView = rootView;
    this.cityItem = cityItem;
    this.txtCityName = txtCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps root pointing at the inflated layout, which bind
    // expects.
    View root = inflater.inflate(R.layout.cities_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitiesItemBinding bind(@NonNull View rootView) {
    // The root doubles as cityItem, so it is cast before any lookup; a root that is not a
    // LinearLayout fails here with ClassCastException rather than with the missing-view message.
    LinearLayout cityItem = (LinearLayout) rootView;

    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.txtCityName;
      TextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      return new CitiesItemBinding((LinearLayout) rootView, cityItem, txtCityName);
    }
    // Only one lookup can break, so id always holds txtCityName when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
