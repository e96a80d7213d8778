/*
 * Represents a fleet row in a selection list. All three constructors set id, pic, title,
 * numOfFleets and displayRemoveButton, and each fills a different extra group, leaving the rest at
 * Java defaults; there are no setters.
 */
package ir.bridelio.transportationCompany.Models;

public class SelectedFleetListModel {

    private String pic, title;
    private int id, numOfSelectedDrivers, numOfFleets;
    private boolean displayRemoveButton;
    double length, width, height, capacity;
    /**
     * numOfDrivers is distinct from numOfSelectedDrivers: the third constructor sets only the
     * former, and the first two set only the latter.
     */
    int numOfDrivers, suggestedPrice, fleet_load_id;


    // ایجاد کردن سازنده
    public SelectedFleetListModel(int id, String pic, String title, int numOfFleets, boolean displayRemoveButton,
                                  int numOfSelectedDrivers, int suggestedPrice, int fleet_load_id) {

        // This first constructor is the only one that stores fleet_load_id, and suggestedPrice
        // comes just before it in the argument list.
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.numOfFleets = numOfFleets;
        this.displayRemoveButton = displayRemoveButton;
        this.numOfSelectedDrivers = numOfSelectedDrivers;
        this.suggestedPrice = suggestedPrice;
        this.fleet_load_id = fleet_load_id;

    }

    // ایجاد کردن سازنده
    public SelectedFleetListModel(int id, String pic, String title, int numOfFleets, boolean displayRemoveButton,
                                  int numOfSelectedDrivers) {

        this.id = id;
        this.pic = pic;
        this.title = title;
        this.numOfFleets = numOfFleets;
        this.displayRemoveButton = displayRemoveButton;
        this.numOfSelectedDrivers = numOfSelectedDrivers;
        // The explicit 0 equals the default an int field already has, and fleet_load_id is also
        // left at 0, so both read back as 0 through their getters.
        this.suggestedPrice = 0;
    }

    // ایجاد کردن سازنده
    public SelectedFleetListModel(int id, String pic, String title, int numOfFleets, boolean displayRemoveButton,
                                  double length, double width, double height, double capacity, int numOfDrivers) {

        // This form is the only one that sets dimensions, capacity and numOfDrivers, while
        // numOfSelectedDrivers, suggestedPrice and fleet_load_id stay 0.
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.numOfFleets = numOfFleets;
        this.displayRemoveButton = displayRemoveButton;
        this.length = length;
        this.width = width;
        this.height = height;
        this.capacity = capacity;
        this.numOfDrivers = numOfDrivers;
    }


    //------------------------------------- واگذاری توابع دسترسی

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public int getNumOfFleets() {
        return numOfFleets;
    }

    /**
     * getDisplayRemoveButton and isDisplayRemoveButton read the same field, so either name gives
     * the same result.
     */
    public boolean getDisplayRemoveButton() {
        return displayRemoveButton;
    }

    public int getNumOfSelectedDrivers() {
        return numOfSelectedDrivers;
    }

    public boolean isDisplayRemoveButton() {
        return displayRemoveButton;
    }

    public int getSuggestedPrice() {
        return suggestedPrice;
    }

    public int getFleet_load_id() {
        return fleet_load_id;
    }
}
