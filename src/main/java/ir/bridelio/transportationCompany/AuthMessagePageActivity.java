/*
 * Shows a fixed screen titled for account approval whose one action is the support row. Tapping
 * that row opens the phone dialler with the supportNumber string resource already filled in.
 */
package ir.bridelio.transportationCompany;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Tells the user the account is not yet authorised and offers the support number.
 */
public class AuthMessagePageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_message_page);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("تایید حساب کاربری");
        // ACTION_DIAL only fills in the number and the user still presses call, so no call
        // permission is needed for this tap.
        findViewById(R.id.linearSupportNumber).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.supportNumber)))));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
