/*
 * Collects a phone number and asks the server to send an activation code, but only once the terms
 * checkbox is ticked. initialize binds the views and listeners; the send button copies the field
 * into mobileNumber and calls requestActivationCode, which POSTs it as JSON. A result of SUCCESS
 * opens VerifyActivity with the number and closes this screen, while any other result shows the
 * server message and keeps the user here. A "WrongMobileNumber" intent extra prefills the field,
 * and back presses do nothing.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class LoginActivity extends AppCompatActivity {

    EditText etPhoneNumber;
    ConstraintLayout constraint_login;
    Button btnSendPhoneNumber;
    String mobileNumber = null;
    ProgressDialog progressDialog;
    /**
     * Compared against the integer "result" field; any other value, including 0, is treated as a
     * failure.
     */
    final int SUCCESS = 1;

    CheckBox acceptTerms;
    TextView displayTermsText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Intent intent = getIntent();
        // Must run before the prefill below, because etPhoneNumber is assigned inside initialize.
        initialize();

        if (intent.getStringExtra("WrongMobileNumber") != null) {
            etPhoneNumber.setText(intent.getStringExtra("WrongMobileNumber"));
        }
    }


    private void initialize() {
        etPhoneNumber = findViewById(R.id.etPhoneNumber);
        constraint_login = findViewById(R.id.constraint_login);
        btnSendPhoneNumber = findViewById(R.id.btnSendPhoneNumber);
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("لطفا صبر کنید");
        progressDialog.setCancelable(false);
        acceptTerms = findViewById(R.id.acceptTerms);

        // Forces left-to-right for the number field so digits keep their order in a right-to-left
        // layout.
        ViewCompat.setLayoutDirection(findViewById(R.id.etPhoneNumber), ViewCompat.LAYOUT_DIRECTION_LTR);
        // Tapping the background hides the soft keyboard.
        constraint_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HideKeyboard.hideKeyboard(LoginActivity.this);
            }
        });

        btnSendPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is sent exactly as typed, including empty, with no format check here.
                if (acceptTerms.isChecked()) {
                    mobileNumber = etPhoneNumber.getText().toString();
                    requestActivationCode();
                } else {
                    Toast.makeText(LoginActivity.this, "قوانین و مقررات را می بایست پذیرفته باشید", Toast.LENGTH_LONG).show();
                }

            }
        });

        //شرایط و قوانین
        displayTermsText = findViewById(R.id.displayTermsText);
        displayTermsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, TermsActivity.class);
                startActivity(i);
            }
        });
    }


    private void requestActivationCode() {
        progressDialog.show();
        Server server = new Server();
        // The request is sent to whatever server.getUrl returns after this path is set.
        server.setUrl("api/v1/requestActivationCode");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileNumber", mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress dialog is dismissed after the try block, so it closes even when the
        // response lacks "result" or "message".
        Response.Listener<JSONObject> responseListener = response -> {
            try {
                int result = response.getInt("result");

                // On success the number goes to VerifyActivity and this activity finishes, so back
                // from there does not return here.
                if (result == SUCCESS) {
                    Intent intent = new Intent(LoginActivity.this, VerifyActivity.class);
                    intent.putExtra("mobileNumber", mobileNumber);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "" + response.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
        };

        // Network or HTTP failures show a generic retry toast and leave the user on this screen to
        // try again.
        Response.ErrorListener errorListener = error -> {
            Log.e("volleyError", "" + error);
            Toast.makeText(LoginActivity.this, "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        };

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, responseListener, errorListener);
        // A single attempt with a 20000 ms timeout and zero retries, so a timeout goes straight to
        // the error listener.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {

    }
}
