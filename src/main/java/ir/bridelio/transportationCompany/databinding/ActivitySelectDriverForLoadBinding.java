/*
 * Binds the select-driver layout to typed fields, so a screen reaches its call, search and select
 * buttons, smart-code input, driver info row, driver-name label and toolbar without repeated
 * lookups. Either inflate overload inflates the layout and passes its root to bind. bind resolves
 * each child by id in a fixed order and hands them all to the private constructor. The resulting
 * object only holds references: getRoot gives the tree to display, and the public final fields
 * give its children.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class ActivitySelectDriverForLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnSearchDriver;

  @NonNull
  public final Button btnSelectDriver;

  @NonNull
  public final LinearLayout driverInfo;

  @NonNull
  public final EditText etSmartCode;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDriverName;

  private ActivitySelectDriverForLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCall, @NonNull Button btnSearchDriver, @NonNull Button btnSelectDriver,
      @NonNull LinearLayout driverInfo, @NonNull EditText etSmartCode, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull Toolbar toolbar, @NonNull TextView txtDriverName) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnSearchDriver = btnSearchDriver;
    this.btnSelectDriver = btnSelectDriver;
    this.driverInfo = driverInfo;
    this.etSmartCode = etSmartCode;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.toolbar = toolbar;
    this.txtDriverName = txtDriverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDriverForLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDriverForLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout parameters; with
    // true the inflater would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_select_driver_for_load, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDriverForLoadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in field order and stop at the first miss, leaving that view's id in id. For
    // example, with btnCall present and btnSearchDriver absent, the error names btnSearchDriver
    // and the seven later views are never looked up.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnSearchDriver;
      Button btnSearchDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchDriver == null) {
        break missingId;
      }

      id = R.id.btnSelectDriver;
      Button btnSelectDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDriver == null) {
        break missingId;
      }

      id = R.id.driverInfo;
      LinearLayout driverInfo = ViewBindings.findChildViewById(rootView, id);
      if (driverInfo == null) {
        break missingId;
      }

      id = R.id.etSmartCode;
      EditText etSmartCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmartCode == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDriverName;
      TextView txtDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverName == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new ActivitySelectDriverForLoadBinding((ConstraintLayout) rootView, btnCall,
          btnSearchDriver, btnSelectDriver, driverInfo, etSmartCode, textView10, textView12, toolbar,
          txtDriverName);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
