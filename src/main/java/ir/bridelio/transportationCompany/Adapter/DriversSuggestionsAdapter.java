/*
 * Lists driver offers for a load, each with name, price, rating, fleet name, and buttons to call
 * or select the driver. Selecting posts the driver, load and company ids to the
 * selectDriverForLoad endpoint through AppController's shared Volley queue, behind a
 * non-cancelable progress dialog. On success it sends Config.REFRESH_PAGE as a local broadcast so
 * listening screens reload, and a result of 2 also calls MainActivity.requestWalletInventory. The
 * company id comes from default shared preferences when holders are created and is used by every
 * select button, while calling opens the phone dialer with the driver's number.
 */
package ir.bridelio.transportationCompany.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import ir.bridelio.transportationCompany.MainActivity;
import ir.bridelio.transportationCompany.Models.DriversSuggestionsModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.utility.Config;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DriversSuggestionsAdapter extends RecyclerView.Adapter<DriversSuggestionsAdapter.InquiryViewHolder> {

    String TAG="select_driver";
    /**
     * The signed-in company's id, read when holders are created (DriversSuggestionActivity has no
     * load screen behind it to take it from).
     */
    int bearing_id;
    Context context;
    List<DriversSuggestionsModel> driversSuggestionsModels;
    /**
     * Holds the dialog of the latest request; the response and error listeners close whatever
     * dialog this field holds when they run.
     */
    ProgressDialog progressDialog;


    public DriversSuggestionsAdapter(Context context, List<DriversSuggestionsModel> driversSuggestionsModels){
        this.context=context;
        this.driversSuggestionsModels=driversSuggestionsModels;
    }

    @Override
    public InquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getInt falls back to 0 when no "id" is stored, so a select request would then carry
        // bearing_id 0.
        bearing_id=PreferenceManager.getDefaultSharedPreferences(context).getInt("id", 0);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_suggestion_item,parent,false);
        return new InquiryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InquiryViewHolder holder, int position) {
        final DriversSuggestionsModel modelObj = driversSuggestionsModels.get(position);

        // set driver name
        holder.txtDriverName.setText(modelObj.getDriverName());

        // set price
        holder.txtPrice.setText(String.format("%,d", modelObj.getPrice()) + " تومان");


        //set Score
        holder.score.setRating(modelObj.getScore());

        // set fleet name
        holder.txtFleetName.setText("("+modelObj.getFleetName() +")");


        holder.btnSelectDriver.setOnClickListener(v->{

            // select driver
            changeLoadStatus(modelObj.getDriver_id(),modelObj.getLoad_id(),bearing_id);

        });

        holder.btnCallToDriver.setOnClickListener(v->{
            calling(modelObj.getMobileNumber());

        });
        // Both states are set, as a recycled holder may have shown another driver.
        if (modelObj.isSelected()){
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.btnSelectDriver.setVisibility(View.GONE);
        } else {
            holder.txtStatus.setVisibility(View.GONE);
            holder.btnSelectDriver.setVisibility(View.VISIBLE);
        }


    }

    private void requestSelectDriverCost(int bearing_id, int driver_id) {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال محاسبه ی هزینه...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Server server = new Server();
        server.setUrl("api/v1/bearing/requestSelectDriverCost/" + bearing_id);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });

        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Sends the selection as a JSON body with load_id, bearing_id and driver_id and acts on the
     * integer "result" of the reply: 1 shows a success toast and broadcasts a refresh, 0 shows the
     * server's "message", 2 shows a notice and calls MainActivity.requestWalletInventory, and any
     * other value only closes the dialog. A malformed reply or a failed request shows the retry
     * toast.
     */
    public void changeLoadStatus(int driver_id, int load_id, int bearing_id) {

        Server server = new Server();
        server.setUrl("api/v1/bearing/selectDriverForLoad");

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال انتخاب راننده...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        JSONObject objInfo = new JSONObject();
        // JSONObject.put only throws here for a null key, so the catch just logs and the request
        // is sent either way.
        try {
            objInfo.put("load_id", load_id);
            objInfo.put("bearing_id", bearing_id);
            objInfo.put("driver_id", driver_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                server.getUrl(), objInfo,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("DriversSuggestions", "response : " + response);

                        // The dialog is cancelled before parsing so it closes even when reading
                        // the reply throws below.
                        progressDialog.cancel();

                        try {
                            // getInt throws JSONException when "result" is absent or not numeric,
                            // which lands in the catch and shows the retry toast; a missing
                            // "message" on result 0 ends the same way.
                            if (response.getInt("result") == 1) {

                                Toast.makeText(context, "راننده با موفقیت انتخاب شد.", Toast.LENGTH_LONG).show();

                                // Notify
                                Intent iRefreshPage = new Intent(Config.REFRESH_PAGE);
                                // The local broadcast reaches only receivers registered in this
                                // app for Config.REFRESH_PAGE; it is how listening screens learn
                                // of the selection, since this adapter does not change its own
                                // models.
                                LocalBroadcastManager.getInstance(context).sendBroadcast(iRefreshPage);



                            }else if(response.getInt("result")==0){
                               Toast.makeText(context,response.getString("message"),Toast.LENGTH_LONG).show();

                            } else if (response.getInt("result") == 2) {

                                Toast.makeText(context, "موجودی کیف پول شما کافی نیست.ابتدا موجودی خود را افزایش دهید.", Toast.LENGTH_LONG).show();
                                // request wallet inventory
                                MainActivity.requestWalletInventory(context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "لطفا دوباره تلاش کنید.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
                Toast.makeText(context, "لطفا دوباره تلاش کنید.", Toast.LENGTH_LONG).show();
                Log.e("", String.valueOf(error.getMessage()));
            }
        });

        // 20-second timeout with zero retries, so Volley does not resend a slow POST and the same
        // driver is not submitted twice.
        jsonObjReq.setRetryPolicy
                (new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    @Override
    public int getItemCount() {
        return driversSuggestionsModels.size();
    }



    public class InquiryViewHolder extends RecyclerView.ViewHolder {

        TextView txtPrice,txtDescription,txtDriverName,txtFleetName,txtStatus;
        Button btnSelectDriver,btnCallToDriver;
        RatingBar score;

        public InquiryViewHolder(View itemView) {
            super(itemView);
            txtPrice=itemView.findViewById(R.id.txtPrice);
            txtDescription=itemView.findViewById(R.id.txtDescription);
            txtDriverName=itemView.findViewById(R.id.txtDriverName);
            txtFleetName=itemView.findViewById(R.id.txtFleetName);
            txtStatus=itemView.findViewById(R.id.txtStatus);
            btnSelectDriver=itemView.findViewById(R.id.btnSelectDriver);
            btnCallToDriver=itemView.findViewById(R.id.btnCallToDriver);
            score=itemView.findViewById(R.id.score);

        }
    }

    /**
     * A null number throws on length() and, like a failure to start the dialer, is caught and
     * reported with the generic error toast; an empty number shows a separate toast. ACTION_DIAL
     * only opens the dialer with the number filled in and needs no call permission.
     */
    private void calling(String phoneNumber){
        try {
            if (phoneNumber.length()>0) {

                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + phoneNumber));

                context.startActivity(callIntent);
            }else {
                Toast.makeText(context, "شماره تلفن صاحب بار دریافت نشده", Toast.LENGTH_LONG).show();
            }

        } catch (Exception err) {
            Toast.makeText(context, "خطایی رخ داده دوباره تلاش کنید!", Toast.LENGTH_LONG).show();
        }
    }
}
