/*
 * Lets the user send a titled message to the server or dial the support number. initialize sets up
 * the toolbar, reads the stored mobile number and wires the click handlers. The send button checks
 * the message length and then calls sendMessage, which posts a JSON body through the shared Volley
 * queue in AppController while a non-cancelable progress dialog blocks input. The reply either
 * clears both fields or shows the server's own message, and the success and error paths both close
 * the dialog.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsActivity extends AppCompatActivity {

    SharedPreferences preferences;
    String mobileNumber;
    EditText etTitle, etMessage;
    LinearLayout linearSupportNumber;
    ProgressDialog progressDialog;
    Button btnSend;
    /**
     * The response's result field must equal this value for the message to count as accepted; any
     * other integer is shown as a rejection carrying the server's message.
     */
    final int SUCCESS = 1;
    final int UN_SUCCESS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initialize();
    }
    private void initialize(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar set just above is what getSupportActionBar returns, so the up arrow enabled
        // here is the one handled by onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        preferences = PreferenceManager.getDefaultSharedPreferences( this );
        // Falls back to the text 0 when no number was stored, and that value is sent as-is in
        // every message body.
        mobileNumber = preferences.getString( "mobileNumber", "0" );

        etTitle = findViewById( R.id.etTitle );
        etMessage = findViewById( R.id.etMessage );
        linearSupportNumber = findViewById( R.id.linearSupportNumber );
        linearSupportNumber.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( Intent.ACTION_DIAL );
                // ACTION_DIAL only opens the dialer with the support number filled in; the user
                // still has to place the call.
                intent.setData( Uri.parse( "tel:" + getResources().getString( R.string.supportNumber ) ) );
                startActivity( intent );
            }
        } );
        btnSend = findViewById( R.id.btnSend );
        btnSend.setOnClickListener( v -> {

            String title = etTitle.getText().toString();
            String message = etMessage.getText().toString();
            // Only the message length is checked, and the title may be empty. For example, a
            // 9-character message shows a toast and sends nothing, while a 10-character one
            // passes.
            if( message.length() < 10 )
                Toast.makeText( this, "پیام ارسالی باید حداقل 10 حرف باشد", Toast.LENGTH_SHORT ).show();
            else {
                sendMessage( title, message );
            }
        } );
        // Created once here and reused by every sendMessage call, which shows it before the
        // request and dismisses it in both callbacks.
        progressDialog = new ProgressDialog( this );
        progressDialog.setMessage( "درحال ثبت پیام..." );
        progressDialog.setCancelable( false );

    }
    private void sendMessage( String title, String message) {
        progressDialog.show();
        Server server = new Server();
        server.setUrl( "api/v1/bearing/sendMessage" );

        JSONObject js = new JSONObject();
        try {
            js.put( "mobileNumber", mobileNumber );
            js.put( "title", title );
            js.put( "message", message );
            js.put("role","bearing");
            js.put( "email", null );
            js.put( "name", null );
            js.put( "lastName", null );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest( Request.Method.POST, server.getUrl(),
                js, response -> {
            try {
                // getInt throws if result is missing, in which case the catch below only logs and
                // neither toast appears.
                if( response.getInt("result") == SUCCESS){
                    etTitle.setText( "" );
                    etMessage.setText( "" );
                    Toast.makeText( this, "پیام شما ثبت شد", Toast.LENGTH_SHORT ).show();
                }
                else {
                    Toast.makeText( this, "" + response.getString("message"), Toast.LENGTH_SHORT ).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Placed after the try/catch so the dialog closes even when the response cannot be
            // parsed.
            progressDialog.dismiss();
        }, error -> {
                Toast.makeText( this, "خطا لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT ).show();
                progressDialog.dismiss();
        } );

        // Volley policy of a 10000 ms timeout, one retry and a backoff multiplier of 1, so a
        // request gets at most two attempts before the error callback runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000, 1,
                (float) 1));
        AppController.getInstance().addToRequestQueue( jsonObjectRequest );
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId() )
        {
            case android.R.id.home: {
                // The toolbar's up arrow closes this screen; every other item goes to the default
                // handling.
                finish();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
