/*
 * Holds the notification channel id, name and description used to create the channel and post
 * banners.
 */
package ir.bridelio.transportationCompany.Notification;

public class Constants {

    public static final String CHANNEL_ID = "bridelio";
    public static final String CHANNEL_NAME = "cargo portal Notification";
    public static final String CHANNEL_DESCRIPTION = "www.cargo-portal.example";

}
