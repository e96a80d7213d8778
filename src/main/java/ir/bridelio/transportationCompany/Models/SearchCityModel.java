/*
 * Holds one city search result with numeric coordinates. The shorter constructor leaves
 * boundingbox null, so callers of getBoundingbox must handle null.
 */
package ir.bridelio.transportationCompany.Models;

import org.json.JSONArray;

public class SearchCityModel {
    String city;
    double lat, lon;
    /**
     * The JSONArray is stored by reference, so later changes made by the caller show through
     * getBoundingbox.
     */
    JSONArray boundingbox;

    public SearchCityModel(String city, double lat, double lon, JSONArray boundingbox) {
        this.city = city;
        this.lat = lat;
        this.lon = lon;
        this.boundingbox = boundingbox;
    }

    public SearchCityModel(String city, double lat, double lon) {
        this.city = city;
        this.lat = lat;
        this.lon = lon;
    }

    public String getCity() {
        return city;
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
