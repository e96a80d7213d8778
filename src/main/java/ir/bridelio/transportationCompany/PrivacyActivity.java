/*
 * Loads the page at UriHelper.PRIVACY into the layout's web view and waits for the start button,
 * which opens LoginActivity.
 */
package ir.bridelio.transportationCompany;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Server.UriHelper;
import ir.bridelio.transportationCompany.databinding.ActivityTermsBinding;

/**
 * First screen without a stored number: shows the privacy page, then opens LoginActivity.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The terms layout binding is reused here; this screen only sets a different title and URL
        // on it.
        ActivityTermsBinding binding = ActivityTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("حریم خصوصی");
        binding.browser.loadUrl(UriHelper.PRIVACY);
        binding.btnStart.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            // finish removes this screen from the back stack, so back from LoginActivity does not
            // return to the privacy page.
            finish();
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
