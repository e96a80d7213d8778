/*
 * Inflates or wraps the suggest_price_item layout and exposes a CardView, an image, three text
 * views and the root LinearLayout itself. inflate always ends in bind. bind searches for five
 * child ids in field order and returns a complete instance or throws, naming the first missing
 * one, so the fields are never null.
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

public final class SuggestPriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView imageView3;

  /**
   * This is an alias of the root view. bind assigns the cast root here instead of looking up a
   * child, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout suggestPriceItem;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSuggestionPrice;

  private SuggestPriceItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBg,
      @NonNull ImageView imageView3, @NonNull LinearLayout suggestPriceItem,
      @NonNull TextView textView11, @NonNull TextView txtDescription,
      @NonNull TextView txtSuggestionPrice) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.imageView3 = imageView3;
    this.suggestPriceItem = suggestPriceItem;
    this.textView11 = textView11;
    this.txtDescription = txtDescription;
    this.txtSuggestionPrice = txtSuggestionPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses the parent only for layout params; attaching
    // happens below when attachToParent is set.
    View root = inflater.inflate(R.layout.suggest_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cvBg, imageView3, textView11, txtDescription, txtSuggestionPrice. If
    // cvBg and textView11 were both missing, only cvBg would be reported.
    missingId: {
      CardView cvBg = ViewBindings.findChildViewById(rootView, R.id.cvBg);
      if (cvBg == null) {
        id = R.id.cvBg;
        break missingId;
      }

      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        id = R.id.imageView3;
        break missingId;
      }

      // This is taken between lookups but needs no null check, since it is the root itself. The
      // cast fails with ClassCastException if the root is another type.
      LinearLayout suggestPriceItem = (LinearLayout) rootView;

      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);
      if (textView11 == null) {
        id = R.id.textView11;
        break missingId;
      }

      TextView txtDescription = ViewBindings.findChildViewById(rootView, R.id.txtDescription);
      if (txtDescription == null) {
        id = R.id.txtDescription;
        break missingId;
      }

      TextView txtSuggestionPrice = ViewBindings.findChildViewById(rootView, R.id.txtSuggestionPrice);
      if (txtSuggestionPrice == null) {
        id = R.id.txtSuggestionPrice;
        break missingId;
      }

      return new SuggestPriceItemBinding((LinearLayout) rootView, cvBg, imageView3, suggestPriceItem,
          textView11, txtDescription, txtSuggestionPrice);
    }
    // Builds the message from the id's resource name and throws, leaving the caller with no
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
