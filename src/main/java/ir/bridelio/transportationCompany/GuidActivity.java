/*
 * Shows a static guide screen with the toolbar's up arrow enabled, and closes it on back press.
 */
package ir.bridelio.transportationCompany;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Objects;

public class GuidActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_guid );
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if the toolbar did not become the action bar.
        Objects.requireNonNull( getSupportActionBar() ).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void onBackPressed() {
        // Calls finish directly instead of super.onBackPressed, so back always ends this activity.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
