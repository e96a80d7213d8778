/*
 * Inflates or wraps the search_city_item layout and exposes its views as typed final fields. Both
 * inflate overloads end in bind, which looks up each required child by id and either builds an
 * instance holding them all or throws, naming the first id it could not find.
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

public final class SearchCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by id. bind casts the root itself into it, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout cityItem;

  @NonNull
  public final LinearLayout lnlSearchItem;

  @NonNull
  public final TextView txtCityName;

  private SearchCityItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cityItem,
      @NonNull LinearLayout lnlSearchItem, @NonNull TextView txtCityName) {
    this.rootView = rootView;
    this.cityItem = cityItem;
    this.lnlSearchItem = lnlSearchItem;
    this.txtCityName = txtCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. Attaching is then done by hand, and only when asked.
    View root = inflater.inflate(R.layout.search_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCityItemBinding bind(@NonNull View rootView) {
    LinearLayout cityItem = (LinearLayout) rootView;

    int id;
    // Each lookup that fails records its id and breaks out of this labeled block. The return
    // inside the block runs only when every lookup succeeds.
    missingId: {
      LinearLayout lnlSearchItem = ViewBindings.findChildViewById(rootView, R.id.lnlSearchItem);
      if (lnlSearchItem == null) {
        id = R.id.lnlSearchItem;
        break missingId;
      }

      TextView txtCityName = ViewBindings.findChildViewById(rootView, R.id.txtCityName);
      if (txtCityName == null) {
        id = R.id.txtCityName;
        break missingId;
      }

      return new SearchCityItemBinding((LinearLayout) rootView, cityItem, lnlSearchItem,
          txtCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
