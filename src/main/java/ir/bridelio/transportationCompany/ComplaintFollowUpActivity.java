/*
 * Sends the trimmed tracking code the user typed to the followUpComplaint endpoint and writes the
 * reply into one text view. A reply with result 1 is laid out as title, description and answer.
 * Any other result puts the server's message in the same view, and a network error shows a toast
 * instead. A modal progress dialog stays up from the tap until either callback runs.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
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
 * Looks a complaint up by its tracking code and shows it with its answer.
 */
public class ComplaintFollowUpActivity extends AppCompatActivity {

    EditText etTrackingCode;
    TextView txtComplaint;
    ProgressDialog progressDialog;
    /**
     * Value of the reply's result field that marks a found complaint; any other value is read as a
     * refusal that carries a message.
     */
    final int SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_follow_up);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("پیگیری شکایت");

        etTrackingCode = findViewById(R.id.etTrackingCode);
        txtComplaint = findViewById(R.id.txtComplaint);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("لطفا صبر کنید...");
        // Not cancelable, so back cannot dismiss it and the button cannot be tapped again while a
        // lookup is in flight.
        progressDialog.setCancelable(false);
        findViewById(R.id.btnFollowUp).setOnClickListener(v -> followUpComplaint());
    }

    private void followUpComplaint() {
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/followUpComplaint");

        JSONObject jsonObject = new JSONObject();
        try {
            // Trimmed so stray spaces around a pasted code do not change the lookup; an empty
            // field is still sent as an empty string.
            jsonObject.put("trackingCode", etTrackingCode.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, response -> {
            // Dismissed before parsing, so a malformed reply that throws below still leaves the
            // screen usable.
            progressDialog.dismiss();
            try {
                if (response.getInt("result") == SUCCESS) {
                    JSONObject complaint = response.getJSONObject("complaint");
                    // An unanswered complaint has a null answer
                    String answer = complaint.isNull("answer") ? "هنوز پاسخی داده نشده است" : complaint.getString("answer");
                    txtComplaint.setText("عنوان: " + complaint.getString("title")
                            + "\n\nشرح شکایت: " + complaint.getString("description")
                            + "\n\nپاسخ: " + answer);
                } else {
                    // Written into the complaint area rather than a toast, so a not-found message
                    // replaces whatever complaint an earlier lookup showed.
                    txtComplaint.setText(response.getString("message"));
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
