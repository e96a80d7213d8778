/*
 * Gives the map screen typed access to nineteen child views of the activity_map layout plus its
 * ConstraintLayout root. inflate turns the layout into views and calls bind, which fetches each
 * child by id in field order. Once all are found, bind passes them to the private constructor; the
 * first lookup that returns null ends bind with a NullPointerException naming that id. The views
 * include an osmdroid MapView, a city-search EditText and RecyclerView, and several buttons,
 * ImageViews, LinearLayouts and TextViews. Every field is final and set once, so one binding
 * belongs to one inflated tree.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.bridelio.transportationCompany.R;

import org.osmdroid.views.MapView;

public final class ActivityMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout btnCurrentLocation;
    @NonNull
    public final Button btnSearchCity;
    @NonNull
    public final Button btnSetLoadingAndDischarging;
    @NonNull
    public final EditText etSearchCity;
    @NonNull
    public final ImageView imgCloseSearch;
    @NonNull
    public final ImageView imgLoadingAndDischargingLocation;
    @NonNull
    public final ImageView imgRemoveDischarge;
    @NonNull
    public final ImageView imgRemoveOrigin;
    @NonNull
    public final LinearLayout lnlBackButton;
    @NonNull
    public final LinearLayout lnlDischarg;
    @NonNull
    public final LinearLayout lnlOrigin;
    @NonNull
    public final LinearLayout lnlOriginAndDischarg;
    @NonNull
    public final LinearLayout lnlSearchBg;
    @NonNull
    public final LinearLayout lnlSearchButton;
    @NonNull
    public final MapView map;
    @NonNull
    public final RecyclerView rvSearchCity;
    @NonNull
    public final TextView txtDischargrTitle;
    @NonNull
    public final TextView txtLocationInfo;
    @NonNull
    public final TextView txtOriginTitle;

    private ActivityMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnCurrentLocation, @NonNull Button btnSearchCity,
            @NonNull Button btnSetLoadingAndDischarging, @NonNull EditText etSearchCity,
            @NonNull ImageView imgCloseSearch, @NonNull ImageView imgLoadingAndDischargingLocation,
            @NonNull ImageView imgRemoveDischarge, @NonNull ImageView imgRemoveOrigin,
            @NonNull LinearLayout lnlBackButton, @NonNull LinearLayout lnlDischarg,
            @NonNull LinearLayout lnlOrigin, @NonNull LinearLayout lnlOriginAndDischarg,
            @NonNull LinearLayout lnlSearchBg, @NonNull LinearLayout lnlSearchButton,
            @NonNull MapView map, @NonNull RecyclerView rvSearchCity,
            @NonNull TextView txtDischargrTitle, @NonNull TextView txtLocationInfo,
            @NonNull TextView txtOriginTitle) {
        this.rootView = rootView;
        this.btnCurrentLocation = btnCurrentLocation;
        this.btnSearchCity = btnSearchCity;
        this.btnSetLoadingAndDischarging = btnSetLoadingAndDischarging;
        this.etSearchCity = etSearchCity;
        this.imgCloseSearch = imgCloseSearch;
        this.imgLoadingAndDischargingLocation = imgLoadingAndDischargingLocation;
        this.imgRemoveDischarge = imgRemoveDischarge;
        this.imgRemoveOrigin = imgRemoveOrigin;
        this.lnlBackButton = lnlBackButton;
        this.lnlDischarg = lnlDischarg;
        this.lnlOrigin = lnlOrigin;
        this.lnlOriginAndDischarg = lnlOriginAndDischarg;
        this.lnlSearchBg = lnlSearchBg;
        this.lnlSearchButton = lnlSearchButton;
        this.map = map;
        this.rvSearchCity = rvSearchCity;
        this.txtDischargrTitle = txtDischargrTitle;
        this.txtLocationInfo = txtLocationInfo;
        this.txtOriginTitle = txtOriginTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root has no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent goes to the inflater only so the root can take layout params from it. Attachment
        // is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view still throws even though the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMapBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block as soon as a required view is missing.
        int id;
        missingId:
        {
            // The lookups follow field declaration order, which decides which id is reported when
            // several views are missing.
            id = R.id.btnCurrentLocation;
            LinearLayout btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnCurrentLocation == null) {
                break missingId;
            }

            id = R.id.btnSearchCity;
            Button btnSearchCity = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchCity == null) {
                break missingId;
            }

            id = R.id.btnSetLoadingAndDischarging;
            Button btnSetLoadingAndDischarging = ViewBindings.findChildViewById(rootView, id);
            if (btnSetLoadingAndDischarging == null) {
                break missingId;
            }

            id = R.id.etSearchCity;
            EditText etSearchCity = ViewBindings.findChildViewById(rootView, id);
            if (etSearchCity == null) {
                break missingId;
            }

            id = R.id.imgCloseSearch;
            ImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseSearch == null) {
                break missingId;
            }

            id = R.id.imgLoadingAndDischargingLocation;
            // A single long lookup line; like the others, it breaks out as soon as the result is
            // null.
            ImageView imgLoadingAndDischargingLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgLoadingAndDischargingLocation == null) {
                break missingId;
            }

            id = R.id.imgRemoveDischarge;
            ImageView imgRemoveDischarge = ViewBindings.findChildViewById(rootView, id);
            if (imgRemoveDischarge == null) {
                break missingId;
            }

            id = R.id.imgRemoveOrigin;
            ImageView imgRemoveOrigin = ViewBindings.findChildViewById(rootView, id);
            if (imgRemoveOrigin == null) {
                break missingId;
            }

            id = R.id.lnlBackButton;
            LinearLayout lnlBackButton = ViewBindings.findChildViewById(rootView, id);
            if (lnlBackButton == null) {
                break missingId;
            }

            id = R.id.lnlDischarg;
            LinearLayout lnlDischarg = ViewBindings.findChildViewById(rootView, id);
            if (lnlDischarg == null) {
                break missingId;
            }

            id = R.id.lnlOrigin;
            LinearLayout lnlOrigin = ViewBindings.findChildViewById(rootView, id);
            if (lnlOrigin == null) {
                break missingId;
            }

            id = R.id.lnlOriginAndDischarg;
            LinearLayout lnlOriginAndDischarg = ViewBindings.findChildViewById(rootView, id);
            if (lnlOriginAndDischarg == null) {
                break missingId;
            }

            id = R.id.lnlSearchBg;
            LinearLayout lnlSearchBg = ViewBindings.findChildViewById(rootView, id);
            if (lnlSearchBg == null) {
                break missingId;
            }

            id = R.id.lnlSearchButton;
            LinearLayout lnlSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (lnlSearchButton == null) {
                break missingId;
            }

            id = R.id.map;
            // The type comes from the assignment. If the view at R.id.map is not an osmdroid
            // MapView, this line throws ClassCastException rather than breaking out.
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.rvSearchCity;
            RecyclerView rvSearchCity = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchCity == null) {
                break missingId;
            }

            id = R.id.txtDischargrTitle;
            TextView txtDischargrTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtDischargrTitle == null) {
                break missingId;
            }

            id = R.id.txtLocationInfo;
            TextView txtLocationInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtLocationInfo == null) {
                break missingId;
            }

            id = R.id.txtOriginTitle;
            TextView txtOriginTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtOriginTitle == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The root cast runs last, so a wrong
            // root type shows up only after every child has been found. The argument order must
            // match the constructor's parameters, since many share a type and a swap would still
            // compile.
            return new ActivityMapBinding((ConstraintLayout) rootView, btnCurrentLocation,
                    btnSearchCity, btnSetLoadingAndDischarging, etSearchCity, imgCloseSearch,
                    imgLoadingAndDischargingLocation, imgRemoveDischarge, imgRemoveOrigin,
                    lnlBackButton, lnlDischarg, lnlOrigin, lnlOriginAndDischarg, lnlSearchBg,
                    lnlSearchButton, map, rvSearchCity, txtDischargrTitle, txtLocationInfo,
                    txtOriginTitle);
        }
        // getResourceName turns the failing integer id back into its package:type/entry name for
        // the message. For example, if only txtLocationInfo is absent, the first seventeen checks
        // pass, id was last set to R.id.txtLocationInfo, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
