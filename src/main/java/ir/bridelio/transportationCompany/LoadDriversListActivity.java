/*
 * Shows the drivers attached to one load, fetched from the server, in a list, or, when the server
 * reports the fleet control feature as unpaid, opens a package purchase dialog instead. onCreate
 * reads the stored mobile number, the company id and the load_id extra, wires the RecyclerView to
 * driverLoadModels through DriverLoadAdapter, and builds the purchase dialog once before calling
 * requestLoadDriversList. The request listener either appends drivers to the shared model list or
 * stores title, price, discount and payLink in fields that the dialog's text watcher and pay
 * button read later. A false result, a JSON error or a network error shows a toast and closes the
 * activity.
 */
package ir.bridelio.transportationCompany;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Adapter.DriverLoadAdapter;
import ir.bridelio.transportationCompany.Models.DriverLoadModel;
import ir.bridelio.transportationCompany.Server.UriHelper;
import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.utility.ThousandsSeparator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadDriversListActivity extends AppCompatActivity {
    /**
     * Taken from the "load_id" intent extra, 0 when the extra is absent; it goes into the request
     * path and is copied into every DriverLoadModel.
     */
    int load_id = 0;
    RecyclerView rvDriverLoads;
    /**
     * The adapter keeps this same list instance, so the listener must append to it; assigning a
     * new list would leave the adapter showing the old one.
     */
    List<DriverLoadModel> driverLoadModels = new ArrayList<>();
    DriverLoadAdapter driverLoadAdapter;
    ProgressDialog progressDialog;
    SharedPreferences preferences;

    String TAG = "load_drivers_List";
    Dialog dialog;

    TextView txtFleetControlPrice, txtCalculateTotalPrice,txtDiscount;
    EditText etNumOfFleetControl;
    LinearLayout lnlPayByWallet;

    /**
     * price and discount are filled only in the unpaid branch, and the text watcher reads them on
     * every keystroke, so they are set before the watcher is registered.
     */
    int price;
    int discount;
    String payLink;
    String title;
    /**
     * Read from default shared preferences, falling back to "" and 0 when never stored;
     * mobileNumber ends up in the request path and id in the payment link.
     */
    String mobileNumber = "";
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_drivers_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, and the catch lets the screen open without an up
        // arrow in that case.
        try {
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressDialog = new ProgressDialog(LoadDriversListActivity.this);
        progressDialog.setMessage("درحال دریافت لیست رانندگان...");
        // Not cancelable, so the user cannot dismiss it mid-request; both the success and error
        // listeners dismiss it.
        progressDialog.setCancelable(false);

        preferences = PreferenceManager.getDefaultSharedPreferences(LoadDriversListActivity.this);
        mobileNumber = preferences.getString("mobileNumber", "");
        id = preferences.getInt("id", 0);
        load_id = getIntent().getIntExtra("load_id", 0);

        // Created while the list is still empty; rows appear only after the listener appends
        // models and notifies the adapter.
        driverLoadAdapter = new DriverLoadAdapter(LoadDriversListActivity.this, driverLoadModels);

        rvDriverLoads = findViewById(R.id.rvDriverLoads);
        rvDriverLoads.setLayoutManager(new LinearLayoutManager(LoadDriversListActivity.this));
        rvDriverLoads.setAdapter(driverLoadAdapter);
        rvDriverLoads.setHasFixedSize(true);

        // The dialog and its views are built up front so the listener can set text on them, but it
        // is shown only from the unpaid branch.
        dialog = new Dialog(LoadDriversListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.fleet_control_packages_list);

        txtFleetControlPrice = dialog.findViewById(R.id.txtFleetControlPrice);
        etNumOfFleetControl = dialog.findViewById(R.id.etNumOfFleetControl);
        txtCalculateTotalPrice = dialog.findViewById(R.id.txtCalculateTotalPrice);
        txtDiscount = dialog.findViewById(R.id.txtDiscount);
        lnlPayByWallet = dialog.findViewById(R.id.lnlPayByWallet);
        // Builds the payment URL from payLink, the typed count and the company id, e.g. count 12
        // and id 7 give payLink + "/12/transportation_company/7", and opens it with whatever app
        // handles ACTION_VIEW.
        lnlPayByWallet.setOnClickListener(view -> {
            String etNumOfFleetControlValue = etNumOfFleetControl.getText().toString();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(payLink + "/" + etNumOfFleetControlValue + "/transportation_company/" + id));
            startActivity(browserIntent);
            Log.e("payLink", payLink + "/" + etNumOfFleetControlValue + "/transportation_company/" + id);
        });

        // The only network call here; the list, the dialog and any early finish are all driven
        // from its callbacks.
        requestLoadDriversList();
    }//end on create

    /**
     * GETs the drivers for load_id and branches on "result" and then on "paid", showing the
     * progress dialog until a response or error arrives.
     */
    private void requestLoadDriversList() {
        progressDialog.show();
        Response.Listener<JSONObject> listener = response -> {
            progressDialog.dismiss();
            try {
                // A false result shows the server's "message" and closes the screen.
                if (response.getBoolean("result")) {
                    JSONObject data = response.getJSONObject("data");
                    final boolean paid = data.getBoolean("paid");
                    if (paid) {
                        // Both server keys and versionWithFleetControl are read once and shared by
                        // every driver model built in the loop below.
                        final String serverKeyDriver = data.getString("serverKeyDriver");
                        final String serverKeyTransportationCompanies = data.getString("serverKeyTransportationCompanies");
                        final int versionWithFleetControl = data.getInt("versionWithFleetControl");
                        JSONArray driversJSONArray = data.getJSONArray("drivers");
                        for (int i = 0; i < driversJSONArray.length(); i++) {
                            JSONObject driverObject = driversJSONArray.getJSONObject(i);
                            int driverId = driverObject.getInt("id");
                            final int driverVersion = driverObject.getInt("version");
                            String name = driverObject.getString("name");
                            String lastName = driverObject.getString("lastName");
                            String pic = driverObject.getString("pic");
                            String fleetTitle = driverObject.getString("fleetTitle");
                            String fcmToken = driverObject.getString("FCM_token");
                            // Each model carries its own id, version and token, plus the same
                            // load_id and shared values; a missing key in any driver object throws
                            // and sends control to the JSONException handler.
                            driverLoadModels.add(new DriverLoadModel(driverId, load_id, name, lastName, pic, fleetTitle, fcmToken, serverKeyDriver, serverKeyTransportationCompanies, driverVersion, versionWithFleetControl));
                            // Notifies after each append, so the list refreshes as every driver is
                            // added.
                            driverLoadAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // Not paid yet: offer the fleet control package purchase dialog
                        JSONObject fleetControlPackagesInfo = data.getJSONObject("fleetControlPackagesInfo");
                        title = fleetControlPackagesInfo.getString("title");
                        price = fleetControlPackagesInfo.getInt("price");
                        discount = fleetControlPackagesInfo.getInt("discount");
                        payLink = fleetControlPackagesInfo.getString("payLink");

                        // The price is passed as a string to ThousandsSeparator for grouping
                        // before the label is set.
                        txtFleetControlPrice.setText("هزینه کنترل ناوگان هر بار : " + ThousandsSeparator.getDecimalFormattedString(price + "") + " تومان ");

                        etNumOfFleetControl.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                try {
                                    // An empty field counts as 0, so clearing it shows a zero
                                    // total; non-numeric or too-large input makes parseInt throw,
                                    // which the catch below logs.
                                    int calNum = 0;
                                    if (etNumOfFleetControl.getText().toString().length() > 0) {
                                        calNum = Integer.parseInt(etNumOfFleetControl.getText().toString());
                                    }
                                    txtCalculateTotalPrice.setText("مبلغ قابل پرداخت : " + ThousandsSeparator.getDecimalFormattedString((price * calNum) + "") + " تومان ");
                                    txtDiscount.setText("");
                                    // Integer division gives one bonus per full multiple of
                                    // discount; e.g. price 5000, discount 5 and input 12 give a
                                    // total of 60000 and discountCount 2, while input 4 gives 0
                                    // and hides the label.
                                    int discountCount = calNum / discount;
                                    if (discountCount > 0) {
                                        txtDiscount.setVisibility(View.VISIBLE);
                                        txtDiscount.setText(discountCount + " بار به عنوان هدیه بارنما برای شما");
                                    }else {
                                        txtDiscount.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    // On an exception only a log line is written, so labels keep
                                    // what was set before it.
                                    Log.e("txtCalculateTotalPrice", e.getMessage());
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                        // Shown only after the watcher is attached, so typing in the count field
                        // updates the total right away.
                        dialog.show();
                    }
                } else {
                    Toast.makeText(LoadDriversListActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (JSONException e) {
                // Any missing key or wrong type in the response lands here and closes the screen
                // after a toast.
                e.printStackTrace();
                Log.e("requestLoadDriversList", "Data : " + e.getMessage());
                Toast.makeText(LoadDriversListActivity.this, "خطا در دریافت اطلاعات! دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                finish();
            }
        };

        // Runs for network failures and HTTP error responses and likewise closes the screen.
        Response.ErrorListener errorListener = error -> {
            progressDialog.dismiss();
            Log.e("requestLoadDriversList", "Volley : " + error.getMessage());
            Toast.makeText(LoadDriversListActivity.this, "خطا در دریافت اطلاعات! دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
            finish();
        };

        // Path is the base constant followed by load_id, "/transportation_company/" and the stored
        // mobile number, with no request body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                UriHelper.REQUEST_LOAD_DRIVERS_LIST_FOR_FLEET_CONTROL + load_id + "/transportation_company/" + mobileNumber,
                null,
                listener,
                errorListener);
        // Queued on the app-wide Volley queue; Volley delivers both listeners on the main thread,
        // which is why they can touch views directly.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        Log.e("requestLoadDriversList", UriHelper.REQUEST_LOAD_DRIVERS_LIST_FOR_FLEET_CONTROL + load_id + "/transportation_company/" + mobileNumber);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation in this activity goes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar up arrow enabled in onCreate arrives as android.R.id.home and simply
            // finishes the activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
