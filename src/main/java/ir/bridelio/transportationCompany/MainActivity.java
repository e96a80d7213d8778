/*
 * Main screen of the app: a grid of shortcut panels and a navigation drawer, each opening another
 * screen or starting a server call through the shared Volley request queue. init wires the views,
 * reads the stored account id from default shared preferences, posts the stored push token, offers
 * an update dialog when the launching intent carries a link, and binds the drawer's notification
 * switch. The id goes into the static id field, which the static requestWalletInventory reads
 * along with the static progress dialog and inflater, so init must run before that method is
 * called from anywhere. A first-run walkthrough chains highlight overlays across the panels, while
 * resume and pause register and release a local broadcast receiver and mark this screen as the
 * app's current activity.
 */
package ir.bridelio.transportationCompany;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.bridelio.transportationCompany.Server.Server;
import ir.bridelio.transportationCompany.VollayApp.AppController;
import ir.bridelio.transportationCompany.utility.Config;

import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

/**
 * Acts as its own drawer listener, so every tap on a navigation item arrives in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawer;
    /**
     * Public and static so the static wallet method, and code outside any instance, can read the
     * account id; init loads it from preferences, giving 0 when the key is absent.
     */
    public static int id;
    String bearingName;
    LinearLayout lnlNewLoadButton,
            lnlMyLoadButton,
            lnlCreateNewLoadButton,
            lnlProfileButton,
            lnlWalletButton,
            lnlContactUsButton, lnlGuidButton, linearSupportNumber;
    NavigationView navigationView;
    /**
     * Set by the first back press and cleared two seconds later by a delayed runnable; a second
     * press while it is true leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    private AppController appController;
    /**
     * Created in init, registered for four action strings in onResume and unregistered in onPause;
     * its onReceive only reads the action.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String link;
    /**
     * Static so the static requestWalletInventory can inflate the wallet dialog layout; both this
     * field and inflater are set in init.
     */
    static Toolbar toolbar;
    static LayoutInflater inflater;

    /**
     * Views of the wallet dialog, reassigned each time requestWalletInventory builds a new dialog.
     */
    static TextView txt_inventory_amount;
    static EditText edt_increase_money_amount;
    static Button btn_increase_money;
    /**
     * Loading dialog created in init and shared by checkUserAccountCredit,
     * payMonthlyChargeFromWallet and requestWalletInventory; changeNotificationStatus builds its
     * own local one.
     */
    static ProgressDialog progressDialog;
    /**
     * The value requestWalletInventory compares against the int result field; the other calls read
     * result as a boolean.
     */
    static int SUCCESS = 1;
    /**
     * Preference key for the drawer notification switch; an absent key reads as enabled.
     */
    public static final String IS_NOTIFICATION_ENABLE = "isNotificationEnable";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        // The flag defaults to true, so a fresh install sees the walkthrough, and only the
        // dismissal of the final step writes it false.
        if (preferences.getBoolean(Config.DISPLAY_SHOW_CASE, true)) {
            displayShowCase(0);
        }
    }

    /**
     * Shows step i of a seven-step walkthrough. The title, content and views arrays are parallel,
     * so index i picks a step's text and target panel together. Dismissing a step calls this
     * method again with i + 1, forming a chain from 0 to 6.
     */
    private void displayShowCase(int i) {
        String[] title = {"بارهای جدید", "بارهای حمل شده", "اعلام بار به رانندگان", "پروفایل", "راهنما", "کیف پول", "ارتباط با ما"};
        String[] content = {
                " دراین بخش از اپلیکیشن، بار هایی که صاحبان بار به ترتیب تاریخ و زمان ثبت نموده اند  برای شما نمایش داده می شود، و شما میتوانید با ارائه قیمت به صاحبان بار در مناقصه شرکت نموده و حمل بار را بر عهده بگیرید.",
                "در این بخش بارهایی که قبلا در مناقصه برنده و یا به رانندگان اعلام نموده اید برای شما نمایش داده می شود.",
                "در این بخش، شما میتوانید با ثبت بار و اعلام به رانندگان، بار خود را برای شبکه وسیع ناوگان حمل و نقل کشوری ارسال نمایدد.",
                "در پروفایل اطلاعات باربری نمایش داده می شود.",
                "راهنمای کار با اپلیکیشن باربری در این قسمت می باشد.",
                "با شارژ کیف پول خود میتوانید ازا مکانات بارنما بهره مند شوید.",
                "برای ثبت انتقاد و پیشنهادات و همچنین تماس با واحد پشتیبانی میتوانید ازین طریق با ما در ارتباط باشید."
        };
        // The order must match title and content, so the guide panel is fifth here even though its
        // field is declared later.
        View[] views = {lnlNewLoadButton, lnlMyLoadButton, lnlCreateNewLoadButton, lnlProfileButton, lnlGuidButton,
                lnlWalletButton, lnlContactUsButton};
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/irsm.ttf");
        GuideView.Builder builder = new GuideView.Builder(MainActivity.this)
                .setTitle(title[i])
                .setContentText(content[i])
                .setContentTypeFace(typeface)
                .setTitleTypeFace(typeface)
                .setTargetView(views[i])
                .setDismissType(DismissType.anywhere)
                .setGuideListener(view -> {
                    // Index 6 is the last step, so its dismissal stores the flag false instead of
                    // chaining; leaving the walkthrough midway keeps the flag true, and it replays
                    // from step 0 on the next launch.
                    if (i < 6) {
                        displayShowCase(i + 1);
                    } else {
                        editor = preferences.edit();
                        editor.putBoolean(Config.DISPLAY_SHOW_CASE, false);
                        editor.apply();
                    }
                });
        builder.build().show();
    }

    private void init() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("درحال دریافت اطلاعات");
        progressDialog.setCancelable(false);
        // The cast needs the application object to be an AppController; the reference is used to
        // set the current activity on resume and pause, and as the toast context in
        // payMonthlyChargeFromWallet.
        appController = (AppController) getApplicationContext();
        toolbar = findViewById(R.id.toolbar);
        lnlNewLoadButton = findViewById(R.id.lnlNewLoadButton);
        lnlMyLoadButton = findViewById(R.id.lnlMyLoadButton);
        lnlNewLoadButton.setOnClickListener(view -> startActivity(new Intent(this, NewLoadsActivity.class)));
        lnlMyLoadButton.setOnClickListener(view -> startActivity(new Intent(this, MyLoadsActivity.class)));
        lnlCreateNewLoadButton = findViewById(R.id.lnlCreateNewLoadButton);
        lnlProfileButton = findViewById(R.id.lnlProfileButton);
        lnlWalletButton = findViewById(R.id.lnlWalletButton);
        lnlContactUsButton = findViewById(R.id.lnlContactUsButton);
        lnlGuidButton = findViewById(R.id.lnlGuidButton);
        lnlCreateNewLoadButton.setOnClickListener(view -> {
            // This panel does not open the new-load form directly; the server credit check decides
            // whether it opens.
            checkUserAccountCredit();
        });
        lnlProfileButton.setOnClickListener(view -> {
            startActivity(new Intent(this, ProfileActivity.class));
        });
        // This panel and the wallet drawer item both lead to the same static dialog method.
        lnlWalletButton.setOnClickListener(view -> {
            requestWalletInventory(MainActivity.this);
        });
        lnlContactUsButton.setOnClickListener(view -> {
            startActivity(new Intent(this, ContactUsActivity.class));
        });
        lnlGuidButton.setOnClickListener(view -> {
            startActivity(new Intent(this, GuidActivity.class));
        });

        drawer = findViewById(R.id.drawer_layout);
        inflater = getLayoutInflater();

        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Must be read before saveMyFireBaseToken below, which posts it; logout also stores 0
        // under this key.
        id = preferences.getInt("id", 0);
        bearingName = preferences.getString("bearingName", "باربری");
        // The editor kept in this field is reused by the notification switch listener further
        // down.
        editor = preferences.edit();

        // A token that was never stored is still posted; org.json's put removes a key given a null
        // value, so that body carries only bearing_id.
        saveMyFireBaseToken(preferences.getString("FCM_token", null), id);

        // Extra supplied by whatever started this screen; when present, the positive button opens
        // it with ACTION_VIEW and the negative button only closes the dialog.
        link = getIntent().getStringExtra("link");

        if (link != null) {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= 21) {
                builder = new AlertDialog.Builder(this);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setTitle("بروزرسانی برنامه")
                    .setMessage("شما می توانید نسخه ی جدید نرم افزار را با لمس دکمه ی زیر دریافت کنید.")
                    .setPositiveButton("دریافت بروزرسانی", (dialogInterface, i) -> {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    })
                    .setNegativeButton("بعدا دریافت می کنم", (dialogInterface, i) -> {

                    })
                    .show();
        }

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getAction();
            }
        };


        // ACTION_DIAL only fills the dialer with the number from the string resources; the user
        // still places the call.
        linearSupportNumber = findViewById(R.id.linearSupportNumber);
        linearSupportNumber.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.supportNumber)));
            startActivity(intent);
        });

        // Index 7 of the drawer menu is expected to hold a SwitchCompat action view; if it does
        // not, the exception is caught and the switch stays unbound.
        try {
            SwitchCompat switchButton = (SwitchCompat) navigationView.getMenu().getItem(7).getActionView();
            // The stored state is applied before the listener is attached, so setting it here
            // sends no request.
            switchButton.setChecked(preferences.getBoolean(IS_NOTIFICATION_ENABLE, true));
            switchButton.setOnCheckedChangeListener((compoundButton, enable) -> {
                // The preference is saved straight after the request is queued, whatever the
                // server later replies.
                changeNotificationStatus(enable);
                editor.putBoolean(IS_NOTIFICATION_ENABLE, enable);
                editor.apply();
            });
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server whether this account may post a load. Result true opens the form. Otherwise
     * data.authStatus false sends the user to the authorisation message screen; when it is true,
     * data.payAmount chooses between a dialog offering a wallet top-up and one offering to pay the
     * charge from the wallet. Both dialogs show the server's message text unchanged.
     */
    private void checkUserAccountCredit() {
        Server server = new Server();
        server.setUrl("api/transportationCompany/checkUserAccountCredit/" + id);

        progressDialog.show();
        Response.Listener<JSONObject> responseListener =
                response -> {
                    try {
                        if (response.getBoolean("result")) {
                            startActivity(new Intent(MainActivity.this, CreateNewLoadActivity.class));
                        } else {
                            // data is read only when result is false, so a successful reply does
                            // not need to carry it.
                            JSONObject data = response.getJSONObject("data");
                            if (data.getBoolean("authStatus")) {
                                if (data.getBoolean("payAmount")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                    builder.setMessage(response.getString("message"))
                                            .setPositiveButton("شارژ کیف پول", (dialogInterface, i) -> {
                                                requestWalletInventory(MainActivity.this);
                                            })
                                            .setNegativeButton("بستن", null)
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                    builder.setMessage(response.getString("message"))
                                            .setPositiveButton("برداشت از کیف پول", (dialogInterface, i) -> {
                                                payMonthlyChargeFromWallet();
                                            })
                                            .setNegativeButton("بستن", null)
                                            .show();
                                }
                            } else {
                                startActivity(new Intent(MainActivity.this, AuthMessagePageActivity.class));
                            }
                        }
                        // Dismissed after any branch has started its dialog or screen; a missing
                        // key throws JSONException, whose handler also dismisses and shows the
                        // retry toast.
                        progressDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(MainActivity.this,
                                "لطفا دوباره تلاش کنید",
                                Toast.LENGTH_LONG).show();
                    }
                };
        Response.ErrorListener errorListener =
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(MainActivity.this,
                            "لطفا دوباره تلاش کنید",
                            Toast.LENGTH_LONG).show();
                };
        JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.GET,
                        server.getUrl(),
                        null,
                        responseListener,
                        errorListener);

        // Volley delivers both listeners on the main thread, so they can touch views and start
        // activities directly.
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Posts the account id so the monthly charge is taken from the wallet; result true toasts and
     * opens the new-load form, otherwise the server's message is toasted.
     */
    private void payMonthlyChargeFromWallet() {
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/transportationCompany/payMonthlyChargeFromWallet");
        JSONObject body = new JSONObject();
        // put with a literal key and an int value does not throw here; the catch only satisfies
        // the checked exception.
        try {
            body.put("transportationCompany_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONObject> responseListener =
                response -> {
                    try {
                        if (response.getBoolean("result")) {
                            // These toasts use the application context, so they show even after
                            // this activity has gone.
                            Toast.makeText(appController,
                                    "عملیات انجام شد",
                                    Toast.LENGTH_LONG).show();
                            startActivity(new Intent(this, CreateNewLoadActivity.class));
                        } else {
                            Toast.makeText(appController,
                                    response.getString("message"),
                                    Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(appController,
                                "خطایی رخ داده! دوباره تلاش کنید",
                                Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                    // Runs after either branch and after the catch; dismissing a dialog that is no
                    // longer showing has no effect.
                    progressDialog.dismiss();
                };

        Response.ErrorListener errorListener = error -> {
            Toast.makeText(appController,
                    "خطایی رخ داده! دوباره تلاش کنید",
                    Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        };

        JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.POST,
                        server.getUrl(),
                        body,
                        responseListener,
                        errorListener);
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Asks the server to enable or disable notifications, sending userType, function as enable or
     * disable, and bearing_id. Its local progress dialog shadows the static one, and the reply is
     * only logged.
     */
    private void changeNotificationStatus(boolean enable) {
        ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("لطفا صبر کنید...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/changeNotificationFunction");
        JSONObject body = new JSONObject();
        try {
            body.put("userType", "bearing");
            if (enable)
                body.put("function", "enable");
            else
                body.put("function", "disable");
            body.put("bearing_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONObject> responseListener = response -> {
            progressDialog.dismiss();
            Log.d("ooo", "onResponse: " + response);
        };
        Response.ErrorListener errorListener = error -> {
            progressDialog.dismiss();
            Toast.makeText(MainActivity.this, "خطا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        };
        JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.POST,
                        server.getUrl(),
                        body,
                        responseListener,
                        errorListener);
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Back first closes an open drawer; otherwise leaving takes two presses within two seconds.
     * Example: a press at 0 s sets the flag and toasts, a press at 1.5 s leaves, but a press at
     * 2.5 s only sets the flag again.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(MainActivity.this,
                    "برای خروج دوباره بازگشت را لمس کنید!",
                    Toast.LENGTH_LONG).show();


            // The no-argument Handler binds to this thread's looper, here the main thread, so the
            // reset runs on the UI thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }


    /**
     * Inside this method a local id holding the tapped item's resource id shadows the static
     * account id. Items without a branch here only close the drawer.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));

        } else if (id == R.id.nav_wallet) {
            requestWalletInventory(MainActivity.this);
        } else if (id == R.id.nav_complaints) {
            startActivity(new Intent(this, ComplaintsActivity.class));
        } else if (id == R.id.nav_complaint_follow_up) {
            startActivity(new Intent(this, ComplaintFollowUpActivity.class));
        } else if (id == R.id.nav_report) {
            startActivity(new Intent(this, ReportActivity.class));
        } else if (id == R.id.nav_contact_us) {
            startActivity(new Intent(this, ContactUsActivity.class));
        } else if (id == R.id.nav_logout) {
            logout();
        }

        // Returning true shows the tapped item as selected in the drawer.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Stores id 0 and an empty mobile number, then starts the splash screen and finishes this one;
     * the static id field keeps its value until init runs again.
     */
    private void logout() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("id", 0);
        editor.putString("mobileNumber", "");
        editor.apply();
        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }

    /**
     * Fetches the account record and shows a dialog with the wallet balance and a top-up field. It
     * is static and builds its dialog from the caller's context, but uses the progressDialog and
     * inflater created by this class's init and the static id, so init must already have run.
     */
    public static void requestWalletInventory(Context context) {
        progressDialog.show();
        Server server = new Server();
        server.setUrl("api/v1/bearing/requestBearingInfo/" + MainActivity.id);
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Dismissed before parsing, so every reply path, including a JSON error, hides the
                // loader.
                progressDialog.dismiss();
                try {
                    // A reply without bearing or wallet throws JSONException and ends in the error
                    // toast below.
                    if (response.getInt("result") == SUCCESS) {
                        JSONObject bearing = response.getJSONObject("bearing");
                        int amount = bearing.getInt("wallet");

                        AlertDialog.Builder builder = new
                                AlertDialog.Builder(context);
                        View view = inflater.inflate(R.layout.wallet_dialog, null);
                        builder.setView(view);
                        txt_inventory_amount = view.findViewById(R.id.txt_inventory_amount);
                        edt_increase_money_amount = view.findViewById(R.id.edt_increase_money_amount);
                        // Forces left-to-right so digits and commas run in typing order whatever
                        // the layout direction is.
                        ViewCompat.setLayoutDirection(view.findViewById(R.id.edt_increase_money_amount), ViewCompat.LAYOUT_DIRECTION_LTR);
                        btn_increase_money = view.findViewById(R.id.btn_increase_money);

                        edt_increase_money_amount.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // The watcher removes itself before rewriting the text, because
                                // setText would call afterTextChanged again, and adds itself back
                                // on both the normal and the exception path.
                                try {
                                    edt_increase_money_amount.removeTextChangedListener(this);

                                    String value = edt_increase_money_amount.getText().toString();

                                    if (value != null && !value.equals("")) {
                                        // Typing a bare dot first turns it into 0., giving the
                                        // number an integer part.
                                        if (value.startsWith(".")) {
                                            edt_increase_money_amount.setText("0.");
                                        }
                                        // A leading zero not followed by a dot clears the field,
                                        // so typing 0 first leaves it empty.
                                        if (value.startsWith("0") && !value.startsWith("0.")) {
                                            edt_increase_money_amount.setText("");

                                        }

                                        // Commas are stripped and put back after each edit.
                                        // Example: typing 12345 shows 12,345, and deleting the
                                        // last digit leaves 12,34, which becomes 1234 and then
                                        // 1,234.
                                        String cleanString = edt_increase_money_amount.getText().toString().replaceAll(",", "");
                                        if (!value.equals(""))
                                            edt_increase_money_amount.setText(getDecimalFormattedString(cleanString));
                                        // Replacing the whole text moves the cursor, so it is set
                                        // back to the end.
                                        edt_increase_money_amount.setSelection(edt_increase_money_amount.getText().toString().length());

                                    }


                                    edt_increase_money_amount.addTextChangedListener(this);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    edt_increase_money_amount.addTextChangedListener(this);
                                }
                            }
                        });

                        // %,d groups the balance with the default locale's separator, while the
                        // input field always uses commas.
                        txt_inventory_amount.setText("موجودی کیف پول شما: " + String.format("%,d", amount) + " تومان");

                        btn_increase_money.setOnClickListener(view1 -> {
                            // Both checks hold only for an empty field; input of only spaces goes
                            // on to parsing, which fails with the input toast.
                            if (edt_increase_money_amount.getText().toString().trim().length() == 0 &&
                                    edt_increase_money_amount.getText().toString().matches("")) {
                                Toast.makeText(context,
                                        "لطفا مبلغی را وارد کنید!",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                int increaseMoneyAmount;
                                try {
                                    // Commas are removed before parsing, so 50,000 gives 50000; a
                                    // decimal point or a value above Integer.MAX_VALUE throws
                                    // NumberFormatException and shows the input toast.
                                    increaseMoneyAmount =
                                            Integer.parseInt(edt_increase_money_amount.getText().toString().replace(",", ""));
                                } catch (NumberFormatException e) {
                                    Toast.makeText(context, "لطفا مبلغ را به درستی وارد نمایید.", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Server chargeServer = new Server();
                                // Amount, account id and a fixed type segment make up the path,
                                // opened outside the app with ACTION_VIEW; example: 50000 and id
                                // 12 give chargeWallet/50000/12/transportation_company.
                                chargeServer.setUrl("chargeWallet/" + increaseMoneyAmount + "/" +
                                        MainActivity.id + "/transportation_company");
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(chargeServer.getUrl())));

                            }

                        });

                        builder.create().show();
                    } else {
                        Toast.makeText(context, "خطا در دریافت اطلاعات، دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "خطا در دریافت اطلاعات، دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                }
            }
        };
        Response.ErrorListener errorListener = error -> {
            Toast.makeText(context,
                    "خطا در دریافت اطلاعات، دوباره تلاش کنید",
                    Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        };

        JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.GET,
                        server.getUrl(),
                        null,
                        listener,
                        errorListener);
        // Volley's DefaultRetryPolicy arguments are the initial timeout in ms, the maximum number
        // of retries and the backoff multiplier; here they are 20000, 1 and 1.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1));
        AppController.getInstance().addToRequestQueue(request);


    }

    /**
     * The receiver is already unregistered in onPause, so nothing more is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the push token with the account id passed in, which shadows the static field; the
     * reply is ignored and failures are only logged, so the user never sees this call.
     */
    private void saveMyFireBaseToken(String token, int id) {

        Server server = new Server();
        server.setUrl("api/v1/bearing/saveMyFireBaseToken");

        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            body.put("bearing_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONObject> responseListener =
                response -> {

                };
        Response.ErrorListener errorListener =
                error ->
                        Log.d("MainActivitySaveToken", "onErrorResponse: " + error);

        JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.POST,
                        server.getUrl(),
                        body,
                        responseListener,
                        errorListener);
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Rewrites the drawer header name from the value read in init, marks this screen as the
     * current activity, and registers the receiver for four actions. Each registerReceiver call
     * adds another filter for the same receiver, and the single unregister in onPause removes all
     * of them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Header 0 must exist in the navigation view's layout, or the lookup below has nothing to
        // search.
        View header = navigationView.getHeaderView(0);
        TextView txtBearingName = header.findViewById(R.id.txtBearingName);
        txtBearingName.setText(bearingName);
        appController.setCurrentActivity(this);
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mRegistrationBroadcastReceiver,
                        new IntentFilter("NEW_LOAD"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mRegistrationBroadcastReceiver,
                        new IntentFilter("CHANGE_LOAD_STATUS"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mRegistrationBroadcastReceiver,
                        new IntentFilter("AUTHORISE"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mRegistrationBroadcastReceiver,
                        new IntentFilter("NEW_SUGESSTION_IN_DRIVER_TENDER"));

    }

    /**
     * Out of the front this screen is no longer the current activity, so pushes give their banner,
     * and its receiver hears nothing until the next resume registers it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        appController.setCurrentActivity(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    // Inserts thousands separators into the integer part, keeping any fractional part as is.
    public static String getDecimalFormattedString(String value) {
        // StringTokenizer skips empty tokens. "1234.56" splits into "1234" and "56", but "1234."
        // gives a single token, so integerPart keeps the trailing dot, which is handled below.
        StringTokenizer tokenizer = new StringTokenizer(value, ".");
        String integerPart = value;
        String fractionPart = "";
        if (tokenizer.countTokens() > 1) {
            integerPart = tokenizer.nextToken();
            fractionPart = tokenizer.nextToken();
        }


        String formatted = "";
        int i = 0;
        int j = integerPart.length() - 1;
        // A trailing dot, from a single token such as 1234., is set aside and written back after
        // grouping, so 1234. becomes 1,234.; an empty value makes j -1, and charAt then throws, so
        // callers must pass at least one character.
        if (integerPart.charAt(j) == '.') {
            j--;
            formatted = ".";
        }

        // Walks the integer part right to left, putting a comma before every fourth digit from the
        // end; example: 1234567 becomes 1,234,567.
        for (; j >= 0; j--) {
            if (i == 3) {
                formatted = "," + formatted;
                i = 0;
            }
            formatted = integerPart.charAt(j) + formatted;
            i++;
        }


        // The fraction is joined back unchanged, so 1234.56 becomes 1,234.56; only the first two
        // tokens are read, so 1.2.3 becomes 1.2.
        if (fractionPart.length() > 0)
            formatted = formatted + '.' + fractionPart;

        return formatted;
    }

    /**
     * Wrapping the base context with ViewPump lets its interceptors act on every view this screen
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
