/*
 * Holds one driver's offer on a load, fixed at construction. The getters only read, so the
 * selected flag cannot be toggled on an existing object, and a new instance is needed to change
 * it.
 */
package ir.bridelio.transportationCompany.Models;

public class DriversSuggestionsModel {

    int price, driver_id, load_id;
    String driverName, fleetName, mobileNumber;
    boolean selected;
    float score;

    /**
     * score is the fifth argument, between driverName and fleetName, although it is declared last
     * among the fields, so keep this order when building instances.
     */
    public DriversSuggestionsModel(int price, int driver_id, int load_id, String driverName, float score, String fleetName, String mobileNumber, boolean selected) {
        this.price = price;
        this.driver_id = driver_id;
        this.load_id = load_id;
        this.driverName = driverName;
        this.score = score;
        this.fleetName = fleetName;
        this.mobileNumber = mobileNumber;
        this.selected = selected;
    }

    public int getPrice() {
        return price;
    }

    public int getLoad_id() {
        return load_id;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public String getDriverName() {
        return driverName;
    }

    public float getScore() {
        return score;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public boolean isSelected() {
        return selected;
    }
}
