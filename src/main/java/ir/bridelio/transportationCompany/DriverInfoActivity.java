/*
 * Shows the driver information layout, with no logic of its own beyond the ViewPump-wrapped
 * context.
 */
package ir.bridelio.transportationCompany;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class DriverInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_driver_info );
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes view inflation through ViewPump's interceptors, as the other screens do.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
