/*
 * Loads the page at UriHelper.TERMS into the layout's browser view under a titled toolbar. The
 * start button only closes the screen, returning to whatever opened it.
 */
package ir.bridelio.transportationCompany;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Server.UriHelper;
import ir.bridelio.transportationCompany.databinding.ActivityTermsBinding;

/**
 * Shows the terms and conditions page.
 */
public class TermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTermsBinding binding = ActivityTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("قوانین و مقررات");
        binding.browser.loadUrl(UriHelper.TERMS);
        binding.btnStart.setOnClickListener(v -> finish());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The same ViewPump wrapping as the tender result screen, so inflated views pass through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
