/*
 * Fetches the loads of the stored company id from requestLoadsBearing and writes a text report.
 * The first line is the total count, then one line per status with how many loads have it. A
 * result other than 1 counts as an empty list, giving a total of 0 and no status lines. A network
 * error shows a toast and leaves the report text unchanged.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.Context;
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

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counts the company's loads, in all and by status.
 */
public class ReportActivity extends AppCompatActivity {

    TextView txtReport;
    ProgressDialog progressDialog;
    final int SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("گزارش بارها");
        txtReport = findViewById(R.id.txtReport);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("درحال دریافت اطلاعات");
        progressDialog.setCancelable(false);
        requestLoadsBearing();
    }

    private void requestLoadsBearing() {
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/requestLoadsBearing/" + PreferenceManager.getDefaultSharedPreferences(this).getInt("id", 0));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, response -> {
            progressDialog.dismiss();
            try {
                // result 2 means no loads
                JSONArray loads = response.getInt("result") == SUCCESS ? response.getJSONArray("loads") : new JSONArray();
                // LinkedHashMap keeps statuses in the order they first appear in the reply, so the
                // lines follow the server's order rather than a hash order.
                Map<String, Integer> byStatus = new LinkedHashMap<>();
                for (int i = 0; i < loads.length(); i++) {
                    JSONObject load = loads.getJSONObject(i);
                    // Uses statusTitle when present, otherwise a label built from the numeric
                    // status, for example "وضعیت 3" for status 3. The status field is read even
                    // when statusTitle exists, so a load without it throws and no report is
                    // written.
                    String status = load.optString("statusTitle", "وضعیت " + load.getInt("status"));
                    // Counts per label; for example, statuses A, B, A produce the lines A: 2 then
                    // B: 1 under a total of 3.
                    byStatus.put(status, byStatus.containsKey(status) ? byStatus.get(status) + 1 : 1);
                }
                StringBuilder report = new StringBuilder("تعداد کل بارها: " + loads.length());
                for (Map.Entry<String, Integer> entry : byStatus.entrySet())
                    report.append("\n").append(entry.getKey()).append(": ").append(entry.getValue());
                txtReport.setText(report);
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
