package ir.bridelio.transportationCompany;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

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
        addFragmentContainer(binding.getRoot());
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FragmentNewLoads()).commit();
    }

    /**
     * The layout has no container of its own: one is added to the root below the toolbar, over
     * the layout's unused list.
     */
    static void addFragmentContainer(ConstraintLayout root) {
        FrameLayout container = new FrameLayout(root.getContext());
        container.setId(R.id.fragment_container);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        params.topToBottom = R.id.toolbar;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(container, params);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
