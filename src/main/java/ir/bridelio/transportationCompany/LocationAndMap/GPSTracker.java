package ir.bridelio.transportationCompany.LocationAndMap;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Service used directly as a plain object: the constructor takes a Context and queries the
 * location manager at once, and only getLocation's snapshot is ever stored.
 */
public class GPSTracker extends Service implements LocationListener {

    /**
     * Every system service, dialog and settings Intent goes through this context, not the
     * service's own; a dialog needs an Activity context to show.
     */
    private final Context mContext;

    // تنظیم حالت روشن یا خاموش بودن GPS
    boolean isGPSEnabled = false;

    // تنظیم حالت روشن یا خاموش بودن ارائه دهنده اینترنت (Network)
    boolean isNetworkEnabled = false;

    // حالت کار سرویس GPS روشن یا خاموش
    boolean isGPSTrackingEnabled = false;

    // نام ارائه دهنده موقعیت -- gps یا network
    private String provider_info;

    Location location; //اطلاعات موقعیت

    double latitude; //عرض جغرافیایی

    double longitude; //طول جغرافیایی
    /**
     * Passed as maxResults to Geocoder.getFromLocation; the getters below only ever read index 0.
     */
    int geocoderMaxResults = 1; //تعیین تعداد پاسخ دریافتی از رجوع -- Geocoder به ازای یک مکان خاص

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 متر

    // حداقل زمان بین بروزرسانی مکان----- 60000ms = 1 minute
    private static final long MIN_TIME_BW_UPDATES = 60000 /* 1 minute */;

    // سرویس موقعیت یاب
    protected LocationManager locationManager;

    // متن لاگ
    private static final String TAG = "GPSTrackerLog";

    /**
     * Set by showSettingsAlert and cleared twenty seconds later; callers read it to avoid stacking
     * a second settings dialog.
     */
    private boolean alertDialogShow = false;

    /**
     * Each true schedules its own reset; calling twice within twenty seconds lets the first timer
     * clear the flag early. Handler() binds to the calling thread's Looper, so this must run on a
     * thread that has one.
     */
    public void setAlertDialogShow(boolean alertDialogShow) {
        this.alertDialogShow = alertDialogShow;
        if (alertDialogShow) {

            //. . تنظیم مقدار پیش فرض false پس از بیست ثانیه برای ممانعت از نمایش شدن بیش از یک Alert در این مدت
            new Handler().postDelayed(() -> GPSTracker.this.alertDialogShow = false, 20000);

        }
    }

