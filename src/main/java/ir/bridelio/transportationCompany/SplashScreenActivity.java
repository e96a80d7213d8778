/*
 * Shows a fading splash page for three seconds, then routes by the stored "mobileNumber"
 * preference. A value longer than three characters triggers a version check against the server,
 * and anything shorter opens PrivacyActivity. The check compares the server's "version" with the
 * installed versionCode and opens MainActivity, adding the server's "link" as an extra only when
 * the server version is higher. A network error or timeout also opens MainActivity.
 */
package ir.bridelio.transportationCompany;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {
    TextView txtVersion;
    String mobileNumber = null;
    LinearLayout lnlPage;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        lnlPage = findViewById(R.id.lnlPage);

        try {
            txtVersion = findViewById(R.id.txtVersion);
            // Any exception from finding or labelling the version view is swallowed so the splash
            // continues.
            txtVersion.setText("نسخه 1.3.0");
        } catch (Exception e) {

        }
        // Alpha is set to 0 at once (duration 0), then the end action fades it to 1 over 2000 ms,
        // finishing before the 3000 ms handler fires.
        lnlPage.animate().alpha(0f)
                .setDuration(0)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() ->
                        lnlPage.animate()
                                .alpha(1f)
                                .setDuration(2000)
                                .setInterpolator(new AccelerateInterpolator())
                                .start())
                .start();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The "" default has length 0, so a device with no stored number is sent to
        // PrivacyActivity.
        mobileNumber = preferences.getString("mobileNumber", "");

        new Handler().postDelayed(() -> {
            if (mobileNumber.length() > 3) {
                checkForUpdate();
            } else {
                startActivity(new Intent(SplashScreenActivity.this, PrivacyActivity.class));
            }
            // Runs right after checkForUpdate only queues the request, so the splash is already
            // finishing when the version response arrives and its listener starts MainActivity.
            finish();
        },3000);

    }

    public void checkForUpdate() {

        Server server = new Server();
        server.setUrl("api/v1/bearing/getVersion");

        Response.Listener<JSONObject> listener = response -> {

            int versionCode = 0;
            try {
                // If the lookup fails, versionCode stays 0, so any positive server version counts
                // as newer.
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // For example, server 5 against installed 4 passes the link; server 4 against
                // installed 4 opens MainActivity plainly. A missing "version" key lands in the
                // outer catch and starts no activity.
                if (response.getInt("version") > versionCode) {
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    try {
                        intent.putExtra("link", response.getString("link"));
                        startActivity(intent);
                        finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                    finish();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
        Response.ErrorListener errorListener = error -> {
            startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
            finish();
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, listener, errorListener);


        // 3000 ms timeout with 0 retries makes a single attempt, so a slow or unreachable server
        // reaches the error listener after about three seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(3000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //sending request
        AppController.getInstance().addToRequestQueue(request);


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
