/*
 * Gives typed access to the driver_info_dialog layout: two buttons, an image view and three text
 * views under a ConstraintLayout root. Callers get an instance from either inflate overload or
 * from bind on an existing view. bind resolves the six children by id in a fixed order and fills
 * the final fields only when each is found, so none of a constructed instance's six view fields is
 * null.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class DriverInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCallDriver;

  @NonNull
  public final Button btnReportDriver;

  @NonNull
  public final ImageView imgDriverPhoto;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtDriverPhone;

  @NonNull
  public final TextView txtReportDescription;

  private DriverInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCallDriver, @NonNull Button btnReportDriver,
      @NonNull ImageView imgDriverPhoto, @NonNull TextView txtDriverName,
      @NonNull TextView txtDriverPhone, @NonNull TextView txtReportDescription) {
    this.rootView = rootView;
    this.btnCallDriver = btnCallDriver;
    this.btnReportDriver = btnReportDriver;
    this.imgDriverPhoto = imgDriverPhoto;
    this.txtDriverName = txtDriverName;
    this.txtDriverPhone = txtDriverPhone;
    this.txtReportDescription = txtReportDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this returns the inflated root, not the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.driver_info_dialog, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The buttons are checked first, then the image, then the three text views; if the image and
      // txtDriverPhone are both missing, only img_driver_photo is reported.
      id = R.id.btn_call_driver;
      Button btnCallDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnCallDriver == null) {
        break missingId;
      }

      id = R.id.btn_report_driver;
      Button btnReportDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnReportDriver == null) {
        break missingId;
      }

      id = R.id.img_driver_photo;
      ImageView imgDriverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverPhoto == null) {
        break missingId;
      }

      id = R.id.txt_driver_name;
      TextView txtDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverName == null) {
        break missingId;
      }

      id = R.id.txt_driver_phone;
      TextView txtDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverPhone == null) {
        break missingId;
      }

      id = R.id.txt_report_description;
      TextView txtReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDescription == null) {
        break missingId;
      }

      // All six children have been found by this point; the cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DriverInfoDialogBinding((ConstraintLayout) rootView, btnCallDriver, btnReportDriver,
          imgDriverPhoto, txtDriverName, txtDriverPhone, txtReportDescription);
    }
    // Runs only after a break, with id holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
