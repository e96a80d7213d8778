/*
 * Wraps one load_item row and exposes its card, urgency image and the text views that show a
 * load's fields. inflate builds the row and passes it to bind, or bind can be called on a row that
 * is already inflated. bind searches the root's descendants for eleven IDs in a fixed order and
 * fails on the first one that is absent. The root itself is a LinearLayout that is also exposed as
 * loadItem, so getRoot and loadItem return the same view.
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

public final class LoadItemBinding implements ViewBinding {
  /**
   * Shares its object with loadItem. getRoot returns it typed as LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView imgUrgent;

  @NonNull
  public final LinearLayout loadItem;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtDriverVisitCount;

  @NonNull
  public final TextView txtFleetName;

  @NonNull
  public final TextView txtNewLoad;

  @NonNull
  public final TextView txtOrigin;

  @NonNull
  public final TextView txtPriceBased;

  @NonNull
  public final TextView txtProposedPriceForDriver;

  @NonNull
  public final TextView txtStoreTime;

  @NonNull
  public final TextView txtTitle;

  private LoadItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView imgUrgent, @NonNull LinearLayout loadItem,
      @NonNull TextView txtDestination, @NonNull TextView txtDriverVisitCount,
      @NonNull TextView txtFleetName, @NonNull TextView txtNewLoad, @NonNull TextView txtOrigin,
      @NonNull TextView txtPriceBased, @NonNull TextView txtProposedPriceForDriver,
      @NonNull TextView txtStoreTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imgUrgent = imgUrgent;
    this.loadItem = loadItem;
    this.txtDestination = txtDestination;
    this.txtDriverVisitCount = txtDriverVisitCount;
    this.txtFleetName = txtFleetName;
    this.txtNewLoad = txtNewLoad;
    this.txtOrigin = txtOrigin;
    this.txtPriceBased = txtPriceBased;
    this.txtProposedPriceForDriver = txtProposedPriceForDriver;
    this.txtStoreTime = txtStoreTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_width and layout_height on the root are not applied from any
    // container. The two-argument-plus-flag overload can pass a parent for that purpose without
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView only when asked. This
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.load_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadItemBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is in progress, so a break out of this block tells the code after it
    // which view was missing.
    missingId: {
      id = R.id.cvItem;
      // findChildViewById searches below the root, not the root itself. That is why loadItem is
      // taken by casting rootView rather than by lookup.
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.imgUrgent;
      ImageView imgUrgent = ViewBindings.findChildViewById(rootView, id);
      if (imgUrgent == null) {
        break missingId;
      }

      // This cast runs after cvItem and imgUrgent are found. A row whose root is not a
      // LinearLayout but which lacks cvItem therefore reports the missing view, not a
      // ClassCastException.
      LinearLayout loadItem = (LinearLayout) rootView;

      id = R.id.txtDestination;
      TextView txtDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtDestination == null) {
        break missingId;
      }

      id = R.id.txtDriverVisitCount;
      TextView txtDriverVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverVisitCount == null) {
        break missingId;
      }

      id = R.id.txtFleetName;
      TextView txtFleetName = ViewBindings.findChildViewById(rootView, id);
      if (txtFleetName == null) {
        break missingId;
      }

      id = R.id.txtNewLoad;
      TextView txtNewLoad = ViewBindings.findChildViewById(rootView, id);
      if (txtNewLoad == null) {
        break missingId;
      }

      id = R.id.txtOrigin;
      TextView txtOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtOrigin == null) {
        break missingId;
      }

      id = R.id.txtPriceBased;
      TextView txtPriceBased = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceBased == null) {
        break missingId;
      }

      id = R.id.txtProposedPriceForDriver;
      TextView txtProposedPriceForDriver = ViewBindings.findChildViewById(rootView, id);
      if (txtProposedPriceForDriver == null) {
        break missingId;
      }

      id = R.id.txtStoreTime;
      TextView txtStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreTime == null) {
        break missingId;
      }

      // txtTitle is the last lookup. If both txtOrigin and txtTitle are absent, the error names
      // txtOrigin, because lookup stops at the first miss.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LoadItemBinding((LinearLayout) rootView, cvItem, imgUrgent, loadItem,
          txtDestination, txtDriverVisitCount, txtFleetName, txtNewLoad, txtOrigin, txtPriceBased,
          txtProposedPriceForDriver, txtStoreTime, txtTitle);
    }
    // Reached only through a break. The message carries the full resource name of id, for example
    // one ending in id/txtFleetName when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
