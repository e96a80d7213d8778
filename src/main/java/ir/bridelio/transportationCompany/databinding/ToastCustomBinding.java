/*
 * Inflates or wraps the toast_custom layout and exposes a card and a text view found by id, plus
 * the root LinearLayout in a second field. bind checks lyt_card, then text, and throws on the
 * first one absent, so a returned binding has every field set.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root. bind casts the root into this field, so it needs no
   * lookup or null check.
   */
  @NonNull
  public final LinearLayout customToastLayoutId;

  @NonNull
  public final CardView lytCard;

  @NonNull
  public final TextView text;

  private ToastCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastLayoutId, @NonNull CardView lytCard, @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastLayoutId = customToastLayoutId;
    this.lytCard = lytCard;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout customToastLayoutId = (LinearLayout) rootView;

      // The field is lytCard, but the id searched is lyt_card. A missing card stops binding before
      // text is looked up.
      CardView lytCard = ViewBindings.findChildViewById(rootView, R.id.lyt_card);
      if (lytCard == null) {
        id = R.id.lyt_card;
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      return new ToastCustomBinding((LinearLayout) rootView, customToastLayoutId, lytCard, text);
    }
    // getResourceName gives the full name of the missing id, which is appended to the fixed
    // message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
