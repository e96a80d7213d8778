/*
 * Shows the mobile number straight from default preferences. It then fetches the company record by
 * its stored id from requestBearingInfo and, when the reply's result is 1, fills in the name and
 * wallet lines. The progress dialog is shown before the request and dismissed in both callbacks. A
 * failed request shows a toast and leaves the name and wallet views as the layout had them.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the company's name, mobile number and wallet balance.
 */
public class ProfileActivity extends AppCompatActivity {

    TextView txtTitle, txtWallet;
    ProgressDialog progressDialog;
    final int SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("پروفایل");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        txtTitle = findViewById(R.id.txtTitle);
        txtWallet = findViewById(R.id.txtWallet);
        TextView txtMobileNumber = findViewById(R.id.txtMobileNumber);
        // Filled locally, so it appears even if the request below fails; an empty string follows
        // the label when no number was saved.
        txtMobileNumber.setText("شماره موبایل: " + preferences.getString("mobileNumber", ""));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("درحال دریافت اطلاعات");
        progressDialog.setCancelable(false);
        // Called last, after the dialog is configured, because requestBearingInfo shows the dialog
        // at once.
        requestBearingInfo(preferences.getInt("id", 0));
    }

    private void requestBearingInfo(int id) {
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/requestBearingInfo/" + id);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, response -> {
            progressDialog.dismiss();
            try {
                // Any other result leaves the views unchanged and shows no message.
                if (response.getInt("result") == SUCCESS) {
                    JSONObject bearing = response.getJSONObject("bearing");
                    txtTitle.setText("نام باربری: " + bearing.getString("title"));
                    // %,d inserts the default locale's grouping separators; for example, a wallet
                    // of 1500000 becomes 1,500,000 in an English locale.
                    txtWallet.setText("موجودی کیف پول: " + String.format("%,d", bearing.getInt("wallet")) + " تومان");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "خطا در دریافت اطلاعات، دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        });
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
