/*
 * Shows newly posted loads in a pull-to-refresh list, using a two-step fetch. A status request
 * gates a request for new loads, and both share one non-cancelable progress dialog that is shown
 * at the start of the chain. Result 1 fills the list and result 0 shows the empty panel. Both
 * requests take the user id from MainActivity.id, and the adapter reads the loads field directly,
 * so each change to that list is followed by notifyDataSetChanged.
 */
package ir.bridelio.transportationCompany.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class FragmentNewLoads extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public FragmentNewLoads() {

    }

    /**
     * Backing list shared with LoadsAdapter by reference; it is only cleared and appended to in
     * place.
     */
    List<LoadsModel> loads = new ArrayList<>();
    /**
     * Overwritten for each parsed row, so after a response it holds the last row's status.
     */
    int LoadStatusNum;
    RecyclerView rcvLoadsList_main;
    LoadsAdapter loadsAdapter;
    final int SUCCESS = 1;

    SwipeRefreshLayout swipe_load_list;

    ProgressDialog progressDialog;

    LinearLayout linear_no_load, linear_not_authorized_user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_new_loads, container, false);
        initialize(v);
        return v;
    }

    /**
     * Builds the adapter, panels and dialog before calling requestBearingStatus, because the
     * request callbacks touch all of them.
     */
    private void initialize(View v) {

        loadsAdapter = new LoadsAdapter(getActivity(), loads);

        rcvLoadsList_main = v.findViewById(R.id.rcvLoadsList_main);
        rcvLoadsList_main.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvLoadsList_main.setAdapter(loadsAdapter);
        rcvLoadsList_main.setHasFixedSize(true);

        swipe_load_list = v.findViewById(R.id.swipe_load_list);
        swipe_load_list.setOnRefreshListener(this);

        linear_no_load = v.findViewById(R.id.linear_no_load);
        linear_not_authorized_user = v.findViewById(R.id.linear_not_authorized_user);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("درحال دریافت اطلاعات...");
        // Not cancelable, so only the response handlers can close the dialog.
        progressDialog.setCancelable(false);

        Button button = v.findViewById(R.id.btnGoToCreateNewLoadActivity);

        button.setOnClickListener(view ->
                startActivity(new Intent(getActivity(), CreateNewLoadActivity.class)));

        requestBearingStatus();

    }

    /**
     * Fades out over 200 ms and sets the view GONE only at the end, so the view stays in the
     * layout while it fades.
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
     * Sets the view VISIBLE only when the 200 ms fade-in finishes.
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

    /**
     * Second step of the chain, run only after a nonzero status. Its reply handler clears the list
     * and closes the dialog before parsing. Its error handler shows a short error toast and closes
     * the dialog.
     */
    private void requestNewLoads() {
        Server server = new Server();
        server.setUrl("api/transportationCompany/requestNewLoads/" + MainActivity.id);
        Log.e("requestNewLoads", server.getUrl());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, response -> {
            Log.e("requestNewLoadsR", "" + response);
            // The list is cleared first so repeated refreshes replace rather than append, and an
            // empty reply leaves no old rows drawn.
            loads.clear();
            loadsAdapter.notifyDataSetChanged();
            try {
                // The dismiss is wrapped so that an exception from it is only logged and parsing
                // still goes on.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (response.getInt("result") == SUCCESS) {
                    linear_no_load.setVisibility(View.GONE);
                    JSONArray loadsarray = response.getJSONArray("loads");
                    // Required keys are read with get, which throws JSONException on a missing or
                    // mistyped value. That exits the loop in the outer catch, keeping rows already
                    // added and dropping the rest. Here weight must be a number and checkSetPrice
                    // must be a boolean.
                    for (int i = 0; i < loadsarray.length(); i++) {
                        JSONObject jsonObject = loadsarray.getJSONObject(i);
                        jsonObject.getInt("id");
                        LoadStatusNum = jsonObject.getInt("status");
                        jsonObject.getString("title");
                        jsonObject.getDouble("weight");
                        // suggestedPrice and insuranceAmount are optional; their exceptions are
                        // swallowed so the row is still added.
                        try {
                            jsonObject.getInt("suggestedPrice");
                        } catch (Exception e) {
                        }
                        try {
                            jsonObject.getInt("insuranceAmount");
                        } catch (Exception e) {
                        }
                        jsonObject.getString("fleetPic");
                        jsonObject.getString("from");
                        jsonObject.getString("to");
                        jsonObject.getString("fleetTitle");
                        jsonObject.getString("statusTitle");
                        jsonObject.getInt("numOfTrucks");
                        jsonObject.getBoolean("checkSetPrice");
                        // Optional model fields use opt calls, which return 0, NaN or an empty
                        // string instead of throwing.
                        loads.add(new LoadsModel(jsonObject.getInt("id"), jsonObject.optInt("proposedPriceForDriver"),
                                jsonObject.optInt("suggestedPrice"), jsonObject.optInt("urgent"), jsonObject.optDouble("distance"),
                                jsonObject.getString("title"), jsonObject.getString("from"), jsonObject.getString("to"),
                                jsonObject.getString("fleetTitle"), jsonObject.optString("priceBased"), jsonObject.optInt("time"),
                                jsonObject.optInt("currentTime"), jsonObject.optInt("driverVisitCount")));

                        // Notifies the adapter after each appended row, not once after the loop.
                        loadsAdapter.notifyDataSetChanged();

                    }
                } else if (response.getInt("result") == 0) {
                    linear_no_load.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            Toast.makeText(AppController.getInstance(), "خطا در دریافت اطلاعات، دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        });
        // Initial timeout 20000 ms with one retry, the same as the status request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * First step of the chain. It shows the dialog and checks the user's status. A nonzero result
     * hides the not-authorized panel and hands off to requestNewLoads, which closes the dialog. A
     * result of 0 closes the dialog and shows the panel, and a network error only closes it.
     */
    private void requestBearingStatus() {
        progressDialog.show();

        Server server = new Server();
        server.setUrl("api/v1/bearing/requestStatus/" + MainActivity.id);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, server.getUrl(), null, response -> {
            try {
                if (response.getInt("result") != 0) {
                    linear_not_authorized_user.setVisibility(View.GONE);
                    requestNewLoads();
                } else {
                    progressDialog.dismiss();
                    linear_not_authorized_user.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }, error -> progressDialog.dismiss());
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_load_list.setRefreshing(false);
                requestBearingStatus();
            }
        }, 1000);
    }
}
