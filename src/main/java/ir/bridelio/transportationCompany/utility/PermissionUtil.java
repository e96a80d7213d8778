package ir.bridelio.transportationCompany.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionUtil {
    /**
     * runtime permissions apply from Android M onwards
     */
    public static boolean shouldAskPermission() {

        // Below M, permissions are granted at install time, so nothing is asked.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }


    /**
     * whether the permission still has to be requested
     */

    private static boolean shouldAskPermission(Context context, String permission) {
        if (shouldAskPermission()) {
            int permissionResult = ActivityCompat.checkSelfPermission(context, permission);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * give the callback to handler
     */

    public static void checkPermission(Context context, String permission, PermissionAskListener permissionAskListener) {
        if (shouldAskPermission(context, permission)) {
            // The cast requires context to be an Activity, or this throws ClassCastException.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                permissionAskListener.onPermissionPreviouslyDenied();
            } else {
                // Without a rationale to show, a denial is told apart from first use only by the
                // stored flag, which falls back to true when unset.
                if (isFirstTimeAskingPermission(context, permission)) {
                    // Cleared before the request goes out, so a later denial with no rationale is
                    // reported as disabled.
                    firstTimeAskingPermission(context, permission, false);
                    permissionAskListener.onNeedPermission();
                } else {
                    //Previously Permission Request was cancelled with 'Dont Ask Again'
                    permissionAskListener.onPermissionDisabled();
                }
            }
        } else {
            permissionAskListener.onPermissionGranted();
        }
    }

    /**
     * This interface is for returning the value to handler
     */
    public interface PermissionAskListener {

        /*
         * Callback to ask permission
         */
        void onNeedPermission();

        /*
         * Callback on permission denied
         */
        void onPermissionPreviouslyDenied();

        /*
         * Callback on permission "Never show again" checked and denied
         */
        void onPermissionDisabled();

        /*
         * Callback on permission granted
         */
        void onPermissionGranted();

    }

    public static void firstTimeAskingPermission(Context context, String permission, boolean isFirstTime) {
        // One boolean per permission name, in a private preference file.
        SharedPreferences sharedPreference = context.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE);
        sharedPreference.edit().putBoolean(permission, isFirstTime).apply();
    }

    public static boolean isFirstTimeAskingPermission(Context context, String permission) {
        return context.getSharedPreferences("IS_FIRST_TIME", Context.MODE_PRIVATE).getBoolean(permission, true);
    }

}
