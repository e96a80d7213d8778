/*
 * Holds one city entry: the constructor stores every field once and the getters return them as
 * given, with no setters to change them afterwards.
 */
package ir.bridelio.transportationCompany.Models;

public class CitiesListModel {

    /**
     * Latitude and longitude are kept as strings, so callers must parse them before any numeric
     * work.
     */
    String cityName, state, latitude, longitude;
    int city_id;

    public CitiesListModel(String cityName, int city_id, String state, String latitude, String longitude) {
        this.cityName = cityName;
        this.city_id = city_id;
        this.state = state;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getState() {
        return state;
    }

    public String getLatitude() {
        return latitude;
    }
}
