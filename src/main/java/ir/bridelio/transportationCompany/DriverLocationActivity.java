/*
 * Shows one driver's name, fleet and photo and keeps a truck marker on an osmdroid map at the
 * driver's latest reported position. init reads the driver details from the launching intent and
 * starts a Timer that sends an FCM data message to the driver's token every 5 seconds. It also
 * sets up the map at a fixed default center. Positions come back as local broadcasts with action
 * driverLocation, which the receiver hands to setMapInfo; the receiver is registered only between
 * onResume and onPause. The timer is cancelled on back press and on destroy.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.Server.UriHelper;
import ir.bridelio.transportationCompany.VollayApp.AppController;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class DriverLocationActivity extends AppCompatActivity {

    MapView map;
    Marker marker;
    double latitude, longitude;

    String name, lastName, pic, fleetTitle, FCM_token, serverKeyDriver = "", serverKeyTransportationCompanies = "";
    int load_id, driver_id;
    ImageView imgPic;
    TextView txtDriverInfo;
    ProgressDialog progressDialog;
    SharedPreferences preferences;
    BroadcastReceiver locationBroadcastReceiver;
    /**
     * Log tag shared by the poll request's success, error and JSON-building log lines.
     */
    String GET_DRIVER_LOCATION_TAG = "get_driver_location";
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_driver_location );
        init();
    }

    private void init() {

        locationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("setMapInfo", "Notification");
                try {
                    // An intent without an action makes equals throw, which the empty catch
                    // swallows; missing coordinate extras default to 0.
                    if (intent.getAction().equals("driverLocation")) {
                        setMapInfo(intent.getIntExtra("driver_id",0),
                                intent.getDoubleExtra("latitude", 0),
                                intent.getDoubleExtra("longitude", 0));
                    }
                } catch (Exception ignored){}
            }
        };

        txtDriverInfo = findViewById(R.id.txtDriverInfo);
        imgPic = findViewById(R.id.imgPic);
        preferences = PreferenceManager.getDefaultSharedPreferences( this );
        progressDialog = new ProgressDialog( this );
        progressDialog.setMessage( "لطفا صبر کنید..." );
        progressDialog.setCancelable( false );
        load_id = getIntent().getIntExtra( "load_id" ,0);
        driver_id = getIntent().getIntExtra( "driver_id" ,0);
        name = getIntent().getStringExtra( "name" );
        lastName = getIntent().getStringExtra( "lastName" );
        pic = getIntent().getStringExtra( "pic" );
        fleetTitle = getIntent().getStringExtra( "fleetTitle" );
        FCM_token = getIntent().getStringExtra( "FCM_token" );
        // The key= prefix is added here, so getHeaders can put this string into the Authorization
        // header unchanged.
        serverKeyDriver = "key=" + getIntent().getStringExtra( "serverKeyDriver" );
        serverKeyTransportationCompanies = getIntent().getStringExtra( "serverKeyTransportationCompanies" );

        txtDriverInfo.setText( name + " " + lastName + " (" + fleetTitle + ")" );

        try {
            Server server = new Server();
            server.setUrl( pic );
            // ic_truck is both the placeholder and the error image, so a missing or failing
            // picture still shows a truck; any exception while building the URL is only logged.
            Picasso.with( this )
                    .load( server.getUrl() )
                    .error( R.drawable.ic_truck )
                    .placeholder( R.drawable.ic_truck )
                    .into( imgPic );
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Polling starts before the map view is looked up. Replies only reach setMapInfo once
        // onResume registers the receiver, and by then map and marker are set.
        requestDriversLocation( driver_id, FCM_token );

        Context ctx = getApplicationContext();
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

        map = findViewById(R.id.map);
        // MAPNIK is osmdroid's standard OpenStreetMap tile source. The zoom buttons are off, so
        // zooming is by pinch only.
        map.setTileSource(TileSourceFactory.MAPNIK);
        map.setBuiltInZoomControls(false);
        map.setMultiTouchControls(true);

        IMapController mapController = map.getController();
        mapController.setZoom(15);

        // Fixed starting view, shown until the first reported position recenters the map.
        double center_latitude = 35.7219;
        double center_longitude = 51.3347;
        GeoPoint center = new GeoPoint(center_latitude, center_longitude);
        mapController.setCenter(center);

        // A single marker is created once and repositioned by setMapInfo on each update.
        marker = new Marker(map);
    }

    // Every 5 seconds asks the driver's device via FCM to report its location
    private void requestDriversLocation(int driver_id, String FCM_token) {
        timer = new Timer();
        // A delay of 0 and a period of 5000 run the first request at once and then every 5
        // seconds, on the Timer's own background thread rather than the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The outer catch keeps any exception from escaping run, because an uncaught
                // exception would end the Timer thread and stop all later polls.
                try {
                    JSONObject send = new JSONObject();
                    JSONObject data = new JSONObject();
                    try {
                        data.put("notificationType", "requestDriversLocation");
                        data.put("driver_id", driver_id);
                        // Adds this device's own stored FCM token to the payload; it is read on
                        // every run, so a token saved later is picked up.
                        data.put("FCM_token_TransportationCompany", preferences.getString("FCM_token", null));
                        data.put("sound", true);
                        send.put("to", FCM_token);
                        send.put("data", data);
                    } catch (JSONException e) {
                        Log.e(GET_DRIVER_LOCATION_TAG, "onCreate: " + e.getMessage());
                    }
                    // With a non-null body this Volley constructor sends a POST. Both listeners
                    // only log, so a failed poll simply waits for the next tick.
                    JsonObjectRequest getLocation = new JsonObjectRequest
                            (UriHelper.FCM_URI + "fcm/send", send,
                                    response -> Log.i(GET_DRIVER_LOCATION_TAG, "onResponse: " + response.toString()),
                                    error -> Log.i(GET_DRIVER_LOCATION_TAG, "onErrorResponse: Didn't work")) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("Authorization", serverKeyDriver);
                            params.put("Content-Type", "application/json");
                            return params;
                        }
                    };
                    AppController.getInstance().addToRequestQueue(getLocation);
                }catch (Exception ignored){}
            }
        },0, 5000);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Registration is paired with the unregister in onPause, so location broadcasts are
        // handled only while this screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(locationBroadcastReceiver,
                new IntentFilter("driverLocation"));
        // osmdroid's MapView needs the activity's onResume and onPause forwarded to it.
        map.onResume();


    }
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationBroadcastReceiver);

        map.onPause();
    }

    public void setMapInfo(int driverId, double lat, double longi) {
        // runOnUiThread keeps map and marker changes on the UI thread, whichever thread calls this
        // public method.
        runOnUiThread(() -> {
            try {
                latitude  = lat;
                longitude = longi;
                IMapController mapController = map.getController();
                try {
                    GeoPoint end = new GeoPoint(latitude , longitude);
                    mapController.setCenter(end);

                    marker.setPosition(end);
                    // An anchor of 0.5, 1.0 puts the bottom middle of the truck icon on the
                    // reported point.
                    marker.setAnchor(0.5f, 1.0f);
                    marker.setTitle(name + " " + lastName);
                    Drawable icon = getResources().getDrawable(R.drawable.ic_truck_on_map);
                    marker.setIcon(icon);
                    map.getOverlays().add(marker);
                    // invalidate forces a redraw, so the moved marker appears at once.
                    map.invalidate();
                } catch (Exception e) {
                    Log.d("setMapInfoErr0", e.getMessage() + "");
                }
            } catch (Exception e) {
                Log.d("setMapInfoErr1", e.getMessage() + "");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // Cancelling stops further polls. The same call in onDestroy covers exits that skip
            // the back button, and a second cancel has no effect.
            timer.cancel();
        }catch (Exception ignored){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            timer.cancel();
        }catch (Exception ignored){}
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
