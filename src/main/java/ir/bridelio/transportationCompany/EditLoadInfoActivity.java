package ir.bridelio.transportationCompany;

import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;

import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;

/**
 * Edits a load (LoadInfoActivity's edit button, extra "load_id"): the create form, filled from the
 * load's info, and its submit stores into that load. The adapters reach the form through the
 * statics this class inherits.
 */
public class EditLoadInfoActivity extends CreateNewLoadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so the form is already built before it is filled; a missing
        // extra gives 0.
        load_id = getIntent().getIntExtra("load_id", 0);
        Server fleets = new Server();
        fleets.setUrl("api/v1/customer/requestAllFleetsList");
        Server loadInfo = new Server();
        loadInfo.setUrl("api/v1/customer/requestLoadInfo/" + load_id);
        // The fleets list comes first: prefill looks the load's fleets up in it.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, fleets.getUrl(), null, response -> {
            try {
                arrayOfFleetsList = response.getJSONArray("fleets");
                // Load info is requested only after the fleets arrive, so a failed or malformed
                // fleets reply means no prefill.
                AppController.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, loadInfo.getUrl(), null,
                        info -> prefill(info.toString()), this::showError));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, this::showError));
    }

    /**
     * Both requests share this; on either failure the form stays as built, unfilled.
     */
    private void showError(VolleyError error) {
        Toast.makeText(this, "خطا در دریافت اطلاعات.", Toast.LENGTH_LONG).show();
    }
}
