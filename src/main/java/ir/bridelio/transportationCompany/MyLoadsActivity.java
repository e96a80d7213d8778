/*
 * Frame screen for the company's own loads. View binding inflates the layout, its toolbar becomes
 * the action bar, and a FragmentMyLoads is placed in fragment_container.
 */
package ir.bridelio.transportationCompany;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.databinding.ActivityMyLoadsBinding;
import ir.bridelio.transportationCompany.fragment.FragmentMyLoads;

/**
 * Hosts FragmentMyLoads under the toolbar.
 */
public class MyLoadsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyLoadsBinding binding = ActivityMyLoadsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("بارهای من");
        // Only on first creation, because after a rotation or restore the fragment manager re-adds
        // the saved fragment itself, and adding again would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FragmentMyLoads()).commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
