/*
 * Binds the tender layout, whose fourteen children cover price entry and saving, the
 * suggested-price list, minimum and maximum labels, remaining-time and not-started notices, and
 * several containers. inflate creates the tree and passes its root to bind. bind resolves every
 * child by id in field order, then constructs the instance; the first missing child aborts binding
 * with a NullPointerException naming it. Callers reach the views only through the public final
 * fields and getRoot, and the binding does no configuration of its own, such as for the
 * RecyclerView.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class ActivityTenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveSuggestion;

  @NonNull
  public final EditText etSuggestedPrice;

  @NonNull
  public final LinearLayout linearPriceRank;

  @NonNull
  public final LinearLayout linearRemainingTime;

  @NonNull
  public final LinearLayout linearSuggesetPrice;

  @NonNull
  public final LinearLayout linearTender;

  /**
   * Only the reference is held; nothing in this class gives the list an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcvSuggestedPrices;

  /**
   * Looked up as a child by id, so it is a RelativeLayout inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout releativeTender;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMaxSuggest;

  @NonNull
  public final TextView txtMinSuggest;

  @NonNull
  public final TextView txtRemainingTime;

  @NonNull
  public final TextView txtTenderNoStart;

  private ActivityTenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveSuggestion, @NonNull EditText etSuggestedPrice,
      @NonNull LinearLayout linearPriceRank, @NonNull LinearLayout linearRemainingTime,
      @NonNull LinearLayout linearSuggesetPrice, @NonNull LinearLayout linearTender,
      @NonNull RecyclerView rcvSuggestedPrices, @NonNull RelativeLayout releativeTender,
      @NonNull TextView textView14, @NonNull Toolbar toolbar, @NonNull TextView txtMaxSuggest,
      @NonNull TextView txtMinSuggest, @NonNull TextView txtRemainingTime,
      @NonNull TextView txtTenderNoStart) {
    this.rootView = rootView;
    this.btnSaveSuggestion = btnSaveSuggestion;
    this.etSuggestedPrice = etSuggestedPrice;
    this.linearPriceRank = linearPriceRank;
    this.linearRemainingTime = linearRemainingTime;
    this.linearSuggesetPrice = linearSuggesetPrice;
    this.linearTender = linearTender;
    this.rcvSuggestedPrices = rcvSuggestedPrices;
    this.releativeTender = releativeTender;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.txtMaxSuggest = txtMaxSuggest;
    this.txtMinSuggest = txtMinSuggest;
    this.txtRemainingTime = txtRemainingTime;
    this.txtTenderNoStart = txtTenderNoStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns this layout's root rather
    // than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_tender, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTenderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Each step sets id before its lookup, so when the block is left, id names the view that was
    // missing.
    missingId: {
      id = R.id.btnSaveSuggestion;
      Button btnSaveSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSuggestion == null) {
        break missingId;
      }

      id = R.id.etSuggestedPrice;
      EditText etSuggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestedPrice == null) {
        break missingId;
      }

      // Snake-case ids map to camelCase fields: this field is linearPriceRank, but the layout id
      // is linear_price_rank, so search the layout for the underscored name.
      id = R.id.linear_price_rank;
      LinearLayout linearPriceRank = ViewBindings.findChildViewById(rootView, id);
      if (linearPriceRank == null) {
        break missingId;
      }

      id = R.id.linear_remaining_time;
      LinearLayout linearRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (linearRemainingTime == null) {
        break missingId;
      }

      id = R.id.linear_suggeset_price;
      LinearLayout linearSuggesetPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearSuggesetPrice == null) {
        break missingId;
      }

      id = R.id.linear_tender;
      LinearLayout linearTender = ViewBindings.findChildViewById(rootView, id);
      if (linearTender == null) {
        break missingId;
      }

      id = R.id.rcvSuggestedPrices;
      RecyclerView rcvSuggestedPrices = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuggestedPrices == null) {
        break missingId;
      }

      // The same naming rule applies: releativeTender comes from releative_tender.
      id = R.id.releative_tender;
      RelativeLayout releativeTender = ViewBindings.findChildViewById(rootView, id);
      if (releativeTender == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtMaxSuggest;
      TextView txtMaxSuggest = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxSuggest == null) {
        break missingId;
      }

      id = R.id.txtMinSuggest;
      TextView txtMinSuggest = ViewBindings.findChildViewById(rootView, id);
      if (txtMinSuggest == null) {
        break missingId;
      }

      // For example, if every earlier view is found but txt_remaining_time is absent, id holds
      // R.id.txt_remaining_time and txtTenderNoStart is never looked up.
      id = R.id.txt_remaining_time;
      TextView txtRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingTime == null) {
        break missingId;
      }

      id = R.id.txt_tender_no_start;
      TextView txtTenderNoStart = ViewBindings.findChildViewById(rootView, id);
      if (txtTenderNoStart == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups succeeded.
      return new ActivityTenderBinding((ConstraintLayout) rootView, btnSaveSuggestion,
          etSuggestedPrice, linearPriceRank, linearRemainingTime, linearSuggesetPrice, linearTender,
          rcvSuggestedPrices, releativeTender, textView14, toolbar, txtMaxSuggest, txtMinSuggest,
          txtRemainingTime, txtTenderNoStart);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
