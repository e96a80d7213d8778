/*
 * Receives Firebase Cloud Messaging data messages and routes each one by its "notificationType"
 * value to a handler. Each handler either sends a local broadcast to the screen that is open or
 * posts a system banner. onMessageReceived makes sure the channel exists before dispatching. Most
 * handlers read title, body and load_id, ask AppController for the current activity, and pick
 * broadcast or banner from its type. showNotificationWithBanner builds the tap intent in the
 * shared intent field, wraps it in a PendingIntent and numbers banners through getNotify and the
 * static lastNotify. onNewToken stores a new token in shared preferences and posts it to the
 * server with the stored id.
 */
package ir.bridelio.transportationCompany.Notification;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.bridelio.transportationCompany.LoadInfoActivity;
import ir.bridelio.transportationCompany.MainActivity;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.TenderResultActivity;
import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.WaitingForTenderResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Target of a banner's tap action. The switch in showNotificationWithBanner assigns it, then
     * the method adds flags, the action and the load id.
     */
    private Intent intent;
    // The last banner id given, so that two banners in one second do not share an id.
    private static int lastNotify;
    /**
     * Set as the action of every banner's tap intent.
     */
    public static final String FCM_ACTION_CLICK_NOTIFICATION = "CLICK_NOTIFICATION";
    /**
     * The action strings below name the local broadcasts sent by broadcastTheMessage, so a
     * receiver must register for the same string to get them.
     */
    public static final String FCM_ACTION_NEW_LOAD = "NEW_LOAD";
    public static final String FCM_ACTION_CHANGE_LOAD_STATUS = "CHANGE_LOAD_STATUS";
    public static final String FCM_ACTION_NEW_SUGESSTION = "NEW_SUGESSTION";
    public static final String FCM_ACTION_NEW_SUGGESTION_IN_DRIVERS_TENDER = "NEW_SUGESSTION_IN_DRIVER_TENDER";
    public static final String FCM_ACTION_TENDER_WIN = "TENDER_WIN";
    public static final String FCM_ACTION_TENDER_LOSE = "TENDER_LOSE";
    public static final String FCM_ACTION_AUTHORISE = "AUTHORISE";
    /**
     * Used both as an incoming notificationType value and as the action of the broadcast it
     * triggers.
     */
    public static final String TENDER_STOP = "TENDER_STOP";
    /**
     * Keys for the switch in showNotificationWithBanner that picks which activity a banner opens.
     */
    public static final String TENDER_RESULT_ACTIVITY_WIN = "TenderResultActivityWin";
    public static final String TENDER_RESULT_ACTIVITY_LOSE = "TenderResultActivityLose";
    public static final String LOAD_INFO_ACTIVITY = "LoadInfoActivity";
    /**
     * Like TENDER_STOP, this is both the incoming notificationType value and the action of the
     * broadcast carrying the location.
     */
    public static final String DRIVER_LOCATION = "driverLocation";
    /**
     * Log tag, used here only by onMessageReceived.
     */
    String GET_DRIVER_LOCATION_TAG = "get_driver_location";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(GET_DRIVER_LOCATION_TAG, "New notification from: " + remoteMessage.getData());
        // Runs on every message so the channel exists before any banner is posted. Creating a
        // channel with an id that already exists does not add a second one.
        createNotificationChannel();
        // Only the data payload is handled. A message whose data map is empty does nothing further
        // here.
        if (remoteMessage.getData().size() > 0) {
            dataMessageReceived(remoteMessage.getData());
        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // A file named after the package plus "_preferences" is the same file Android uses for
        // default shared preferences.
        SharedPreferences prefs = getSharedPreferences(
                getPackageName() + "_preferences", MODE_PRIVATE);
        // save the token
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("FCM_token", token);
        editor.apply();

        Server server = new Server();
        // setUrl appends to BASE_URI, giving BASE_URI followed by
        // "api/v1/bearing/saveMyFireBaseToken".
        server.setUrl("api/v1/bearing/saveMyFireBaseToken");
        String URL = server.getUrl();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", token);
            // Falls back to 0 when no id has been stored, so a token refreshed before an id is
            // saved goes out with bearing_id 0.
            jsonObject.put("bearing_id", prefs.getInt("id", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response and any error are both ignored; the token stays saved locally whatever the
        // server replies.
        Response.Listener<JSONObject> responseListener = response -> {

        };

        Response.ErrorListener errorListener = error -> {

        };

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, responseListener, errorListener);

        // Queued on the app-wide Volley queue held by AppController; the method returns before the
        // request finishes.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26. On older versions banners are posted
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(Constants.CHANNEL_DESCRIPTION);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private void dataMessageReceived(Map<String, String> data) {
        try {
            // Converting the map lets handlers use getInt and getDouble. Those methods parse
            // string values, so a load_id of "42" reads as 42.
            JSONObject jsonObject = new JSONObject(data);
            // getString throws when notificationType is missing; the catch below logs that and the
            // message is dropped.
            Log.e("notificationType", jsonObject.getString("notificationType"));

            // A type not listed matches no case and is silently ignored.
            switch (jsonObject.getString("notificationType")) {
                case "newLoad":
                    newLoad(jsonObject);
                    break;
                case "newSuggestionInTender":
                    broadcastTheMessage(FCM_ACTION_NEW_SUGESSTION);
                    break;
                case "youWonTheLoad":
                    wonLoadForTC(jsonObject);
                    break;
                case "youLoseTheLoad":
                    loseLoadForTC(jsonObject);
                    break;
                case "newInquiryPrice":
                    newInquiryPrice(jsonObject);
                    break;
                case "changeLoadStatus":
                    changeLoadStatus(jsonObject);
                    break;
                case "authorize":
                    authorizeNotification(jsonObject);
                    break;
                case TENDER_STOP:
                    tenderStop(jsonObject);
                    break;

                case DRIVER_LOCATION:
                    driverLocationNotification(jsonObject);
                    break;

                case "payMonthlyChargeSuccess":
                    // This local intent shadows the field of the same name; the broadcast carries
                    // only its action.
                    Intent intent = new Intent("payMonthlyChargeSuccess");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    break;
            }
        } catch (Exception e) {
            // Catches every failure from the handlers, such as a missing title or a non-numeric
            // load_id, so one bad message only produces a log line.
            Log.e("There is a problem", "Exception: " + e);
        }

    }

    private void tenderStop(JSONObject jsonObject) throws JSONException {
        String title = jsonObject.getString("title");
        String body = jsonObject.getString("body");
        // The cast needs the application object to be an AppController. A null current activity
        // fails every instanceof check, so a banner is shown instead.
        Activity currentActivity = ((AppController) this.getApplicationContext()).getCurrentActivity();
        if (currentActivity instanceof LoadInfoActivity) {// if current activity is LoadInfoActivity
            broadcastTheMessage(TENDER_STOP);
        } else {
            // Uses load id 0, so every tender-stop banner shares PendingIntent request code 0.
            showNotificationWithBanner(title, body, MainActivity.class.getSimpleName(), 0);
        }
    }

    // broadcast to the current activity if it handles this message,
    // otherwise show a notification
    private void authorizeNotification(JSONObject jsonObject) throws JSONException {
        String title = jsonObject.getString("title");
        String body = jsonObject.getString("body");
        Activity currentActivity = ((AppController) this.getApplicationContext()).getCurrentActivity();
        if (currentActivity instanceof MainActivity) {// if current activity is MainActivity
            broadcastTheMessage(FCM_ACTION_AUTHORISE);
        } else {
            showNotificationWithBanner(title, body, MainActivity.class.getSimpleName(), 0);
        }

    }

    // broadcast to the current activity if it handles this message,
    // otherwise show a notification
    private void changeLoadStatus(JSONObject jsonObject) throws JSONException {

        String title = jsonObject.getString("title");
        String body = jsonObject.getString("body");
        int loadId = jsonObject.getInt("load_id");
        Activity currentActivity = ((AppController) this.getApplicationContext()).getCurrentActivity();
        // Either of these two screens takes the broadcast; any other screen, or none, gets a
        // banner.
        if (currentActivity instanceof LoadInfoActivity || currentActivity instanceof MainActivity) {// if current activity is LoadInfoActivity or MainActivity
            broadcastTheMessage(FCM_ACTION_CHANGE_LOAD_STATUS);
        } else {
            // The banner opens MainActivity but still carries the load id as an extra.
            showNotificationWithBanner(title, body, MainActivity.class.getSimpleName(), loadId);
        }


    }

    // notifies about a new price inquiry on a load
    private void newInquiryPrice(JSONObject jsonObject) throws JSONException {

        String title = jsonObject.getString("title");
        String body = jsonObject.getString("body");
        int loadId = jsonObject.getInt("load_id");
        // Unlike the other handlers, this one always broadcasts and always shows a banner,
        // whatever screen is open.
        broadcastTheMessage(FCM_ACTION_NEW_SUGGESTION_IN_DRIVERS_TENDER);
        showNotificationWithBanner(title, body, LoadInfoActivity.class.getSimpleName(), loadId);


    }

    private void loseLoadForTC(JSONObject jsonObject) throws JSONException {

        // broadcast to the current activity if it handles this message,
        // otherwise show a notification
        String title = jsonObject.getString("title");
        String body = jsonObject.getString("body");
        int loadId = jsonObject.getInt("load_id");
        Activity currentActivity = ((AppController) this.getApplicationContext()).getCurrentActivity();
        // Only the waiting screen gets the broadcast. Elsewhere the banner opens
        // TenderResultActivity with isWin false.
        if (currentActivity instanceof WaitingForTenderResultActivity) {
            broadcastTheMessage(FCM_ACTION_TENDER_LOSE);
        } else {
            showNotificationWithBanner(title, body, TENDER_RESULT_ACTIVITY_LOSE, loadId);
        }

    }

    private void wonLoadForTC(JSONObject jsonObject) throws JSONException {

        // broadcast to the current activity if it handles this message,
        // otherwise show a notification
        String title = jsonObject.getString("title");
        String body = jsonObject.getString("body");
        int loadId = jsonObject.getInt("load_id");
        Activity currentActivity = ((AppController) this.getApplicationContext()).getCurrentActivity();
        // Mirrors loseLoadForTC, with the win action and isWin true.
        if (currentActivity instanceof WaitingForTenderResultActivity) {
            broadcastTheMessage(FCM_ACTION_TENDER_WIN);
        } else {
            showNotificationWithBanner(title, body, TENDER_RESULT_ACTIVITY_WIN, loadId);
        }

    }

    /*
     * Notifies about a new load.
     */
    private void newLoad(JSONObject jsonObject) throws JSONException {

        // broadcast to the current activity if it handles this message,
        // otherwise show a notification
        String title = jsonObject.getString("title");
        String body = jsonObject.getString("body");
        int loadId = jsonObject.getInt("load_id");
        Activity currentActivity = ((AppController) this.getApplicationContext()).getCurrentActivity();
        // A new load is broadcast only to MainActivity. Elsewhere the banner opens
        // LoadInfoActivity with the new_loads extra.
        if (currentActivity instanceof MainActivity) {// if current activity is MainActivity
            broadcastTheMessage(FCM_ACTION_NEW_LOAD);
        } else {
            showNotificationWithBanner(title, body, LOAD_INFO_ACTIVITY, loadId);
        }


    }

    private void driverLocationNotification(JSONObject jsonObject) {
        try {
            Intent intent = new Intent(DRIVER_LOCATION);
            // driver_id is sent as an int extra and the coordinates as double extras. A missing or
            // non-numeric key throws before the broadcast is sent.
            intent.putExtra("driver_id", jsonObject.getInt("driver_id"));
            intent.putExtra("latitude", jsonObject.getDouble("latitude"));
            intent.putExtra("longitude", jsonObject.getDouble("longitude"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (
                Exception e) {
            Log.e("driverLocationERR", e.getMessage());
        }

    }

    /**
     * activityName must be one of the four case labels. Any other value leaves the field intent
     * as it was set by an earlier call, or null on the first call.
     */
    private void showNotificationWithBanner(String title, String body, String activityName, int loadId) {
        switch (activityName) {// check notification and setUp Intent Activity
            case LOAD_INFO_ACTIVITY:
                intent = new Intent(this, LoadInfoActivity.class);
                intent.putExtra("new_loads", "new_loads");

                break;
            // Callers pass MainActivity.class.getSimpleName(), which equals this literal.
            case "MainActivity":
                intent = new Intent(this, MainActivity.class);

                break;
            case TENDER_RESULT_ACTIVITY_WIN:
                intent = new Intent(this, TenderResultActivity.class);
                intent.putExtra("isWin", true);
                break;
            case TENDER_RESULT_ACTIVITY_LOSE:
                intent = new Intent(this, TenderResultActivity.class);
                intent.putExtra("isWin", false);
                break;


        }
        // If the target is already in the task, the activities above it are closed and that
        // instance comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// clear activities above an existing instance of the target

        intent.setAction(FCM_ACTION_CLICK_NOTIFICATION);
        // Added after the switch, so every branch carries load_id, including 0 from tenderStop and
        // authorizeNotification.
        intent.putExtra("load_id", loadId);

        // The load id is the request code, so each load's banner keeps its own PendingIntent and
        // FLAG_UPDATE_CURRENT only replaces the extras of a banner for the same load.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, loadId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // setAutoCancel removes the banner when it is tapped. From API 26 the channel's settings
        // take the place of the sound, vibration and lights set here.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, Constants.CHANNEL_ID)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{500, 500, 500, 500, 500})
                        .setLights(Color.BLUE, 1, 1)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(getNotificationIcon())
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary));


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id comes from the current time, so banners stack up; one in the same second as the
        // last takes the next id.
        notificationManager.notify(getNotify(), notificationBuilder.build());
    }

    /**
     * Builds "ddHHmmss" as an int, e.g. day 31, 23:59:59 gives 31235959, which fits in an int. The
     * values repeat each month; one not above the last id given is replaced by the next id.
     */
    public int getNotify() {
        // Locale.US keeps the formatted digits ASCII, so Integer.parseInt can read them.
        SimpleDateFormat form = new SimpleDateFormat("ddHHmmss", Locale.US);
        // At a month change the clock value drops, for example from 31235959 to 01000000, so max
        // keeps giving 31235960 and up. lastNotify is static and lives only as long as the
        // process; after a restart it starts from 0 and the clock value wins.
        lastNotify = Math.max(Integer.parseInt(form.format(new Date())), lastNotify + 1);
        return lastNotify;
    }

    private void broadcastTheMessage(String message) {

        Intent intent = new Intent(message);
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    private int getNotificationIcon() {
        // Both branches use launcher mipmaps: API 21 and above get ic_launcher, older versions get
        // ic_launcher_round.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.ic_launcher : R.mipmap.ic_launcher_round;
    }
}
