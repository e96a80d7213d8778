/*
 * Gives typed access to the date_of_cargo_declaration_layout views: one button and seven check
 * boxes under a LinearLayout root. Either inflate overload creates the tree and calls bind. bind
 * searches for the eight children by id in declaration order and builds the holder only once all
 * are present. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class DateOfCargoDeclarationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetDates;

  @NonNull
  public final CheckBox cbDateA;

  @NonNull
  public final CheckBox cbDateB;

  @NonNull
  public final CheckBox cbDateC;

  @NonNull
  public final CheckBox cbDateD;

  @NonNull
  public final CheckBox cbDateE;

  @NonNull
  public final CheckBox cbDateF;

  @NonNull
  public final CheckBox cbDateG;

  private DateOfCargoDeclarationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSetDates, @NonNull CheckBox cbDateA, @NonNull CheckBox cbDateB,
      @NonNull CheckBox cbDateC, @NonNull CheckBox cbDateD, @NonNull CheckBox cbDateE,
      @NonNull CheckBox cbDateF, @NonNull CheckBox cbDateG) {
    this.rootView = rootView;
    this.btnSetDates = btnSetDates;
    this.cbDateA = cbDateA;
    this.cbDateB = cbDateB;
    this.cbDateC = cbDateC;
    this.cbDateD = cbDateD;
    this.cbDateE = cbDateE;
    this.cbDateF = cbDateF;
    this.cbDateG = cbDateG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateOfCargoDeclarationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a view with no parent: nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateOfCargoDeclarationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root; the parent argument only
    // shapes that root's layout params.
    View root = inflater.inflate(R.layout.date_of_cargo_declaration_layout, parent, false);
    if (attachToParent) {
      // Adding to the parent is done by hand and assumes parent is non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateOfCargoDeclarationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The button is checked first, then cbDateA through cbDateG; a layout missing cbDateC and
      // cbDateF stops at cbDateC and reports only that id.
      id = R.id.btnSetDates;
      Button btnSetDates = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDates == null) {
        break missingId;
      }

      id = R.id.cbDateA;
      CheckBox cbDateA = ViewBindings.findChildViewById(rootView, id);
      if (cbDateA == null) {
        break missingId;
      }

      id = R.id.cbDateB;
      CheckBox cbDateB = ViewBindings.findChildViewById(rootView, id);
      if (cbDateB == null) {
        break missingId;
      }

      id = R.id.cbDateC;
      CheckBox cbDateC = ViewBindings.findChildViewById(rootView, id);
      if (cbDateC == null) {
        break missingId;
      }

      id = R.id.cbDateD;
      CheckBox cbDateD = ViewBindings.findChildViewById(rootView, id);
      if (cbDateD == null) {
        break missingId;
      }

      id = R.id.cbDateE;
      CheckBox cbDateE = ViewBindings.findChildViewById(rootView, id);
      if (cbDateE == null) {
        break missingId;
      }

      id = R.id.cbDateF;
      CheckBox cbDateF = ViewBindings.findChildViewById(rootView, id);
      if (cbDateF == null) {
        break missingId;
      }

      id = R.id.cbDateG;
      CheckBox cbDateG = ViewBindings.findChildViewById(rootView, id);
      if (cbDateG == null) {
        break missingId;
      }

      // This cast expects a LinearLayout root and throws ClassCastException for any other type,
      // after all eight lookups have passed.
      return new DateOfCargoDeclarationLayoutBinding((LinearLayout) rootView, btnSetDates, cbDateA,
          cbDateB, cbDateC, cbDateD, cbDateE, cbDateF, cbDateG);
    }
    // getResourceName expands the remaining id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
