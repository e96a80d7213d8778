/*
 * Shows the signed-in user's own loads in a list that can be pulled to refresh. Creating the view
 * sets up the list, the empty and not-authorized panels, a blocking progress dialog and a button
 * that opens the load-creation screen, then starts a two-step fetch. A status request decides
 * whether the user may see loads, and only a nonzero result goes on to request the load list. The
 * status request shows the shared progress dialog, and whichever branch ends the chain dismisses
 * it. The adapter reads the loads field directly, so each change to that list is followed by
 * notifyDataSetChanged.
 */
package ir.bridelio.transportationCompany.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import ir.bridelio.transportationCompany.Adapter.LoadsAdapter;
import ir.bridelio.transportationCompany.CreateNewLoadActivity;
import ir.bridelio.transportationCompany.MainActivity;
import ir.bridelio.transportationCompany.Models.LoadsModel;
import ir.bridelio.transportationCompany.R;
import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMyLoads extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rcvLoadsList;
    SharedPreferences preferences;
    /**
     * User id read from default shared preferences in initialize, 0 when none is stored. It forms
     * the path of the load-list request, while the status request takes its id from
     * MainActivity.id.
     */
    int id;
    /**
     * Backing list handed to LoadsAdapter by reference. The fragment clears and appends to it in
     * place and then notifies the adapter, so it is never reassigned.
     */
    List<LoadsModel> loads = new ArrayList<>();
    /**
     * Result code for which requestLoadsBearing parses the "loads" array; code 2 is handled
     * separately there.
     */
    final int SUCCESS = 1;

    LoadsAdapter loadsAdapter;

    ProgressDialog progressDialog;

    /**
     * Overwritten for each parsed load, so after a response it holds the status of the last row,
     * or its earlier value when no row was parsed.
     */
    int LoadStatusNum;

    LinearLayout linear_no_load, linear_not_authorized_user;
    SwipeRefreshLayout swipe_load_my_list;


    public FragmentMyLoads() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_loads, container, false);
        initialize(v);
        return v;
    }

    /**
     * First step of the fetch chain. It shows the dialog and asks the server for the user's
     * status. A result other than 0 hides the not-authorized panel and calls requestLoadsBearing,
     * leaving the dialog open for that request to close. A result of 0 closes the dialog and shows
     * the panel, and a network error only closes the dialog.
     */
    private void requestBearingStatus() {
        progressDialog.show();

        Server server = new Server();
        server.setUrl("api/v1/bearing/requestStatus/" + MainActivity.id);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, response -> {

            Log.d("zzz", "onResponse: " + response);

            try {
                // Any nonzero value lets the fetch continue, so 1 and 2 both proceed.
                if (response.getInt("result") != 0) {
                    linear_not_authorized_user.setVisibility(View.GONE);
                    requestLoadsBearing();
                } else {
                    progressDialog.dismiss();
                    linear_not_authorized_user.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }, error -> progressDialog.dismiss());
        // Volley retry policy: initial timeout of 20000 ms, one retry, default backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Second step, called only from requestBearingStatus. It closes the dialog on both reply and
     * error. Result 1 rebuilds the list from the "loads" array, and result 2 shows the empty
     * panel. Any other code leaves the list cleared and the panel unchanged.
     */
    private void requestLoadsBearing() {
        Server server = new Server();
        server.setUrl("api/v1/bearing/requestLoadsBearing/" + id);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    // The list is cleared on every response, so a refresh never appends onto
                    // earlier results, and an empty reply leaves no old rows drawn.
                    loads.clear();
                    loadsAdapter.notifyDataSetChanged();
                    if (response.getInt("result") == SUCCESS) {
                        linear_no_load.setVisibility(View.GONE);
                        JSONArray loadsarray = response.getJSONArray("loads");
                        // Each row is checked field by field before it is added. A get call on a
                        // missing or mistyped key throws JSONException, which ends the whole loop
                        // in the outer catch, so rows before the bad one stay shown and later ones
                        // are dropped.
                        for (int i = 0; i < loadsarray.length(); i++) {
                            JSONObject jsonObject = loadsarray.getJSONObject(i);
                            jsonObject.getInt("id");
                            LoadStatusNum = jsonObject.getInt("status");
                            jsonObject.getInt("price");
                            jsonObject.getInt("weight");
                            jsonObject.getString("fleetPic");
                            jsonObject.getString("from");
                            jsonObject.getString("to");
                            jsonObject.getString("fleetTitle");
                            jsonObject.getInt("numOfTrucks");
                            jsonObject.getInt("numOfRequestedDrivers");
                            jsonObject.getInt("numOfSelectedDrivers");

                            // suggestedPrice and insuranceAmount may be absent; their checks
                            // swallow the exception so the row is still added.
                            try {
                                jsonObject.getInt("suggestedPrice");
                            } catch (Exception e) {
                            }

                            try {
                                jsonObject.getInt("insuranceAmount");
                            } catch (Exception e) {
                            }


                            jsonObject.getString("statusTitle");
                            jsonObject.getString("title");
                            // Optional model fields use opt calls, which return 0, NaN or an empty
                            // string instead of throwing; for example, a row with no distance gets
                            // NaN.
                            loads.add(new LoadsModel(jsonObject.getInt("id"), jsonObject.optInt("proposedPriceForDriver"),
                                    jsonObject.optInt("suggestedPrice"), jsonObject.optInt("urgent"), jsonObject.optDouble("distance"),
                                    jsonObject.getString("title"), jsonObject.getString("from"), jsonObject.getString("to"),
                                    jsonObject.getString("fleetTitle"), jsonObject.optString("priceBased"), jsonObject.optInt("time"),
                                    jsonObject.optInt("currentTime"), jsonObject.optInt("driverVisitCount")));
                            // Notifying inside the loop redraws after each added row rather than
                            // once after the whole array.
                            loadsAdapter.notifyDataSetChanged();

                        }
                    } else if (response.getInt("result") == 2) {
                        linear_no_load.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AppController.getInstance(), "خطا در دریافت اطلاعات، دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Must run before any request, because both response handlers use the dialog, the panels and
     * the adapter it creates; it ends by starting the fetch chain.
     */
    private void initialize(View v) {

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        id = preferences.getInt("id", 0);

        loadsAdapter = new LoadsAdapter(getActivity(), loads);

        rcvLoadsList = v.findViewById(R.id.rcvLoadsList);
        rcvLoadsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvLoadsList.setAdapter(loadsAdapter);
        rcvLoadsList.setHasFixedSize(true);

        linear_no_load = v.findViewById(R.id.linear_no_load);
        linear_not_authorized_user = v.findViewById(R.id.linear_not_authorized_user);

        swipe_load_my_list = v.findViewById(R.id.swipe_load_my_list);
        swipe_load_my_list.setOnRefreshListener(this);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("درحال دریافت اطلاعات...");
        // Not cancelable, so the user cannot close it while a request runs; only the response
        // handlers dismiss it.
        progressDialog.setCancelable(false);


        Button btn = v.findViewById(R.id.btnGoToCreateNewLoadActivity);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CreateNewLoadActivity.class));
            }
        });

        requestBearingStatus();
    }

    /**
     * Fades the view from full to zero opacity over 200 ms and sets it GONE only when the
     * animation ends, so it keeps its place in the layout while fading.
     */
    private void fadeOutAndHideImage(final View img) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(200);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                img.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });

        img.startAnimation(fadeOut);
    }

    /**
     * Fades from zero to full opacity over 200 ms and sets the view VISIBLE only when the
     * animation ends.
     */
    private void fadeInAndShowImage(final View img) {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(200);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                img.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });

        img.startAnimation(fadeIn);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_load_my_list.setRefreshing(false);
                requestBearingStatus();
            }
        }, 1000);
    }



}
