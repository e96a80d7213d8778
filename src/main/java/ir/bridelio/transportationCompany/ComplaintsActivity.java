/*
 * Posts a new complaint to the registerComplaint endpoint: the stored company id plus the typed
 * title and description. On result 1 it clears both fields and shows the tracking code the server
 * returns. Other results and network errors are reported by toast and leave the typed text in
 * place, so the user can send again. One modal progress dialog covers the request from tap to
 * reply.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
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
 * Files a complaint and shows its tracking code.
 */
public class ComplaintsActivity extends AppCompatActivity {

    EditText etTitle, etDescription;
    TextView txtTrackingCode;
    ProgressDialog progressDialog;
    final int SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("ثبت شکایت");

        etTitle = findViewById(R.id.etTitle);
        etDescription = findViewById(R.id.etDescription);
        txtTrackingCode = findViewById(R.id.txtTrackingCode);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("درحال ثبت شکایت...");
        progressDialog.setCancelable(false);
        findViewById(R.id.btnSend).setOnClickListener(v -> registerComplaint());
    }

    private void registerComplaint() {
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/registerComplaint");

        JSONObject jsonObject = new JSONObject();
        try {
            // The company id saved under "id" in default preferences, which RegisterActivity
            // writes after a successful registration; 0 is sent if nothing is stored.
            jsonObject.put("bearing_id", PreferenceManager.getDefaultSharedPreferences(this).getInt("id", 0));
            // Title and description go as typed, untrimmed and possibly empty; no check is made
            // here before posting.
            jsonObject.put("title", etTitle.getText().toString());
            jsonObject.put("description", etDescription.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, response -> {
            progressDialog.dismiss();
            try {
                if (response.getInt("result") == SUCCESS) {
                    etTitle.setText("");
                    etDescription.setText("");
                    // ComplaintFollowUpActivity posts a code under the same trackingCode key to
                    // look a complaint up.
                    txtTrackingCode.setText("شکایت شما ثبت شد. کد پیگیری: " + response.getString("trackingCode"));
                } else {
                    // If the reply has no message field, getString throws, the catch below only
                    // logs it, and no toast appears.
                    Toast.makeText(this, "" + response.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "خطا لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        });
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
