/*
 * Inflates or wraps the timer_number_picker layout and holds its two NumberPicker views, named for
 * hour and minute, as final fields. bind finds both by id and either returns a binding with both
 * set or throws, naming the first one missing.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class TimerNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker numberPickerHour;

  @NonNull
  public final NumberPicker numberPickerMinute;

  private TimerNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker numberPickerHour, @NonNull NumberPicker numberPickerMinute) {
    this.rootView = rootView;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMinute = numberPickerMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timer_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // If numberPickerHour is absent, the block is left at once and numberPickerMinute is never
    // searched, so the message names only the hour picker.
    missingId: {
      NumberPicker numberPickerHour = ViewBindings.findChildViewById(rootView, R.id.numberPickerHour);
      if (numberPickerHour == null) {
        id = R.id.numberPickerHour;
        break missingId;
      }

      NumberPicker numberPickerMinute = ViewBindings.findChildViewById(rootView,
          R.id.numberPickerMinute);
      if (numberPickerMinute == null) {
        id = R.id.numberPickerMinute;
        break missingId;
      }

      return new TimerNumberPickerBinding((LinearLayout) rootView, numberPickerHour,
          numberPickerMinute);
    }
    // This is reached only by a break. id then holds the missing picker's id, which is turned into
    // its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
