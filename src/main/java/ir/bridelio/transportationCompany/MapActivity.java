/*
 * Shows a map on which the user picks a loading point and then a discharging point by centring the
 * map under a fixed pin and pressing one button; each pick drops a marker and copies the current
 * address into a title row. Each pause after scrolling sends a reverse-geocoding request through
 * the shared Volley queue, throttled by the last requested centre, and the reply fills the address
 * text. A search panel sends city queries to the Nominatim search endpoint and fills a list
 * adapter; the public selectCity takes the fields each result carries and zooms the map to it. The
 * current position comes from the fused client's last location and, once fine permission is
 * granted, from GPS updates that move a blue-dot marker. init must run after setContentView,
 * because all its view lookups depend on the inflated layout.
 */
package ir.bridelio.transportationCompany;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Adapter.SearchCityAdapter;
import ir.bridelio.transportationCompany.Models.SearchCityModel;
import ir.bridelio.transportationCompany.Server.UriHelper;
import ir.bridelio.transportationCompany.VollayApp.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.DelayedMapListener;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class MapActivity extends AppCompatActivity implements LocationListener {

    MapView map;
    /**
     * The three markers are built once in init and reused; they are added to and removed from the
     * overlay list rather than recreated.
     */
    Marker loadingMarker, discharingMarker, myCurrentLocationMarker;
    IMapController mapController;
    /**
     * Stays null until the fused client or the GPS listener delivers a fix; the current-location
     * button checks it before use.
     */
    Location currentLocation = null;
    /**
     * Fixed starting centre, read only once, in init.
     */
    double source_lat = 35.702908, source_longi = 51.349758;
    /**
     * The null state of these two points drives the two-step selection: loading is filled first,
     * then discharging, and once both are set the main button's click is ignored.
     */
    GeoPoint loadingLocation = null, dischargingLocation = null;
    TextView txtLocationInfo, txtOriginTitle, txtDischargrTitle;
    LinearLayout lnlOrigin, lnlDischarg;
    ImageView imgRemoveOrigin, imgRemoveDischarge;

    /**
     * Centre of the last reverse-geocoding request; starting at 0,0 means any centre more than
     * 0.0001 degrees from 0,0 sends the first request.
     */
    double lastCenterLatitude = 0, lastCenterLongitude = 0;

    /**
     * Request code used both when setupLocationManager asks for fine permission and when
     * onRequestPermissionsResult filters results.
     */
    private static final int REQUEST_CODE_MAP = 101;

    LinearLayout lnlSearchBg;
    EditText etSearchCity;
    RecyclerView rvSearchCity;
    SearchCityAdapter searchCityAdapter;
    /**
     * Backing list handed to the adapter; the search handlers clear both the adapter and this list
     * before new results.
     */
    List<SearchCityModel> searchCityModel = new ArrayList<>();
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        init();

    }

    private void init() {

        // Non-cancelable dialog shown only while a city search is in flight; both Volley callbacks
        // dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("لطفا صبر کنید...");
        // Must be created before initLocation, which ends by calling getCurrentLocation on this
        // client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Runs from onCreate because initLocation registers an activity-result launcher, which has
        // to be registered before the activity is started.
        initLocation();
        if (!isLocationEnabled(this)) {
            showLocationAlert();
        }

        //load/initialize the osmdroid configuration
        Context ctx = getApplicationContext();
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

        LinearLayout lnlBackButton = findViewById(R.id.lnlBackButton);
        lnlBackButton.setOnClickListener(view -> finish());

        map = findViewById(R.id.map);
        // Standard MAPNIK tiles, with pinch zoom on and the built-in zoom buttons off.
        map.setTileSource(TileSourceFactory.MAPNIK);
        map.setBuiltInZoomControls(false);
        map.setMultiTouchControls(true);


        txtLocationInfo = findViewById(R.id.txtLocationInfo);
        ImageView imgLoadingAndDischargingLocation = findViewById(R.id.imgLoadingAndDischargingLocation);
        Button btnSetLoadingAndDischarging = findViewById(R.id.btnSetLoadingAndDischarging);
        // Acts only while at least one point is missing.
        btnSetLoadingAndDischarging.setOnClickListener(view -> {
            if (loadingLocation == null || dischargingLocation == null)
                setOriginAndDischarg(imgLoadingAndDischargingLocation, btnSetLoadingAndDischarging);
        });


        // DelayedMapListener forwards events only after movement pauses briefly, so one drag leads
        // to one address lookup instead of one per frame.
        map.setMapListener(new DelayedMapListener(new MapListener() {
            @Override
            public boolean onZoom(final ZoomEvent e) {
                // Zooming alone doesn't move the centre, so no lookup; returning false leaves the
                // event unconsumed.
                return false;
            }

            @Override
            public boolean onScroll(final ScrollEvent e) {

                // Looks up the address under the centre, where the fixed pin points;
                // getLocationInfo drops the call if the centre moved 0.0001 degrees or less.
                getLocationInfo(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());


                return false;
            }
        }));

        loadingMarker = new Marker(map);
        // The bottom-centre anchor puts the tip of each pin exactly on its geo point.
        loadingMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        loadingMarker.setIcon(getResources().getDrawable(R.drawable.ic_loading));


        discharingMarker = new Marker(map);
        discharingMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        discharingMarker.setIcon(getResources().getDrawable(R.drawable.ic_discharge));

        myCurrentLocationMarker = new Marker(map);
        myCurrentLocationMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        myCurrentLocationMarker.setIcon(getResources().getDrawable(R.drawable.ic_blue_dot));


        mapController = map.getController();
        // Zoom 20 is the street-level view that the current-location button and the pick
        // animations also use.
        mapController.setZoom(20);
        GeoPoint startPoint = new GeoPoint(source_lat, source_longi);
        mapController.setCenter(startPoint);

        LinearLayout btnCurrentLocation = findViewById(R.id.btnCurrentLocation);
        // With a known fix this recentres, places the blue dot and fetches its address; without
        // one it either prompts for the location setting or asks the fused client again so that a
        // later tap can succeed.
        btnCurrentLocation.setOnClickListener(view -> {
            if (currentLocation != null) {
                // Removing before adding keeps a single copy of the marker in the overlay list
                // across repeated taps.
                map.getOverlays().remove(myCurrentLocationMarker);
                mapController.animateTo(new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
                mapController.setZoom(20);
                myCurrentLocationMarker.setPosition(new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
                map.getOverlays().add(myCurrentLocationMarker);
                // Uses the fix's own coordinates, because animateTo may still be moving the centre
                // at this point.
                getLocationInfo(currentLocation.getLatitude(), currentLocation.getLongitude());
                Log.e("currentLocation", "currentLocation : " + currentLocation.getLatitude() + "|" + currentLocation.getLongitude());
            } else {
                Log.e("currentLocation", "Null");
                if (!isLocationEnabled(this))
                    showLocationAlert();
                else
                    getCurrentLocation();

            }
        });

        lnlSearchBg = findViewById(R.id.lnlSearchBg);
        // Starts transparent; searchToggle picks its direction from visibility, not from alpha.
        lnlSearchBg.animate().alpha(0);

        etSearchCity = findViewById(R.id.etSearchCity);

        LinearLayout lnlSearchButton = findViewById(R.id.lnlSearchButton);
        // Opens the panel with an empty query and an empty result list, focusing the field and
        // asking for the keyboard.
        lnlSearchButton.setOnClickListener(view -> {
            searchCityAdapter.clear();
            searchCityModel.clear();
            etSearchCity.setText("");
            etSearchCity.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(etSearchCity, InputMethodManager.SHOW_IMPLICIT);
            searchToggle();
        });
        searchCityAdapter = new SearchCityAdapter(this, searchCityModel);
        rvSearchCity = findViewById(R.id.rvSearchCity);
        rvSearchCity.setLayoutManager(new LinearLayoutManager(this));
        rvSearchCity.setAdapter(searchCityAdapter);
        rvSearchCity.setHasFixedSize(true);

        Button btnSearchCity = findViewById(R.id.btnSearchCity);
        // Clears earlier results before each search so lists from separate queries don't pile up.
        btnSearchCity.setOnClickListener(view -> {
            searchCityAdapter.clear();
            searchCityModel.clear();
            searchCity();
        });

        ImageView imgCloseSearch = findViewById(R.id.imgCloseSearch);
        imgCloseSearch.setOnClickListener(view -> {
            searchToggle();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSearchCity.getWindowToken(), 0);
        });

        lnlOrigin = findViewById(R.id.lnlOrigin);
        lnlDischarg = findViewById(R.id.lnlDischarg);

        txtOriginTitle = findViewById(R.id.txtOriginTitle);
        txtDischargrTitle = findViewById(R.id.txtDischargrTitle);

        imgRemoveOrigin = findViewById(R.id.imgRemoveOrigin);
        imgRemoveDischarge = findViewById(R.id.imgRemoveDischarge);

        // Resets the button to the loading step and restores the centre pin with the loading icon.
        // An existing discharging point is kept, so the next press refills only the loading slot
        // and then offers confirmation.
        imgRemoveOrigin.setOnClickListener(view -> {
            loadingLocation = null;
            btnSetLoadingAndDischarging.setText("انتخاب محل بارگیری");
            btnSetLoadingAndDischarging.setVisibility(View.VISIBLE);
            map.getOverlays().remove(loadingMarker);
            imgLoadingAndDischargingLocation.setVisibility(View.VISIBLE);
            imgLoadingAndDischargingLocation.setImageDrawable(getResources().getDrawable(R.drawable.ic_loading));
            map.invalidate();

            // The row is set GONE only after the 300 ms fade ends.
            lnlOrigin.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlOrigin.setVisibility(View.GONE);
                }
            });

        });
        // Returns the button and pin icon to whichever step is now missing: loading if that slot
        // is also empty, otherwise discharging.
        imgRemoveDischarge.setOnClickListener(view -> {
            dischargingLocation = null;
            if (loadingLocation == null) {
                btnSetLoadingAndDischarging.setText("انتخاب محل بارگیری");
                imgLoadingAndDischargingLocation.setImageDrawable(getResources().getDrawable(R.drawable.ic_loading));
            } else {
                btnSetLoadingAndDischarging.setText("انتخاب محل تخلیه");
                imgLoadingAndDischargingLocation.setImageDrawable(getResources().getDrawable(R.drawable.ic_discharge));
            }
            map.getOverlays().remove(discharingMarker);
            imgLoadingAndDischargingLocation.setVisibility(View.VISIBLE);
            btnSetLoadingAndDischarging.setVisibility(View.VISIBLE);

            map.invalidate();
            lnlDischarg.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlDischarg.setVisibility(View.GONE);
                }
            });

        });

    }

    /*
     *****************Actions***********************
     */
    // عملیات ثبت مبدأ و مقصد
    private void setOriginAndDischarg(ImageView imgLoadingAndDischargingLocation, Button btnSetLoadingAndDischarging) {


        // The loading slot is filled whenever it is empty, even if a discharging point already
        // exists; only after that is the discharging slot filled. Both branches take the map
        // centre as the point and prefix the current address text for the title.
        if (loadingLocation == null) {

            lnlOrigin.animate().alpha(1F).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlOrigin.setVisibility(View.VISIBLE);
                }
            });
            // The title takes whatever address last arrived, which can still describe an earlier
            // centre if a lookup is pending.
            txtOriginTitle.setText("بارگیری : " + txtLocationInfo.getText().toString());

            loadingLocation = new GeoPoint(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());
            loadingMarker.setPosition(loadingLocation);
            map.getOverlays().add(loadingMarker);

            if (dischargingLocation != null) {
                btnSetLoadingAndDischarging.setText("تایید محل بارگیری و تخلیه");
            } else {
                btnSetLoadingAndDischarging.setText("انتخاب محل تخلیه");
            }
            // Shifts the centre by 0.00008 degrees in latitude and longitude over 500 ms so the
            // fixed pin no longer covers the new marker. The shift is below the 0.0001 threshold
            // in getLocationInfo, so it alone doesn't refresh the address text.
            mapController.animateTo(new GeoPoint(map.getMapCenter().getLatitude() + 0.00008, map.getMapCenter().getLongitude() + 0.00008), 20.0, 500L);

            // A discharging point already being set means both points now exist, so the centre pin
            // is hidden; otherwise it switches to the discharge icon for the next step.
            if (dischargingLocation == null)
                imgLoadingAndDischargingLocation.setImageDrawable(getResources().getDrawable(R.drawable.ic_discharge));
            else
                imgLoadingAndDischargingLocation.setVisibility(View.GONE);

            map.invalidate();

        } else if (dischargingLocation == null) {

            lnlDischarg.animate().alpha(1F).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlDischarg.setVisibility(View.VISIBLE);
                }
            });
            txtDischargrTitle.setText("تخلیه : " + txtLocationInfo.getText().toString());


            dischargingLocation = new GeoPoint(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());
            discharingMarker.setPosition(dischargingLocation);
            map.getOverlays().add(discharingMarker);

            // Both points are set now, so the pin is hidden and further presses of the button are
            // ignored by its click handler.
            imgLoadingAndDischargingLocation.setVisibility(View.GONE);
            btnSetLoadingAndDischarging.setText("تایید محل بارگیری و تخلیه");
            mapController.animateTo(new GeoPoint(map.getMapCenter().getLatitude() + 0.00008, map.getMapCenter().getLongitude() + 0.00008), 20.0, 500L);
            map.invalidate();
        }
    }

    private void searchToggle() {
        // Hiding slides the panel down by its own height while fading, and sets GONE at the end;
        // showing sets VISIBLE at the start so the slide up and the fade in can be seen.
        if (lnlSearchBg.getVisibility() == View.VISIBLE) {
            lnlSearchBg.animate().translationY(lnlSearchBg.getHeight())
                    .alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lnlSearchBg.setVisibility(View.GONE);
                }
            });
        } else {
            lnlSearchBg.animate().translationY(0)
                    .alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    lnlSearchBg.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    // ارسال شهر برای دریافت اطلاعات
    private void searchCity() {
        progressDialog.show();
        // The same encoded text is sent as both city and state, so the query can match either
        // field; Uri.encode keeps spaces and non-Latin letters intact in the query string.
        String requestUrl = UriHelper.NOMINATIM_URI + "search?city="
                + Uri.encode(etSearchCity.getText().toString())
                + "&state="
                + Uri.encode(etSearchCity.getText().toString())
                + "&format=json";


        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                requestUrl,
                null,
                response -> {
                    progressDialog.dismiss();
                    Log.e("searchCity", response + "");
                    // An empty array only shows the not-found toast, and the loop below then does
                    // nothing.
                    if (response.length() == 0) {
                        Toast.makeText(MapActivity.this, "موردی یافت نشد", Toast.LENGTH_LONG).show();
                    }
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            // Keeps only entries whose display_name contains the fixed Persian
                            // text. An entry missing any field read here throws JSONException and
                            // shows the toast for that entry alone, while the other entries still
                            // load.
                            if (jsonObject.getString("display_name").contains("ایران")) {
                                searchCityModel.add(new SearchCityModel(
                                        jsonObject.getString("display_name"),
                                        jsonObject.getDouble("lat"),
                                        jsonObject.getDouble("lon"),
                                        jsonObject.getJSONArray("boundingbox")));
                                searchCityAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(MapActivity.this, "موردی یافت نشد", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(MapActivity.this, "موردی یافت نشد", Toast.LENGTH_LONG).show();
                    Log.e("searchCity", String.valueOf(error.getMessage()));
                });

        // A 30 s timeout with up to 5 retries; with the default multiplier of 1, each retry
        // doubles the timeout (30 s, 60 s, 120 s and so on) while the dialog stays on screen.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Access the RequestQueue through your singleton class.
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);

    }

    // ارسال مختصات برای دریافت اطلاعات
    private void getLocationInfo(double latitude, double longitude) {
        // only request again when the center moved noticeably
        if ((lastCenterLatitude - latitude < 0 ? (lastCenterLatitude - latitude) * -1 : lastCenterLatitude - latitude) > 0.0001
                || (lastCenterLongitude - longitude < 0 ? (lastCenterLongitude - longitude) * -1 : lastCenterLongitude - longitude) > 0.0001) {

            // The ternaries above are absolute differences. The centre is recorded before the
            // request is sent, not on reply, so a failed lookup isn't repeated for the same spot.
            // Example: last latitude 35.70000 and new 35.70005 differ by 0.00005, so no request
            // goes out.
            lastCenterLatitude = latitude;
            lastCenterLongitude = longitude;

            Response.Listener<JSONObject> listener = response -> {
                // Each part stays empty unless its key exists; every part except neighbourhood
                // gets a trailing ", ", so the joined text reads as a comma list.
                String state_district = "", county = "", city = "", residential = "", road = "", district = "", neighbourhood = "";
                try {
                    JSONObject jsonObject = response.getJSONObject("address");
                    try {
                        state_district = jsonObject.getString("state_district") + ", ";
                    } catch (Exception e) {
                    }
                    try {
                        county = jsonObject.getString("county") + ", ";
                    } catch (Exception e) {
                    }
                    try {
                        city = jsonObject.getString("city") + ", ";
                    } catch (Exception e) {
                    }
                    try {
                        residential = jsonObject.getString("residential") + ", ";
                    } catch (Exception e) {
                    }
                    try {
                        road = jsonObject.getString("road") + ", ";
                    } catch (Exception e) {
                    }
                    // District is read only when the reply has no city.
                    if (city.length() == 0)
                        try {
                            district = jsonObject.getString("district") + ", ";
                        } catch (Exception e) {
                        }
                    try {
                        neighbourhood = jsonObject.getString("neighbourhood");
                    } catch (Exception e) {
                    }

                    Log.e("LocationInfo", "jsonObject : " + response);
                    // Example: a reply with only city and road yields "city, road, ", because the
                    // trailing separator is kept when neighbourhood is absent.
                    txtLocationInfo.setText(state_district + county + city + residential + road + district + neighbourhood);
                } catch (JSONException e) {
                    // A reply without an "address" object is logged, and the earlier text stays on
                    // screen.
                    Log.e("LocationInfo", e.getMessage());
                }

            };
            // Failures are only logged; the address text keeps its previous value.
            Response.ErrorListener errorListener = error -> Log.e("LocationInfo", "Err");

            // Initialize a new JsonObjectRequest instance
            String url = UriHelper.NOMINATIM_URI + "reverse?format=xml&lat=" + latitude + "&lon=" + longitude + "&format=json";
            Log.e("LocationInfo", url);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    listener,
                    errorListener
            );
            // Access the RequestQueue through your singleton class.
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        }
    }
    /*
     *****************Location***********************
     */

    // بررسي سطح دسترسي های لوکیشن
    private void initLocation() {
        try {
            // Registers a launcher for both location permissions. getOrDefault is called only on
            // API 24 and up; below that both flags stay null and the last branch is taken. None of
            // the branches acts on the result.
            ActivityResultLauncher<String[]> locationPermissionRequest = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                Boolean fineLocationGranted = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fineLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
                }
                Boolean coarseLocationGranted = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    coarseLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
                }
                if (fineLocationGranted != null && fineLocationGranted) {
                    // Precise location access granted.
                } else if (coarseLocationGranted != null && coarseLocationGranted) {
                    // Only approximate location access granted.
                } else {
                    // No location access granted.
                }
            });
            // The answer arrives asynchronously, so getCurrentLocation below runs before the user
            // responds; without an earlier grant it does nothing, and the current-location button
            // tries again later.
            locationPermissionRequest.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            });


            getCurrentLocation();
        } catch (Exception e) {
            // Any exception here is only printed, and the activity carries on without location.
            e.printStackTrace();
        }
    }

    private FusedLocationProviderClient fusedLocationClient;
    // دریافت مکان فعلی
    private void getCurrentLocation() {
        // Either fine or coarse permission is enough; with neither, nothing happens and
        // currentLocation keeps its value.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Asks for the cached last fix, which can be null. The listener is tied to this
            // activity, so it is dropped if the activity stops first. It only stores the fix and
            // doesn't move the map or marker.
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    currentLocation = location;
                    Log.e("currentLocation", location.getLatitude() + "|" + location.getLongitude());
                } else {
                    Log.e("currentLocation", "Null");
                }

            });
        }
    }
    // نمایش پنجره ای جهت فعالسازی موقعیت یاب در صورت خاموش بودن
    private void showLocationAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Message
        alertDialog.setMessage("مکان یاب شما فعال نیست ، لطفا مکان یاب را فعال کنید");
        // On pressing Settings button
        alertDialog.setPositiveButton("فعال میکنم", (dialog, which) -> {
            // Opens the system location settings; nothing here re-checks on return, but the next
            // tap of the current-location button checks again.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        // on pressing cancel button
        alertDialog.setNegativeButton("خیر", (dialog, which) -> dialog.cancel());
        // Showing Alert Message
        alertDialog.show();
    }

    /*
     *****************override methods***********************
     */

    public void selectCity(double lat, double lon, JSONArray boundingbox) {
        // Closes the search panel before zooming so the map is visible during the animation.
        searchToggle();
        try {
            List<GeoPoint> geoPoints = new ArrayList<>();
            // Nominatim's boundingbox order is south, north, west, east, so these two points are
            // the south-west and north-east corners.
            geoPoints.add(new GeoPoint(boundingbox.getDouble(0), boundingbox.getDouble(2)));
            geoPoints.add(new GeoPoint(boundingbox.getDouble(1), boundingbox.getDouble(3)));

            BoundingBox boundingBox = BoundingBox.fromGeoPoints(geoPoints);
            // Animates to fit the box, leaving a 70-pixel border.
            map.zoomToBoundingBox(boundingBox, true, 70);
        } catch (JSONException ignored) {
            // A short or non-numeric box falls back to centring on the result's point at zoom 13.
            mapController.animateTo(new GeoPoint(lat, lon));
            mapController.setZoom(13);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        map.onResume(); //needed for compass, my location overlays
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();  //needed for compass, my location overlays
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Static so that any context can use it. API 28 and up asks LocationManager directly; older
     * versions read LOCATION_MODE, treating a missing setting as off.
     */
    public static Boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This is a new method provided in API 28
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm.isLocationEnabled();
        } else {
            // This is Deprecated in API 28
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }


    //region LocationListener
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only requests made with REQUEST_CODE_MAP from setupLocationManager; the launcher
        // in initLocation gets its results through its own callback. A fine-location grant starts
        // GPS, and a denial asks again at once on API 23 and up.
        if (requestCode == REQUEST_CODE_MAP) {
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        setupLocationManager();
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_MAP);
                        }
                    }
                }
            }
        }
    }

    private void setupLocationManager() {

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager != null) {
            // Only fine permission is accepted here, since updates come from the GPS provider.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_MAP);
                }
                return;
            }

            // Passes the last known GPS fix on at once, then asks for updates at least 5000 ms and
            // 5 m apart; they arrive on this thread's looper, the main thread.
            onLocationChanged(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 5, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stores the fix and moves the blue dot without recentring the map.
        currentLocation = location;

        map.getOverlays().remove(myCurrentLocationMarker);

        myCurrentLocationMarker.setPosition(new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
        map.getOverlays().add(myCurrentLocationMarker);

        // Refreshes the address of the map centre, not of the fix, so the text keeps describing
        // the point under the pin.
        getLocationInfo(map.getMapCenter().getLatitude(), map.getMapCenter().getLongitude());

    }

    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
        // The interface default delivers each location in the batch to the single-location method
        // above.
        LocationListener.super.onLocationChanged(locations);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LocationListener.super.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        LocationListener.super.onProviderEnabled(provider);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        LocationListener.super.onProviderDisabled(provider);
    }
    //endregion

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel; only when it is closed does Back end the
        // activity.
        if (lnlSearchBg.getVisibility() == View.VISIBLE) {
            searchToggle();
        } else {
            finish();
            super.onBackPressed();
        }
    }
}
