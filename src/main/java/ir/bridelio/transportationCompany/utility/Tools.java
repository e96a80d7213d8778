/*
 * Animates a view's rotation between 0 and 180 degrees; each method returns true when the target
 * is 180.
 */
package ir.bridelio.transportationCompany.utility;

import android.view.View;

public class Tools {

    public static boolean toggleArrow(View view) {
        // Reads the current rotation, so a call made while an animation is still running turns the
        // view back to 0.
        if (view.getRotation() == 0.0F) {
            view.animate().setDuration(200).rotation(180F);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    public static boolean toggleArrow(boolean show, View view) {
        return toggleArrow(show, view, true);
    }

    public static boolean toggleArrow(boolean show, View view, boolean delay) {
        if (show) {
            // With delay false the duration is 0, so the new angle applies at once.
            view.animate().setDuration(delay ? 200 : 0).rotation(180F);
            return true;
        } else {
            view.animate().setDuration(delay ? 200 : 0).rotation(0);
            return false;
        }
    }
}
