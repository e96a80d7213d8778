/*
 * Holds one driver linked to a load. The constructor copies all eleven arguments into fields, the
 * getters hand them back unchanged, and nothing can modify them later.
 */
package ir.bridelio.transportationCompany.Models;

public class DriverLoadModel {
    String name, lastName, pic, fleetTitle, FCM_token, serverKeyDriver, serverKeyTransportationCompanies;
    /**
     * id and load_id are separate ints taken first and second by the constructor, so swapped
     * arguments at a call site compile without complaint.
     */
    int id, load_id, version, versionWithFleetControl;

    // سازنده کلاس
    public DriverLoadModel(int id, int load_id, String name, String lastName, String pic, String fleetTitle,
                           String FCM_token, String serverKeyDriver, String serverKeyTransportationCompanies, int version,
                           int versionWithFleetControl) {

        // The argument order differs from the field declarations: the seven strings sit between
        // the two leading ids and the trailing version and versionWithFleetControl.
        this.id = id;
        this.load_id = load_id;
        this.name = name;
        this.lastName = lastName;
        this.pic = pic;
        this.fleetTitle = fleetTitle;
        this.FCM_token = FCM_token;
        this.serverKeyDriver = serverKeyDriver;
        this.serverKeyTransportationCompanies = serverKeyTransportationCompanies;
        this.version = version;
        this.versionWithFleetControl = versionWithFleetControl;
    }

    public int getId() {
        return id;
    }

    public int getLoad_id() {
        return load_id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPic() {
        return pic;
    }

    public String getFleetTitle() {
        return fleetTitle;
    }

    public String getFCM_token() {
        return FCM_token;
    }

    public String getServerKeyDriver() {
        return serverKeyDriver;
    }

    public String getServerKeyTransportationCompanies() {
        return serverKeyTransportationCompanies;
    }

    public int getVersion() {
        return version;
    }

    public int getVersionWithFleetControl() {
        return versionWithFleetControl;
    }
}
