/*
 * Gives typed access to the dialog_number_picker layout, which holds a single NumberPicker under a
 * LinearLayout root. bind finds that picker by id and either returns the holder or throws an
 * exception naming its id.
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

public final class DialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker numberPickerFleetNumber;

  private DialogNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker numberPickerFleetNumber) {
    this.rootView = rootView;
    this.numberPickerFleetNumber = numberPickerFleetNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the layout itself; attachment, if asked for, follows and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // With a single lookup, the id reported on failure can only be this one.
      id = R.id.numberPickerFleetNumber;
      NumberPicker numberPickerFleetNumber = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerFleetNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogNumberPickerBinding((LinearLayout) rootView, numberPickerFleetNumber);
    }
    // Converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
