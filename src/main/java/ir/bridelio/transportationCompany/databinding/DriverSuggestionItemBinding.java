/*
 * Binds the driver_suggestion_item layout: two action buttons, a background card, a rating bar and
 * four text views. The root LinearLayout is exposed both through getRoot and as suggestPriceItem.
 * inflate creates the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when every one is present.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class DriverSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallToDriver;

  @NonNull
  public final Button btnSelectDriver;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final RatingBar score;

  @NonNull
  public final LinearLayout suggestPriceItem;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtFleetName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStatus;

  private DriverSuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallToDriver, @NonNull Button btnSelectDriver, @NonNull CardView cvBg,
      @NonNull RatingBar score, @NonNull LinearLayout suggestPriceItem,
      @NonNull TextView txtDriverName, @NonNull TextView txtFleetName, @NonNull TextView txtPrice,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnCallToDriver = btnCallToDriver;
    this.btnSelectDriver = btnSelectDriver;
    this.cvBg = cvBg;
    this.score = score;
    this.suggestPriceItem = suggestPriceItem;
    this.txtDriverName = txtDriverName;
    this.txtFleetName = txtFleetName;
    this.txtPrice = txtPrice;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_suggestion_item, parent, false);
    // Attachment is done by hand after inflation; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSuggestionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and id is overwritten before each, so it always names the
      // view currently being checked. For example, if txtPrice is absent, the six earlier lookups
      // succeed and the exception names txtPrice.
      id = R.id.btnCallToDriver;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException rather than returning null.
      Button btnCallToDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToDriver == null) {
        break missingId;
      }

      id = R.id.btnSelectDriver;
      Button btnSelectDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDriver == null) {
        break missingId;
      }

      id = R.id.cvBg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.score;
      RatingBar score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // No lookup or null check: the root holds this id and is reused, since the child search does
      // not include the root itself.
      LinearLayout suggestPriceItem = (LinearLayout) rootView;

      id = R.id.txtDriverName;
      TextView txtDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverName == null) {
        break missingId;
      }

      id = R.id.txtFleetName;
      TextView txtFleetName = ViewBindings.findChildViewById(rootView, id);
      if (txtFleetName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new DriverSuggestionItemBinding((LinearLayout) rootView, btnCallToDriver,
          btnSelectDriver, cvBg, score, suggestPriceItem, txtDriverName, txtFleetName, txtPrice,
          txtStatus);
    }
    // Reached only when a lookup returned null; the resource name of the last id tried goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
