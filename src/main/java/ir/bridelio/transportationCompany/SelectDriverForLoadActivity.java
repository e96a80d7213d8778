/*
 * Lets a user look up a driver by the code typed into etSmartCode, shows that driver's name with
 * call and select actions, and assigns the driver to the load whose id came in the launching
 * intent. A successful search fills driver_id and mobileNumber. The call button and the select
 * request then read these fields, so both act on whatever the latest successful search returned.
 * Both requests go through AppController's shared Volley queue and show progressDialog until their
 * listener or error listener dismisses it. A successful assignment closes the activity.
 */
package ir.bridelio.transportationCompany;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectDriverForLoadActivity extends AppCompatActivity {

    /***************************************************View***********************************************************/
    EditText etSmartCode;
    Button btnSearchDriver;
    Button btnSelectDriver;
    Button btnCall;
    TextView txtDriverName;
    LinearLayout driverInfo;
    /******************************************Variables***************************************************************/
    final int SUCCESS = 1;
    final int UN_SUCCESS = 0;

    /**
     * Read from the "load_id" intent extra, 0 when the extra is absent, and sent unchanged in
     * selectDriverForLoad.
     */
    int load_id;
    /**
     * Holds the id from the last successful search; before any search it is the field default 0.
     */
    int driver_id;
    /**
     * Filled by the search response and read by the call button to build the tel: URI.
     */
    String mobileNumber;

    /**
     * One dialog shared by both requests, shown when each starts and dismissed in each listener.
     */
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_driver_for_load);
        initialize();
    }

    private void initialize() {
        setSupportActionBar(findViewById(R.id.toolbar));
        load_id = getIntent().getIntExtra("load_id", 0);

        etSmartCode = findViewById(R.id.etSmartCode);
        txtDriverName = findViewById(R.id.txtDriverName);
        driverInfo = findViewById(R.id.driverInfo);
        // Driver details stay hidden until a search returns SUCCESS.
        driverInfo.setVisibility(View.GONE);

        btnSearchDriver = findViewById(R.id.btnSearchDriver);
        btnSelectDriver = findViewById(R.id.btnSelectDriver);
        btnCall = findViewById(R.id.btnCall);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("درحال دریافت اطلاعات...");

        btnSearchDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDriverInfo();
            }
        });


        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is whatever the last successful search stored, with no check that a
                // search has run.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileNumber));
                // Without CALL_PHONE granted the permission is asked for; the next tap calls.
                if (ActivityCompat.checkSelfPermission(SelectDriverForLoadActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SelectDriverForLoadActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                    return;
                }
                startActivity(intent);
            }
        });

        btnSelectDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDriverForLoad();
            }
        });

    }

    /**
     * Sends a GET with the typed code; on SUCCESS it stores driver_id and mobileNumber and reveals
     * driverInfo, otherwise it toasts the server's message.
     */
    private void requestDriverInfo() {
        progressDialog.show();
        String smartCode = etSmartCode.getText().toString();

        Server server = new Server();
        // Uri.encode keeps the typed code a single path segment, for example "a b" becomes "a%20b"
        // and a slash is escaped rather than splitting the path.
        server.setUrl("api/v1/bearing/requestDriverInfo/" + Uri.encode(smartCode));

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getInt and getString throw on a missing key; the catch only logs it, and any
                    // field assigned before the throw keeps its new value.
                    int result = response.getInt("result");
                    if (result == SUCCESS) {
                        driver_id = response.getInt("driver_id");
                        String name = response.getString("name");
                        String lastName = response.getString("lastName");
                        mobileNumber = response.getString("mobileNumber");

                        txtDriverName.setText(name + " " + lastName);
                        driverInfo.setVisibility(View.VISIBLE);
                    } else if(result == UN_SUCCESS) {
                        String message = response.getString("message");
                        Toast.makeText(SelectDriverForLoadActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the dialog also closes when parsing fails.
                progressDialog.dismiss();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Concatenating with "" shows the VolleyError's toString text to the user.
                Toast.makeText(SelectDriverForLoadActivity.this, error + "", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, listener, errorListener);
        // Volley DefaultRetryPolicy: 20000 ms initial timeout, 3 retries and the default backoff
        // multiplier, so up to four attempts with growing timeouts before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Posts the stored driver_id and load_id as a JSON body; pressing select before any search
     * sends driver_id 0.
     */
    private void selectDriverForLoad() {
        progressDialog.show();

        Server server = new Server();
        server.setUrl("api/v1/bearing/selectDriverForLoad");
        JSONObject object = new JSONObject();

        try {
            object.put("driver_id", driver_id);
            object.put("load_id", load_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int result = response.getInt("result");
                    if (result == SUCCESS) {
                        Toast.makeText(SelectDriverForLoadActivity.this, "راننده مورد نظر اضافه شد", Toast.LENGTH_SHORT).show();
                        // On success the activity closes, returning to the screen that launched
                        // it.
                        finish();
                    } else if(result == UN_SUCCESS) {
                        String message = response.getString("message");
                        Toast.makeText(SelectDriverForLoadActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the search, a fixed message is shown here rather than the error text.
                Toast.makeText(SelectDriverForLoadActivity.this, "خطا لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        };

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), object, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(20000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated by this activity pass through the
        // app's ViewPump interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
