// Stand-in for the osmdroid bonuspack OSRMRoadManager: no routing server is asked; the road is
// the straight line through the given points.
package org.osmdroid.bonuspack.routing;

import android.content.Context;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

public class OSRMRoadManager extends RoadManager {

    /**
     * The context is ignored.
     */
    public OSRMRoadManager(Context context) {
    }

    @Override
    public Road getRoad(ArrayList<GeoPoint> waypoints) {
        return new Road(waypoints);
    }
}
