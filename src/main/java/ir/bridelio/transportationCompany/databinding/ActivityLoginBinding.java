/*
 * Wraps the activity_login layout in typed fields. inflate builds the view tree and passes its
 * root to bind, which finds the checkbox, the button, the two text views and the edit text by id,
 * in field order, and stores them with the root. constraintLogin is not looked up: it is the root
 * view itself cast to ConstraintLayout, so it and getRoot return the same object. When a lookup
 * finds nothing, bind stops with a NullPointerException that names the missing id.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CheckBox acceptTerms;
    @NonNull
    public final Button btnSendPhoneNumber;
    @NonNull
    public final ConstraintLayout constraintLogin;
    @NonNull
    public final TextView displayTermsText;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final TextView textView;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox acceptTerms,
                                 @NonNull Button btnSendPhoneNumber,
                                 @NonNull ConstraintLayout constraintLogin,
                                 @NonNull TextView displayTermsText,
                                 @NonNull EditText etPhoneNumber,
                                 @NonNull TextView textView) {
        this.rootView = rootView;
        this.acceptTerms = acceptTerms;
        this.btnSendPhoneNumber = btnSendPhoneNumber;
        this.constraintLogin = constraintLogin;
        this.displayTermsText = displayTermsText;
        this.etPhoneNumber = etPhoneNumber;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller gets a detached root,
        // typically passed to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the root; attachment happens only through addView
        // below. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view still throws even after the root has been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block as soon as a required view is missing.
        int id;
        missingId:
        {
            id = R.id.acceptTerms;
            CheckBox acceptTerms = ViewBindings.findChildViewById(rootView, id);
            if (acceptTerms == null) {
                break missingId;
            }

            id = R.id.btnSendPhoneNumber;
            Button btnSendPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnSendPhoneNumber == null) {
                break missingId;
            }

            // No null check is needed here, because this is the view passed in. The cast runs
            // after the acceptTerms and btnSendPhoneNumber lookups. A root of the wrong type with
            // acceptTerms missing therefore reports the missing view, while one with both lookups
            // found throws ClassCastException here.
            ConstraintLayout constraintLogin = (ConstraintLayout) rootView;

            id = R.id.displayTermsText;
            TextView displayTermsText = ViewBindings.findChildViewById(rootView, id);
            if (displayTermsText == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ActivityLoginBinding((ConstraintLayout) rootView,
                                            acceptTerms,
                                            btnSendPhoneNumber,
                                            constraintLogin,
                                            displayTermsText,
                                            etPhoneNumber,
                                            textView);
        }
        // id is reassigned right before each lookup, so it names the first missing view in field
        // order. With both etPhoneNumber and textView absent, only etPhoneNumber is reported.
        // getResourceName turns the integer id back into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
