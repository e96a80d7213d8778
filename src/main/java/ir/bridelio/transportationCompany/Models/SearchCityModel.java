package ir.bridelio.transportationCompany.Models;

import org.json.JSONArray;

/**
 * The bounding box stays null when built with the three-argument constructor.
 */
public class SearchCityModel {
    String ciry;
    double lat, lon;
    /**
     * Raw JSON array stored without copying; its element order is whatever the source gave.
     */
    JSONArray boundingbox;

    public SearchCityModel(String ciry, double lat, double lon, JSONArray boundingbox) {
        this.ciry = ciry;
        this.lat = lat;
        this.lon = lon;
        this.boundingbox = boundingbox;
    }

    public SearchCityModel(String ciry, double lat, double lon) {
        this.ciry = ciry;
        this.lat = lat;
        this.lon = lon;
    }

    public String getCiry() {
        return ciry;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public JSONArray getBoundingbox() {
        return boundingbox;
    }
}
