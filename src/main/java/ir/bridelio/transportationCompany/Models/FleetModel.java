/*
 * Describes a fleet type and has four constructors for different inputs. Fields a constructor
 * skips stay at Java defaults (0, 0.0 or null), and only numOfDrivers can change after
 * construction.
 */
package ir.bridelio.transportationCompany.Models;

public class FleetModel {

    String title, pic;
    int id, parent_id, numOfDrivers;
    double length, width, height, capacity;

    public FleetModel(int id, int parent_id, String title, String pic) {
        this.id = id;
        this.parent_id = parent_id;
        this.title = title;
        this.pic = pic;
    }

    /**
     * This form stores capacity without dimensions, so pic stays null and length, width and height
     * stay 0.0.
     */
    public FleetModel(int id, int parent_id, String title, int numOfDrivers, double capacity) {
        this.id = id;
        this.parent_id = parent_id;
        this.title = title;
        this.numOfDrivers = numOfDrivers;
        this.capacity = capacity;
    }

    /**
     * This short form leaves parent_id at 0 and pic at null, so callers reading those values get
     * the defaults.
     */
    public FleetModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public FleetModel(int id, int parent_id, String title, String pic, double length, double width, double height,
                      double capacity, int numOfDrivers) {
        this.id = id;
        this.parent_id = parent_id;
        this.title = title;
        this.pic = pic;
        this.length = length;
        this.width = width;
        this.height = height;
        this.capacity = capacity;
        this.numOfDrivers = numOfDrivers;
    }

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    /**
     * This is the only mutator. It lets a caller update the driver count later; for example, a
     * fleet built with 0 can afterwards report 3.
     */
    public void setNumOfDrivers(int numOfDrivers) {
        this.numOfDrivers = numOfDrivers;
    }

    public int getNumOfDrivers() {
        return numOfDrivers;
    }

    public double getCapacity() {
        return capacity;
    }
}
