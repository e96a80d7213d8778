/*
 * Holds the server and outside service base URIs, each overridable by a JVM system property, plus
 * endpoint URLs built on the base.
 */
package ir.bridelio.transportationCompany.Server;

public class UriHelper {
    //URLs

    public static final String BASE_URI = System.getProperty("baseUri", "https://application.cargo-portal.example/");
    public static final String NOMINATIM_URI = System.getProperty("nominatimUri", "https://nominatim.openstreetmap.org/");
    public static final String FCM_URI = System.getProperty("fcmUri", "https://fcm.googleapis.com/");
    /**
     * Each endpoint is BASE_URI followed by its path; some end in "/" for an appended id.
     */
    public static final String CREATE_NEW_LOAD = BASE_URI + "api/v1/customer/createNewLoad";
    public static final String REQUEST_LOAD_DRIVERS_LIST_FOR_FLEET_CONTROL = BASE_URI + "api/common/requestLoadDriversListForFleetControl/";
    public static final String UPDATE_CARGO_INFO = BASE_URI + "api/customer/editLoadInfo/";
    public static final String PRIVACY = BASE_URI + "doc/privacy.html";
    public static final String TERMS = BASE_URI + "doc/terms.html";

}
