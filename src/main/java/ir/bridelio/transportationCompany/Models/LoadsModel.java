/*
 * Holds one listed load as received. The constructor fixes every field and the getters read them
 * back, while getStoreMinTime derives elapsed minutes from the two stored timestamps.
 */
package ir.bridelio.transportationCompany.Models;

public class LoadsModel {
    String title, from, to, fleetName, priceBased;
    /**
     * time and currentTime must be second counts on the same clock, because getStoreMinTime
     * divides their difference by 60. urgent is an int, not a boolean.
     */
    int id, proposedPriceForDriver, suggestedPrice, urgent, time, currentTime, driverVisitCount;
    double distance;

    public LoadsModel(int id, int proposedPriceForDriver, int suggestedPrice, int urgent, double distance, String title,
                      String from, String to, String fleetName, String priceBased, int time, int currentTime
            , int driverVisitCount) {

        // distance comes between urgent and title in the argument list, and driverVisitCount comes
        // last, after the two timestamps.
        this.id = id;
        this.proposedPriceForDriver = proposedPriceForDriver;
        this.suggestedPrice = suggestedPrice;
        this.urgent = urgent;
        this.distance = distance;
        this.title = title;
        this.from = from;
        this.to = to;
        this.fleetName = fleetName;
        this.priceBased = priceBased;
        this.time = time;
        this.currentTime = currentTime;
        this.driverVisitCount = driverVisitCount;
    }

    public int getId() {
        return id;
    }

    public int getProposedPriceForDriver() {
        return proposedPriceForDriver;
    }

    public int getSuggestedPrice() {
        return suggestedPrice;
    }

    public int getUrgent() {
        return urgent;
    }

    public double getDistance() {
        return distance;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getPriceBased() {
        return priceBased;
    }

    public int getTime() {
        return time;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    // دقایق سپری شده از زمان ثبت تا زمان فعلی
    public int getStoreMinTime() {
        // Integer division truncates toward zero. For example, time 1000 and currentTime 1150 give
        // 150 / 60 = 2, not 2.5, and a currentTime below time gives a negative result, such as -90
        // / 60 = -1.
        return (currentTime - time) / 60;
    }


    public int getDriverVisitCount() {
        return driverVisitCount;
    }
}
