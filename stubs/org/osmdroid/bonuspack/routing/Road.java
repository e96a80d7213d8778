// Stand-in for the osmdroid bonuspack Road: the route as a list of points with a status.
package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

public class Road {

    public static final int STATUS_OK = 0;

    /**
     * Always STATUS_OK here.
     */
    public int mStatus = STATUS_OK;
    public ArrayList<GeoPoint> mRouteHigh;

    public Road(ArrayList<GeoPoint> points) {
        mRouteHigh = new ArrayList<>(points);
    }
}
