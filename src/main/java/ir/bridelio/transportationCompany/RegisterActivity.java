/*
 * Registers a company name and city for the mobile number passed in the intent. The full city list
 * is fetched once on start. Tapping the city field swaps the form for a search panel, where each
 * edit filters that list by name prefix into a RecyclerView. A tapped city comes back through the
 * statics and closeSearchForm. On success the returned id, the number and the name are saved to
 * default preferences and MainActivity is started.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Adapter.CitiesListAdapter;
import ir.bridelio.transportationCompany.Models.CitiesListModel;
import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a new company for a verified number that is not yet a member: its name and city.
 */
public class RegisterActivity extends AppCompatActivity {

    // Written by CitiesListAdapter when a city is tapped
    public static int city_id;
    /**
     * Static so the adapter can set the chosen city without a reference to this activity;
     * closeSearchForm copies cityName into txtCity.
     */
    public static String cityName;
    /**
     * Static so the static closeSearchForm can reach them; they keep pointing at the views of the
     * last instance that ran initialize.
     */
    static LinearLayout registerForm, searchCityForm;
    static TextView txtCity;

    String mobileNumber;
    EditText etTitle, etSearchCityName;
    /**
     * Starts empty, so searching before the city list arrives finds nothing instead of failing.
     */
    JSONArray arrayOfCities = new JSONArray();
    List<CitiesListModel> citiesListModels = new ArrayList<>();
    CitiesListAdapter citiesListAdapter;
    ProgressDialog progressDialog;
    final int SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initialize();
        requestAllCitiesList();
    }

    private void initialize() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("ثبت نام باربری");
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        // Reset because the static would otherwise carry a city picked on an earlier visit into
        // this registration; 0 means no city was chosen.
        city_id = 0;

        etTitle = findViewById(R.id.etTitle);
        txtCity = findViewById(R.id.txtCity);
        registerForm = findViewById(R.id.registerForm);
        searchCityForm = findViewById(R.id.searchCityForm);
        etSearchCityName = findViewById(R.id.etSearchCityName);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("لطفا صبر کنید...");
        progressDialog.setCancelable(false);

        citiesListAdapter = new CitiesListAdapter(this, citiesListModels, "RegisterActivity");
        RecyclerView rcCitiesList = findViewById(R.id.rcCitiesList);
        rcCitiesList.setLayoutManager(new LinearLayoutManager(this));
        rcCitiesList.setAdapter(citiesListAdapter);

        txtCity.setOnClickListener(v -> {
            // Clearing the text also empties the result list, because the watcher below runs
            // searchCity with an empty query, which adds nothing.
            etSearchCityName.setText("");
            registerForm.setVisibility(View.GONE);
            searchCityForm.setVisibility(View.VISIBLE);
        });

        etSearchCityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchCity(s.toString());
            }
        });

        findViewById(R.id.btnRegister).setOnClickListener(v -> registerBearing());
    }

    // Called by CitiesListAdapter after a city is picked; throws (caught there) if this screen was never opened.
    public static void closeSearchForm() {
        txtCity.setText(cityName);
        searchCityForm.setVisibility(View.GONE);
        registerForm.setVisibility(View.VISIBLE);
    }

    // Lists the cities whose name starts with the text, as CreateNewLoadActivity's city search does.
    private void searchCity(String s) {
        citiesListModels.clear();
        // Swaps the Persian yeh and keheh for their Arabic forms before matching, so a query typed
        // on a Persian keyboard is compared in the Arabic letters.
        String newStr = s.replace("\u06cc", "\u064A").replace("\u06A9", "\u0643");
        // The length check ends the loop at once for an empty query; for example, with 3 cities
        // loaded and an empty field, no iteration runs and the list stays empty.
        for (int i = 0; i < arrayOfCities.length() && newStr.length() != 0; i++) {
            try {
                JSONObject city = arrayOfCities.getJSONObject(i);
                if (city.getString("name").startsWith(newStr))
                    citiesListModels.add(new CitiesListModel(city.getString("name"), city.getInt("id"),
                            city.getString("state"), city.optString("latitude"), city.optString("longitude")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        citiesListAdapter.notifyDataSetChanged();
    }

    private void requestAllCitiesList() {
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/requestAllCitiesList");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, response -> {
            try {
                arrayOfCities = response.getJSONArray("cities");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "خطا در دریافت اطلاعات.", Toast.LENGTH_LONG).show();
        });
        // 20 second timeout with 0 retries, so a slow reply fails once instead of being requested
        // again.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    private void registerBearing() {
        progressDialog.show();
        // Trimmed once here and used both in the request and as the name saved on success.
        String title = etTitle.getText().toString().trim();
        Server server = new Server();
        server.setUrl("api/v1/bearing/registerBearing");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileNumber", mobileNumber);
            jsonObject.put("title", title);
            // Sent as 0 when no city was picked; no check is made here before posting.
            jsonObject.put("city_id", city_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, response -> {
            progressDialog.dismiss();
            try {
                if (response.getInt("result") == SUCCESS) {
                    // ProfileActivity, ComplaintsActivity and the other screens read "id" from
                    // here, and ProfileActivity shows "mobileNumber".
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    editor.putString("mobileNumber", mobileNumber);
                    editor.putInt("id", response.getInt("id"));
                    editor.putString("bearingName", title);
                    editor.apply();
                    Intent intent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP closes any activities above an existing MainActivity in the task,
                    // and finish drops this screen, so back does not return to registration.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, "" + response.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        });
        // No retries, so a slow POST is not sent a second time by Volley.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the search panel and shows the form again; it leaves the screen only
        // when the form is already showing.
        if (searchCityForm.getVisibility() == View.VISIBLE) {
            searchCityForm.setVisibility(View.GONE);
            registerForm.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
