/*
 * Waits, while in the foreground, for a local broadcast with action TENDER_WIN or TENDER_LOSE and
 * then moves to TenderResultActivity. The bid price and truck count come from the launching
 * intent, and either outcome forwards isWin and the load_id extra; a win also forwards price and
 * numOfTrucks. This screen then finishes. The receiver is registered in onResume and removed in
 * onPause, and the activity marks itself as AppController's current activity over the same span.
 */
package ir.bridelio.transportationCompany;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.VollayApp.AppController;

public class WaitingForTenderResultActivity extends AppCompatActivity {

    private Button btn_waiting_go_home;
    private AppController appController;
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Defaults to 0 when the "price" extra is missing.
     */
    int price;
    /**
     * Defaults to 1 when the "numOfTrucks" extra is missing.
     */
    int numOfTrucks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_for_tender_result);

        btn_waiting_go_home = findViewById(R.id.btn_waiting_go_home);
        Intent intent = getIntent();
        price = intent.getIntExtra("price", 0);
        numOfTrucks = intent.getIntExtra("numOfTrucks", 1);
        // The cast requires the application object to be an AppController, or it throws
        // ClassCastException.
        appController = (AppController) getApplicationContext();
        setSupportActionBar(findViewById(R.id.toolbar));
        // Starts MainActivity without finishing this screen, so the receiver stays registered
        // until onPause runs.
        btn_waiting_go_home.setOnClickListener(view -> startActivity(new Intent(WaitingForTenderResultActivity.this, MainActivity.class)));
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without an action, or with any action other than the two cases, are
                // ignored.
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case "TENDER_LOSE":
                            Intent intent1 = new Intent(WaitingForTenderResultActivity.this, TenderResultActivity.class);
                            intent1.putExtra("isWin", false);
                            // Reassigning the parameter makes load_id come from the launching
                            // intent, not the broadcast, the same source the win branch reads
                            // through getIntent(); the default is 0.
                            intent = getIntent();
                            intent1.putExtra("load_id", intent.getIntExtra("load_id", 0));
                            startActivity(intent1);
                            finish();
                            break;
                        case "TENDER_WIN":
                            intent1 = new Intent(WaitingForTenderResultActivity.this, TenderResultActivity.class);
                            intent1.putExtra("isWin", true);
                            intent1.putExtra("price", price);
                            intent1.putExtra("numOfTrucks", numOfTrucks);
                            intent1.putExtra("load_id", getIntent().getIntExtra("load_id", 0));
                            startActivity(intent1);
                            finish();
                            break;
                    }
                }
            }
        };
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        appController.setCurrentActivity(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("TENDER_WIN"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("TENDER_LOSE"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Out of the front the result comes as a banner; the next resume registers again.
        appController.setCurrentActivity(null);
        // A single unregister call removes this receiver for both filters added in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
    }
}
