package ir.bridelio.transportationCompany.VollayApp;

import android.app.Activity;
import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley queue and the activity in front.
 */
public class AppController extends Application {

    private static AppController instance;
    private RequestQueue requestQueue;
    // Read by the messaging service on its own thread
    private volatile Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set once the application is created; getInstance returns null before that.
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }

    // Also called from the messaging service's thread
    public synchronized <T> void addToRequestQueue(Request<T> request) {
        // The queue is built on the first request. The method is synchronized, so two threads
        // never build two queues.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * This may be null, and another thread may change it between two reads.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
