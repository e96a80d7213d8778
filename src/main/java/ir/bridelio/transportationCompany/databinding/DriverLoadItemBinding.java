/*
 * Wraps an inflated driver_load_item layout, holding typed references to its card, picture and two
 * text views so callers need no findViewById calls. Both inflate overloads end in bind. bind
 * resolves each child by id, reuses the root LinearLayout itself as suggestPriceItem, and throws
 * if any required child is absent. Once built, the binding's fields never change.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class DriverLoadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView imgPic;

  /**
   * Same object as rootView: the root layout carries this id, so bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout suggestPriceItem;

  @NonNull
  public final TextView txtDriverAppVersion;

  @NonNull
  public final TextView txtDriverInfo;

  private DriverLoadItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView imgPic, @NonNull LinearLayout suggestPriceItem,
      @NonNull TextView txtDriverAppVersion, @NonNull TextView txtDriverInfo) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imgPic = imgPic;
    this.suggestPriceItem = suggestPriceItem;
    this.txtDriverAppVersion = txtDriverAppVersion;
    this.txtDriverInfo = txtDriverInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverLoadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverLoadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout parameters without adding it. Attaching happens separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.driver_load_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverLoadItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cvItem;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the view whose id is on the root is
      // taken by casting. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout suggestPriceItem = (LinearLayout) rootView;

      id = R.id.txtDriverAppVersion;
      TextView txtDriverAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverAppVersion == null) {
        break missingId;
      }

      id = R.id.txtDriverInfo;
      TextView txtDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverInfo == null) {
        break missingId;
      }

      return new DriverLoadItemBinding((LinearLayout) rootView, cvItem, imgPic, suggestPriceItem,
          txtDriverAppVersion, txtDriverInfo);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing imgPic is
    // reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
