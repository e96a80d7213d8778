/*
 * Lets the user enter the activation code sent to the mobile number passed in the "mobileNumber"
 * extra, then checks it with the server. The button posts the number and code as JSON to the
 * verifyActivationCodeForBearing endpoint through AppController's Volley queue. A result of 1
 * stores the number and returned id in default SharedPreferences and opens MainActivity, a result
 * of 2 opens RegisterActivity, and any other value shows an error toast. A non-cancelable progress
 * dialog covers the request and is dismissed on success and on error. The change-number link
 * returns to LoginActivity, and the back key does nothing here.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.utility.HideKeyboard;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyActivity extends AppCompatActivity {

    /**
     * Filled from the launching intent in initialize; null if that extra is absent.
     */
    String mobileNumber = null;
    /**
     * Read from the code field at click time, just before the request is built.
     */
    String code = null;

    Button btnSendPhoneNumber;
    EditText etCode;
    TextView txtChangePhoneNumber;
    ConstraintLayout releative_send_activation_code;
    ProgressDialog progressDialog;

    /**
     * Values of the "result" field in the server reply; anything else counts as a wrong code.
     */
    final int IS_MEMBER = 1;
    final int NO_MEMBER = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_activation_code);
        initialize();
    }

    private void initialize() {
        Intent intent = getIntent();
        mobileNumber = intent.getStringExtra("mobileNumber");

        TextView txtMessage = findViewById(R.id.txtMessage);
        txtMessage.setText("کد فعال سازی ارسال شده برای شماره تلفن" +
                mobileNumber + " را وارد نمایید.");
        etCode = findViewById(R.id.etCode);
        btnSendPhoneNumber = findViewById(R.id.btnSendPhoneNumber);
        releative_send_activation_code = findViewById(R.id.releative_send_activation_code);
        txtChangePhoneNumber = findViewById(R.id.txtChangePhoneNumber);
        // Keeps the code field left-to-right whatever the surrounding layout direction, so digits
        // are entered in reading order.
        ViewCompat.setLayoutDirection(etCode, ViewCompat.LAYOUT_DIRECTION_LTR);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("لطفا صبر کنید");
        // Not cancelable, so the user cannot dismiss it mid-request; only the listeners' dismiss
        // calls close it.
        progressDialog.setCancelable(false);

        btnSendPhoneNumber.setOnClickListener(view -> {
            code = etCode.getText().toString();
            // An empty field is sent as an empty string; no check is made here before the request.
            verifyActivationCodeForBearing();
        });

        txtChangePhoneNumber.setOnClickListener(view -> {
            Intent intent1 = new Intent(VerifyActivity.this, LoginActivity.class);
            // Hands the current number back under "WrongMobileNumber", and finish removes this
            // screen from the back stack.
            intent1.putExtra("WrongMobileNumber", mobileNumber);
            startActivity(intent1);
            finish();
        });
    }

    private void verifyActivationCodeForBearing() {

        // Shown before the request is queued; both listeners below dismiss it.
        progressDialog.show();

        Server server = new Server();
        server.setUrl("api/v1/verifyActivationCodeForBearing");

        JSONObject jsonObject = new JSONObject();
        // If a put fails, the exception is only printed and the request still goes out with
        // whatever was added.
        try {
            jsonObject.put("mobileNumber", mobileNumber);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONObject> onSuccess = response -> {
            try {
                // A reply without "result" throws JSONException, which lands in the catch below;
                // the dialog is still dismissed because that call follows the try.
                int result = response.getInt("result");
                HideKeyboard.hideKeyboard(VerifyActivity.this);

                if (result == IS_MEMBER) {
                    // این شماره عضو سامانه ترابر هست
                    int id = response.getInt("id");
                    // نگهداری اطلاعات باربر در هندسبت
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("mobileNumber", mobileNumber);
                    // The id exists only for members, so it is read inside this branch alone.
                    editor.putInt("id", id);
                    // ثبت این تغییرات
                    editor.apply();
                    // انتقال به صفحه اصلی برنامه
                    Intent intent1 = new Intent(VerifyActivity.this, MainActivity.class);
                    intent1.putExtra("mobileNumber", mobileNumber);
                    // CLEAR_TOP together with finish keeps this verification screen out of the
                    // back stack.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    finish();
                } else if (result == NO_MEMBER) {
                    // این شماره عضو سامانه ترابر نیست
                    // ثبت نام در سامانه ترابر برای شما الزامی است
                    Intent intent1 = new Intent(VerifyActivity.this, RegisterActivity.class);
                    intent1.putExtra("mobileNumber", mobileNumber);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    finish();
                } else {
                    // Covers every result other than 1 or 2, such as 0.
                    Toast.makeText(VerifyActivity.this, "کد فعال سازی صحیح نمی باشد", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Placed after the try/catch so the dialog closes even when parsing the reply fails.
            progressDialog.dismiss();
        };

        Response.ErrorListener onError = error -> {
            progressDialog.dismiss();
            Toast.makeText(VerifyActivity.this, "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        };

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, onSuccess, onError);
        // 20 * 1000 gives a 20000 ms timeout; with 0 retries a single timed-out attempt goes
        // straight to onError.
        int socketTimeout = 20 * 1000;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Left empty so the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated on this screen pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
