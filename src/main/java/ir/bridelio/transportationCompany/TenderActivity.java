/*
 * Shows a load's tender for the stored company and lets it post a price. requestTenderSuggestions
 * fetches the state for load_id and bearing_id and toggles the not-started and tender panels. It
 * also formats the seconds left, rebuilds the offer list with this company's rows marked, and
 * shows the lowest and highest price. It runs on create and again on each NEW_SUGESSTION local
 * broadcast until onDestroy unregisters the receiver. suggestionPrice posts the typed amount and,
 * on success, replaces this screen with WaitingForTenderResultActivity.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Adapter.SuggestedPriceAdapter;
import ir.bridelio.transportationCompany.Models.SuggestedPriceModel;
import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.databinding.ActivityTenderBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A load's tender: the time left, the offers made so far (this company's own marked) and a form
 * for a new offer.
 */
public class TenderActivity extends AppCompatActivity {

    ActivityTenderBinding binding;
    /**
     * load_id and numOfTrucks come from the launching intent; numOfTrucks defaults to 1 and is
     * only forwarded to WaitingForTenderResultActivity.
     */
    int load_id, numOfTrucks, bearing_id;
    /**
     * The adapter was given this list object, so it is cleared and refilled in place and then
     * notifyDataSetChanged is called, rather than being replaced.
     */
    List<SuggestedPriceModel> suggestions = new ArrayList<>();
    SuggestedPriceAdapter suggestedPriceAdapter;
    ProgressDialog progressDialog;
    final int SUCCESS = 1;
    // SuggestedPriceAdapter shows "your offer" on BLUE_BACKGROUND rows
    final int WHITE_BACKGROUND = 0;
    final int BLUE_BACKGROUND = 1;

    // The messaging service sends NEW_SUGESSTION when someone makes an offer
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast triggers a full reload rather than adding one offer, so the list and
            // the price range are rebuilt from the server's reply.
            requestTenderSuggestions();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("مناقصه");

        load_id = getIntent().getIntExtra("load_id", 0);
        numOfTrucks = getIntent().getIntExtra("numOfTrucks", 1);
        bearing_id = PreferenceManager.getDefaultSharedPreferences(this).getInt("id", 0);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("لطفا صبر کنید...");
        progressDialog.setCancelable(false);

        suggestedPriceAdapter = new SuggestedPriceAdapter(this, suggestions);
        binding.rcvSuggestedPrices.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvSuggestedPrices.setAdapter(suggestedPriceAdapter);
        binding.btnSaveSuggestion.setOnClickListener(v -> suggestionPrice());

        // Registered before the first fetch, so an offer that arrives during it still triggers a
        // refresh.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("NEW_SUGESSTION"));
        requestTenderSuggestions();
    }

    private void requestTenderSuggestions() {
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/requestTenderSuggestions/" + load_id + "/" + bearing_id);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, response -> {
            progressDialog.dismiss();
            try {
                // Any other result returns after the dialog is dismissed, leaving panels and list
                // as they were.
                if (response.getInt("result") != SUCCESS)
                    return;
                boolean started = response.getBoolean("started");
                binding.txtTenderNoStart.setVisibility(started ? View.GONE : View.VISIBLE);
                binding.linearTender.setVisibility(started ? View.VISIBLE : View.GONE);

                int remainingTime = response.getInt("remainingTime");
                binding.txtRemainingTime.setText(remainingTime > 0
                        ? String.format(Locale.US, "%02d:%02d:%02d", remainingTime / 3600, remainingTime / 60 % 60, remainingTime % 60)
                        : "مناقصه به پایان رسیده است");
                // No offers once the tender is over
                binding.linearSuggesetPrice.setVisibility(remainingTime > 0 ? View.VISIBLE : View.GONE);

                suggestions.clear();
                JSONArray array = response.getJSONArray("suggestions");
                // min takes the first price (i == 0) so a starting 0 cannot stick as the minimum,
                // while max starts at 0 and only rises; with no offers both stay 0, but
                // linearPriceRank is hidden then.
                int min = 0, max = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject suggestion = array.getJSONObject(i);
                    int price = suggestion.getInt("price");
                    if (i == 0 || price < min)
                        min = price;
                    if (price > max)
                        max = price;
                    // Rows whose bearing_id equals this company's id get BLUE_BACKGROUND, and all
                    // others get WHITE_BACKGROUND.
                    suggestions.add(new SuggestedPriceModel(price,
                            suggestion.getInt("bearing_id") == bearing_id ? BLUE_BACKGROUND : WHITE_BACKGROUND));
                }
                suggestedPriceAdapter.notifyDataSetChanged();
                binding.linearPriceRank.setVisibility(suggestions.isEmpty() ? View.GONE : View.VISIBLE);
                binding.txtMinSuggest.setText("کمترین پیشنهاد: " + String.format("%,d", min) + " تومان");
                binding.txtMaxSuggest.setText("بیشترین پیشنهاد: " + String.format("%,d", max) + " تومان");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "خطا در دریافت اطلاعات، دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        });
        AppController.getInstance().addToRequestQueue(request);
    }

    private void suggestionPrice() {
        progressDialog.show();
        // Commas are stripped, so "1,500,000" is sent as the string "1500000"; it is parsed to int
        // again only for the next screen's extra.
        String price = binding.etSuggestedPrice.getText().toString().trim().replace(",", "");
        Server server = new Server();
        server.setUrl("api/v1/bearing/suggestionPrice");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("load_id", load_id);
            jsonObject.put("bearing_id", bearing_id);
            jsonObject.put("suggestedPrice", price);
            // This screen sends no description text, only an empty string.
            jsonObject.put("description", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server.getUrl(), jsonObject, response -> {
            progressDialog.dismiss();
            try {
                if (response.getInt("result") == SUCCESS) {
                    Toast.makeText(this, "مبلغ پیشنهادی شما ثبت شد", Toast.LENGTH_LONG).show();
                    // LoadInfoActivity reloads on result 1
                    setResult(SUCCESS);
                    Intent intent = new Intent(this, WaitingForTenderResultActivity.class);
                    intent.putExtra("price", Integer.parseInt(price));
                    intent.putExtra("numOfTrucks", numOfTrucks);
                    intent.putExtra("load_id", load_id);
                    startActivity(intent);
                    // finish after starting the waiting screen, so back from it does not return to
                    // the offer form.
                    finish();
                } else {
                    Toast.makeText(this, response.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "خطا لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        });
        // 30 second timeout with 0 retries, so Volley does not resend the offer after a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it a later broadcast would reload a
        // destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
