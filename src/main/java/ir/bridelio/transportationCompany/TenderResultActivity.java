/*
 * Shows a tender's outcome from the intent's extras. A win gets the checked icon and a
 * congratulation, plus the offered price and truck count when a positive price is passed. A loss
 * gets the unchecked icon and a regret message. Each of the two buttons starts another screen and
 * finishes this one.
 */
package ir.bridelio.transportationCompany;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.databinding.ActivityTenderResultBinding;

/**
 * Tells whether the company won or lost a load's tender.
 */
public class TenderResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTenderResultBinding binding = ActivityTenderResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("نتیجه مناقصه");

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, and is captured here for the load-info button
        // below.
        int load_id = intent.getIntExtra("load_id", 0);
        if (intent.getBooleanExtra("isWin", false)) {
            binding.imgStatuse.setImageResource(R.drawable.ic_check_box_checked);
            String message = "تبریک! شما برنده مناقصه این بار شدید.";
            // The waiting screen passes the price; a notification tap does not
            int price = intent.getIntExtra("price", 0);
            // A missing or zero price leaves the amount out. For example, price 1500000 with
            // numOfTrucks 2 appends 1,500,000, grouped by the default locale, and 2; numOfTrucks
            // falls back to 1.
            if (price > 0)
                message += "\nقیمت پیشنهادی شما: " + String.format("%,d", price) + " تومان برای "
                        + intent.getIntExtra("numOfTrucks", 1) + " ناوگان";
            binding.txtMessage.setText(message);
        } else {
            binding.imgStatuse.setImageResource(R.drawable.ic_check_box_unchecked);
            binding.txtMessage.setText("متاسفانه شما برنده مناقصه این بار نشدید.");
        }

        // Finishing after the start keeps this result out of the back stack, so Back from the load
        // info does not come here again.
        binding.btnGetLoadInfo.setOnClickListener(v -> {
            Intent loadInfo = new Intent(this, LoadInfoActivity.class);
            loadInfo.putExtra("load_id", load_id);
            startActivity(loadInfo);
            finish();
        });
        binding.btnGoHomeResult.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this screen
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
