/*
 * Holds the views of one load_type_item row, which has an image and a title under a LinearLayout
 * root. Inflation goes through bind, which finds the image first, then takes the root as
 * loadTypeItem, then finds the title. Either lookup failing throws with the ID that was being
 * sought.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class LoadTypeItemBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same view as loadTypeItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoadTypePic;

  @NonNull
  public final LinearLayout loadTypeItem;

  @NonNull
  public final TextView txtLoadTypeTitle;

  private LoadTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoadTypePic,
      @NonNull LinearLayout loadTypeItem, @NonNull TextView txtLoadTypeTitle) {
    this.rootView = rootView;
    this.imgLoadTypePic = imgLoadTypePic;
    this.loadTypeItem = loadTypeItem;
    this.txtLoadTypeTitle = txtLoadTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and it is added to by addView when
    // attachToParent is true. In that case a null parent throws.
    View root = inflater.inflate(R.layout.load_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the current lookup so that a break reports it.
    missingId: {
      id = R.id.imgLoadTypePic;
      ImageView imgLoadTypePic = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadTypePic == null) {
        break missingId;
      }

      // Cast before the title lookup. A wrong root type therefore fails here with
      // ClassCastException, even if txtLoadTypeTitle is also absent.
      LinearLayout loadTypeItem = (LinearLayout) rootView;

      id = R.id.txtLoadTypeTitle;
      TextView txtLoadTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadTypeTitle == null) {
        break missingId;
      }

      return new LoadTypeItemBinding((LinearLayout) rootView, imgLoadTypePic, loadTypeItem,
          txtLoadTypeTitle);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
