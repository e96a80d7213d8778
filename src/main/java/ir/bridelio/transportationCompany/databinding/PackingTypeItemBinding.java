/*
 * Wraps one packing_type_item row that holds an image and a title. The LinearLayout root is also
 * exposed as packingTypeItem. bind resolves the image, then the root, then the title, and throws
 * for the first ID it cannot find. inflate always goes through bind, so a binding returned from
 * either path has every field non-null.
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

public final class PackingTypeItemBinding implements ViewBinding {
  /**
   * The same view as packingTypeItem; getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPackingTypePic;

  @NonNull
  public final LinearLayout packingTypeItem;

  @NonNull
  public final TextView txtPackingTypeTitle;

  private PackingTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPackingTypePic, @NonNull LinearLayout packingTypeItem,
      @NonNull TextView txtPackingTypeTitle) {
    this.rootView = rootView;
    this.imgPackingTypePic = imgPackingTypePic;
    this.packingTypeItem = packingTypeItem;
    this.txtPackingTypeTitle = txtPackingTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackingTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackingTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root proper layout params. addView
    // then attaches it only on request, and it throws if parent is null at that point.
    View root = inflater.inflate(R.layout.packing_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackingTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress so the exception after the block can name it.
    missingId: {
      id = R.id.imgPackingTypePic;
      ImageView imgPackingTypePic = ViewBindings.findChildViewById(rootView, id);
      if (imgPackingTypePic == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups, so a wrong root type is caught before
      // txtPackingTypeTitle is searched.
      LinearLayout packingTypeItem = (LinearLayout) rootView;

      id = R.id.txtPackingTypeTitle;
      TextView txtPackingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPackingTypeTitle == null) {
        break missingId;
      }

      return new PackingTypeItemBinding((LinearLayout) rootView, imgPackingTypePic, packingTypeItem,
          txtPackingTypeTitle);
    }
    // Reached only by a break. It names the first missing ID in lookup order, for example
    // imgPackingTypePic when both children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
