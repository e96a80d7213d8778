/*
 * Lists the drivers' offers for one load, identified by the load_id extra, and refreshes the list
 * whenever a NEW_SUGESSTION_IN_DRIVER_TENDER local broadcast arrives while the screen is resumed.
 * requestInquiriesOfLoad fetches the load's inquiries, fleets and selected drivers in one GET. It
 * then rebuilds the model list behind the RecyclerView adapter, joining each inquiry to its fleet
 * title and to whether its driver is selected. While resumed, the activity also registers itself
 * with AppController as the current activity and clears that on pause.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Adapter.DriversSuggestionsAdapter;
import ir.bridelio.transportationCompany.Models.DriversSuggestionsModel;
import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriversSuggestionActivity extends AppCompatActivity {

    RecyclerView recyclerview_drivers_suggestions;
    LinearLayout linear_no_driver;
    /**
     * Handed to the adapter, which reads this same list; each response clears and refills it in
     * place and never replaces the list object.
     */
    List<DriversSuggestionsModel> driversSuggestionsModel = new ArrayList<>();
    DriversSuggestionsAdapter driversSuggestionsAdapter;
    ProgressDialog progressDialog;
    AppController appController;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    int load_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_drivers_suggestions );
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {
            // Guarded because getSupportActionBar can return null; a failure is only logged and
            // leaves no up arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        load_id = getIntent().getIntExtra( "load_id", 0 );
        // The cast requires the application object to be an AppController, otherwise onCreate
        // throws a ClassCastException.
        appController = (AppController) getApplicationContext();
        progressDialog = new ProgressDialog( this );
        progressDialog.setMessage( "لطفا صبر کنید..." );
        progressDialog.setCancelable( false );

        driversSuggestionsAdapter = new DriversSuggestionsAdapter( this, driversSuggestionsModel );
        recyclerview_drivers_suggestions = findViewById( R.id.recyclerview_drivers_suggestions );
        linear_no_driver = findViewById( R.id.linear_no_driver );
        recyclerview_drivers_suggestions.setLayoutManager( new LinearLayoutManager( this ) );
        recyclerview_drivers_suggestions.setAdapter( driversSuggestionsAdapter );
        requestInquiriesOfLoad();

        // Created in onCreate so it exists before onResume registers it. Local broadcasts are
        // delivered on the main thread, so it can start a request directly.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null)
                    switch (intent.getAction()) {
                        // The switch acts only on this action, which is also the only one the
                        // filter in onResume admits.
                        case "NEW_SUGESSTION_IN_DRIVER_TENDER":
                            requestInquiriesOfLoad();
                            break;

                    }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        appController.setCurrentActivity( this );
        LocalBroadcastManager.getInstance( this ).registerReceiver( mRegistrationBroadcastReceiver, new IntentFilter( "NEW_SUGESSTION_IN_DRIVER_TENDER" ) );
    }

    @Override
    protected void onPause() {
        super.onPause();
        appController.setCurrentActivity( null );
        LocalBroadcastManager.getInstance( this ).unregisterReceiver( mRegistrationBroadcastReceiver );
    }

    private void requestInquiriesOfLoad() {
        // Each call shows the shared dialog and both callbacks dismiss it, so overlapping
        // refreshes share a single dialog.
        progressDialog.show();
        Server server = new Server();
        server.setUrl( "api/v1/bearing/requestInquiriesOfLoad/" + load_id );

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest( Request.Method.GET, server.getUrl(),
                null, response -> {
            // Old rows are cleared before parsing, so a reply that fails partway leaves only the
            // rows added before the error.
            driversSuggestionsModel.clear();
            driversSuggestionsAdapter.notifyDataSetChanged();
            try {
                String remainingTimeStatus = response.getString( "remainingTimeStatus" );
                // noStart shows the empty-state panel and any other status hides it; rows are
                // still built from inquiries either way.
                if (remainingTimeStatus.equals( "noStart" )) {
                    linear_no_driver.setVisibility( View.VISIBLE );
                } else linear_no_driver.setVisibility( View.GONE );
                JSONArray inquiries = response.getJSONArray( "inquiries" );
                JSONArray fleetsDriver = response.getJSONArray( "fleets" );
                JSONArray selectedDrivers = response.getJSONArray( "selectedDrivers" );
                for (int i = 0; i < inquiries.length(); i++) {
                    JSONObject inquiry = inquiries.getJSONObject( i );

                    int id = inquiry.getInt( "id" );
                    int price = inquiry.getInt( "price" );
                    String fullName = inquiry.getString( "name" ) + " " + inquiry.getString( "lastName" );
                    // The score is read as an integer and widened to float for the model.
                    float score = inquiry.getInt( "score" );
                    String mobileNumber = inquiry.getString( "mobileNumber" );
                    String fleetTitle = null;
                    // Linear search for the fleet whose id equals the inquiry's fleet_id. For
                    // fleet_id 3 and fleets with ids 1 and 3, the second entry's title is used;
                    // with no match fleetTitle stays null.
                    for (int s = 0; s < fleetsDriver.length(); s++) {
                        JSONObject jsonObject = fleetsDriver.getJSONObject( s );
                        if (inquiry.getInt( "fleet_id" ) == jsonObject.getInt( "id" )) {
                            fleetTitle = jsonObject.getString( "title" );
                            break;
                        }
                    }
                    boolean isSelected = false;
                    for (int s = 0; s < selectedDrivers.length(); s++) {
                        JSONObject jsonObject = selectedDrivers.getJSONObject( s );
                        // The inquiry's id is compared with each driver_id, so a row is marked
                        // selected when any selectedDrivers entry names the same id.
                        if (jsonObject.getInt( "driver_id" ) == id) {
                            isSelected = true;
                            break;
                        }
                    }
                    driversSuggestionsModel.add( new DriversSuggestionsModel( price, id, this.load_id,
                            fullName, score, fleetTitle, mobileNumber, isSelected ) );
                    // The adapter is notified after every added row rather than once at the end.
                    driversSuggestionsAdapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText( this, "خطا در دریافت اطلاعات! دوباره تلاش کنید", Toast.LENGTH_SHORT ).show();
            }
            progressDialog.dismiss();
        }, error -> {
            // Shows the Volley error's string form directly in the toast.
            Toast.makeText( this, "" + error, Toast.LENGTH_SHORT ).show();
            progressDialog.dismiss();
        } );

        AppController.getInstance().addToRequestQueue( jsonObjectRequest );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId() )
        {
            case android.R.id.home: {
                finish();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
