/*
 * Same frame as MyLoadsActivity, but for FragmentNewLoads. The binding supplies the layout and
 * toolbar, and the fragment goes into fragment_container.
 */
package ir.bridelio.transportationCompany;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.databinding.ActivityNewLoadsBinding;
import ir.bridelio.transportationCompany.fragment.FragmentNewLoads;

/**
 * Hosts FragmentNewLoads under the toolbar.
 */
public class NewLoadsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewLoadsBinding binding = ActivityNewLoadsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("بارهای جدید");
        // Skipped when savedInstanceState exists because the restored fragment is already
        // attached; an unconditional add would leave two FragmentNewLoads in the container after a
        // configuration change.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FragmentNewLoads()).commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