    public boolean isAlertDialogShow() {
        return alertDialogShow;
    }

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    /**
     * GPS is preferred over network; if neither is enabled provider_info stays null, no updates
     * are requested and coordinates stay 0.0. Any failure, including a missing location
     * permission, is logged and swallowed.
     */
    public void getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);

            // وضعیت جی پی اس را بدست بیاور ("gps")
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // وضعیت اینترنت را رسیدگی می کند
            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGPSEnabled) {
                this.isGPSTrackingEnabled = true;
                Log.d(TAG, "Application use GPS Service");
                //شناسه ارائه دهنده موقعیت تنظیم شود
                provider_info = LocationManager.GPS_PROVIDER;

            } else if (isNetworkEnabled) {
                this.isGPSTrackingEnabled = true;
                Log.d(TAG, "Application use Network State to get GPS coordinates");
                //شناسه ارائه دهنده موقعیت تنظیم شود
                provider_info = LocationManager.NETWORK_PROVIDER;
            }

            // provider_info keeps its old value on a repeat call even when both providers are now
            // off, so updates are re-requested on that stale provider.
            if (provider_info != null && ! provider_info.isEmpty()) {

                // درخواست بروزرسانی موقعیت: حداقل زمان (میلی ثانیه) و حداقل فاصله (متر) بین بروزرسانی ها
                locationManager.requestLocationUpdates(provider_info, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                // Always true here since the manager was already dereferenced above.
                if (locationManager != null) {
                    // Can be null on a fresh device or provider; then latitude and longitude keep
                    // their previous values.
                    location = locationManager.getLastKnownLocation(provider_info);
                    //بروزرسانی مختصات
                    updateGPSCoordinates();
                }
            }

        } catch (Exception e) {
            //نمایش نمونه استثنا
            Log.e(TAG, "Impossible to connect to LocationManager", e);
        }
    }

    // اتصال به این سرویس پشتیبانی نمی شود
    @Override
    public IBinder onBind(Intent intent) {
        // Null means binding to this service is refused.
        return null;
    }

    public void updateGPSCoordinates() {
        if (location != null) {
            latitude = location.getLatitude(); //عرض جغرافیایی
            longitude = location.getLongitude(); //طول جغرافیایی
        }
    }

    /**
     * Returns 0.0 when no location was ever obtained; callers cannot tell that apart from a real
     * fix at 0.0.
     */
    public double getLatitude() {
        // اگر عرض جغرافیایی محاسبه شده باشد، مقدار بازگشت برای راهنمایی محاسبه شده
        // return latitude
        if (location != null) {
            latitude = location.getLatitude();
        }

        // بازگشت در غیر این صورت عرض جغرافیایی  مقدار پیش فرض 0.0
        return latitude;
    }

    public double getLongitude(){
        // اگر طول جغرافیایی محاسبه شده باشد، مقدار بازگشت برای راهنمایی محاسبه شده
        if (location != null) {
            longitude = location.getLongitude();
        }

        // بازگشت در غیر این صورت طول جغرافیایی مقدار پیش فرض 0.0
        return longitude;
    }

    public boolean getIsGPSTrackingEnabled() {
        return this.isGPSTrackingEnabled;
    }

    /**
     * Must be called when done, otherwise the registered listener keeps the provider active.
     */
    public void stopUsingGPS(){
        if(locationManager != null){
            locationManager.removeUpdates(GPSTracker.this);
        }
    }

    /**
     * Updates are received but discarded, so location only changes when getLocation is called
     * again.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * نمایش پیغام فعال نبودن مکان یاب و امکان باز کردن تنظیمات موقعیت مکانی
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        // تعیین پیغام قرار گرفته در کادر گفتگو
        alertDialog.setMessage("مکان یاب شما فعال نیست ، لطفا مکان یاب را فعال کنید");

        // گزینه انجام منظور
        alertDialog.setPositiveButton("فعال میکنم", (dialog, which) -> {

            // باز کردن تنظیمات موقعیت مکانی
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mContext.startActivity(intent);
        });

        // گزینه انصراف
        alertDialog.setNegativeButton("خیر", (dialog, which) -> dialog.cancel());

        // نمایش کاذر گفتگو
        alertDialog.show();
        // The flag is set after show(), not on dismissal, so it spans twenty seconds regardless of
        // the user's answer.
        setAlertDialogShow(true);

    }

    /**
     * Uses the cached latitude and longitude fields, not location directly; they agree only after
     * updateGPSCoordinates or the getters ran. Returns null when there is no location or the
     * lookup throws IOException.
     */
    public List<Address> getGeocoderAddress(Context context) {
        if (location != null) {

            // Locale.ENGLISH makes returned address text English regardless of device language.
            Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);

            try {
                /**دریافت کردن آدرس اطلاعات نقطه خاصی ازطریق مختصات طول و عرض جغرافیایی اصلی آن */
                return geocoder.getFromLocation(latitude, longitude, this.geocoderMaxResults);
            } catch (IOException e) {
                //نمایش نمونه استثنا
                Log.e(TAG, "Impossible to connect to Geocoder", e);
            }
        }
        return null;
    }

    //بازگشت --- خط آدرس--- آدرس دریافت شده برای عرض و طول جغرافیایی تعیین شده
    public String getAddressLine(Context context) {
        List<Address> addresses = getGeocoderAddress(context);
        // Both null (no location or geocoder failure) and an empty list map to a null result.
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            // اولین خط آدرس
            return address.getAddressLine(0);
        } else {
            return null;
        }
    }

    //بازگشت شهر(شهرک)--- آدرس دریافت شده برای عرض و طول جغرافیایی تعیین شده
    public String getLocality(Context context) {
        List<Address> addresses = getGeocoderAddress(context);
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            return address.getLocality();
        } else {
            return null;
        }
    }

    //بازگشت کدپستی --- آدرس دریافت شده برای عرض و طول جغرافیایی تعیین شده
    public String getPostalCode(Context context) {
        List<Address> addresses = getGeocoderAddress(context);
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            return address.getPostalCode();
        } else {
            return null;
        }
    }

    //بازگشت نام کشور--- آدرس دریافت شده برای عرض و طول جغرافیایی تعیین شده
    public String getCountryName(Context context) {
        List<Address> addresses = getGeocoderAddress(context);
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            return address.getCountryName();
        } else {
            return null;
        }
    }

}
