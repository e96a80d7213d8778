/*
 * Binds the activity_main layout, whose root is a DrawerLayout. bind treats that root as
 * drawerLayout, then looks up the support-number LinearLayout and the NavigationView by id and
 * builds the holder from the three. inflate produces the tree from the layout and delegates to
 * bind, so both paths run the same checks.
 */
package ir.bridelio.transportationCompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import ir.bridelio.transportationCompany.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout linearSupportNumber;
    @NonNull
    public final NavigationView navView;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
                                @NonNull DrawerLayout drawerLayout,
                                @NonNull LinearLayout linearSupportNumber,
                                @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.linearSupportNumber = linearSupportNumber;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false leaves addView below as the only attachment. If
        // attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block as soon as a required view is missing.
        int id;
        missingId:
        {
            // The cast happens before any lookup, so a root of another type fails with
            // ClassCastException instead of the missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.linearSupportNumber;
            LinearLayout linearSupportNumber = ViewBindings.findChildViewById(rootView, id);
            if (linearSupportNumber == null) {
                break missingId;
            }

            // The field is named navView but the id is nav_view; the lookup uses the id as it
            // appears in the layout.
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout,
                    linearSupportNumber, navView);
        }
        // Only linearSupportNumber or nav_view can reach this point, since the root is never
        // looked up. id holds whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
