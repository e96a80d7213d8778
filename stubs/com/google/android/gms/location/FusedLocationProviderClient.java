// Stand-in for Google Play services FusedLocationProviderClient: answers from the platform
// LocationManager's last known location, GPS first, then network.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // Callers check the location permission first.
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // Already complete here; null when neither provider has a fix.
        return Tasks.forResult(location);
    }
}
