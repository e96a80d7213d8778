/*
 * Drives the sign-in screens through Robolectric: the privacy and terms pages, the code request on
 * the login screen, code verification, company registration and logout. Each step opens a screen
 * with a real Intent, fills its views by id, clicks, and then checks which activity was started
 * next and what was written to prefs. Steps that reach the server inherited from AppTest are
 * awaited with waitFor or waitForStarted. Purely local steps read the next started activity at
 * once. Activation codes and the stored companies are read back from that server.
 */
package ir.bridelio.transportationCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ir.bridelio.transportationCompany.Server.UriHelper;

public class SignInTest extends AppTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners are ready when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String screenOf(Intent intent) {
        // Works only on explicit intents; an intent without a component would throw here.
        return intent.getComponent().getClassName();
    }

    /** Types the number on the login screen, ticks the terms box as asked and sends. */
    private LoginActivity requestCode(String number, boolean acceptTerms) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(number);
        ((CheckBox) login.findViewById(R.id.acceptTerms)).setChecked(acceptTerms);
        // Returns as soon as the click is handled, before any server reply, so callers await the
        // started screen themselves.
        login.findViewById(R.id.btnSendPhoneNumber).performClick();
        return login;
    }

    private VerifyActivity verify(String number, String code) {
        // The number goes in the same "mobileNumber" extra that the login screen puts on its
        // intent to the verify screen.
        VerifyActivity verify = open(VerifyActivity.class, new Intent().putExtra("mobileNumber", number));
        ((EditText) verify.findViewById(R.id.etCode)).setText(code);
        verify.findViewById(R.id.btnSendPhoneNumber).performClick();
        return verify;
    }

    @Test
    public void privacyLeadsToLoginAndLoginShowsTerms() {
        PrivacyActivity privacy = open(PrivacyActivity.class, new Intent());
        assertEquals(UriHelper.PRIVACY, shadowOf((WebView) privacy.findViewById(R.id.browser)).getLastLoadedUrl());
        privacy.findViewById(R.id.btnStart).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // can be read only once.
        assertEquals(LoginActivity.class.getName(), screenOf(shadowOf(privacy).getNextStartedActivity()));

        LoginActivity login = open(LoginActivity.class, new Intent());
        login.findViewById(R.id.displayTermsText).performClick();
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), screenOf(terms));
        // The terms page is opened with the very intent the login screen built, so any extras it
        // set reach the page.
        TermsActivity termsPage = open(TermsActivity.class, terms);
        assertEquals(UriHelper.TERMS, shadowOf((WebView) termsPage.findViewById(R.id.browser)).getLastLoadedUrl());
        termsPage.findViewById(R.id.btnStart).performClick();
        // The start button on the terms page closes it instead of opening another screen.
        assertEquals(true, termsPage.isFinishing());
    }

    @Test
    public void codeIsRequestedOnlyWithTermsAccepted() {
        LoginActivity refused = requestCode("09121111111", false);
        // The toast text is compared word for word, so any change to the app's message must be
        // made here too.
        assertEquals("قوانین و مقررات را می بایست پذیرفته باشید", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivity());
        // A null code shows that no request for this number reached the server.
        assertNull(server.activationCode("09121111111"));

        // The same number goes through once the box is ticked, so the refused attempt left nothing
        // behind that blocks it.
        Intent next = waitForStarted(requestCode("09121111111", true));
        assertEquals(VerifyActivity.class.getName(), screenOf(next));
        assertEquals("09121111111", next.getStringExtra("mobileNumber"));
    }

    @Test
    public void verificationRoutesByMembership() {
        // This number leads to MainActivity and to id 1 below, so the server already holds it as a
        // member.
        waitForStarted(requestCode("09120000000", true));
        VerifyActivity wrong = verify("09120000000", "0");
        // The error toast comes after the server answers, so it is polled for rather than read at
        // once.
        waitFor(() -> "کد فعال سازی صحیح نمی باشد".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());

        Intent main = waitForStarted(verify("09120000000", server.activationCode("09120000000")));
        assertEquals(MainActivity.class.getName(), screenOf(main));
        // The default of 0 separates an id that was saved from one that is missing.
        assertEquals(1, prefs.getInt("id", 0));
        assertEquals("09120000000", prefs.getString("mobileNumber", ""));

        VerifyActivity change = open(VerifyActivity.class, new Intent().putExtra("mobileNumber", "0912"));
        change.findViewById(R.id.txtChangePhoneNumber).performClick();
        // The number on the verify screen is handed back under "WrongMobileNumber" when the user
        // asks to change it.
        assertEquals("0912", shadowOf(change).getNextStartedActivity().getStringExtra("WrongMobileNumber"));
    }

    @Test
    public void newNumberRegistersTheCompanyAndIsThenAMember() throws Exception {
        waitForStarted(requestCode("09123333333", true));
        // An unknown number leads to RegisterActivity instead of MainActivity.
        Intent register = waitForStarted(verify("09123333333", server.activationCode("09123333333")));
        assertEquals(RegisterActivity.class.getName(), screenOf(register));

        // The form is opened with the intent from the verify screen, so the number it carries
        // reaches the form.
        RegisterActivity form = open(RegisterActivity.class, register);
        ((EditText) form.findViewById(R.id.etTitle)).setText("باربری تازه");
        form.findViewById(R.id.txtCity).performClick();
        RecyclerView cities = form.findViewById(R.id.rcCitiesList);
        EditText search = form.findViewById(R.id.etSearchCityName);
        // The search text is set again on each poll, so filtering runs again once the city list
        // has arrived; polling ends when exactly one row is left.
        waitFor(() -> {
            search.setText("شیراز");
            return cities.getChildCount() == 1;
        });
        cities.getChildAt(0).findViewById(R.id.cityItem).performClick();
        form.findViewById(R.id.btnRegister).performClick();
        assertEquals(MainActivity.class.getName(), screenOf(waitForStarted(form)));
        assertEquals("باربری تازه", prefs.getString("bearingName", ""));
        int id = prefs.getInt("id", 0);
        // The new company is the second entry in the server's bearings, and its city_id must match
        // the city picked above.
        assertEquals(4, server.state().getJSONArray("bearings").getJSONObject(1).getInt("city_id"));

        waitForStarted(requestCode("09123333333", true));
        waitForStarted(verify("09123333333", server.activationCode("09123333333")));
        // Signing in again with the same number keeps the saved id, so the registration was stored
        // as a member.
        assertEquals(id, prefs.getInt("id", 0));
    }

    @Test
    public void logoutClearsTheAccountAndReturnsToTheSplash() {
        // An account is stored first, so logout has something to clear.
        logIn();
        MainActivity main = open(MainActivity.class, new Intent());
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Runs the drawer item's handler as a tap on it would.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertEquals(SplashScreenActivity.class.getName(), screenOf(shadowOf(main).getNextStartedActivity()));
        // The defaults differ from the expected values, so the asserts prove that 0 and "" were
        // written, not that the keys are absent.
        assertEquals(0, prefs.getInt("id", -1));
        assertEquals("", prefs.getString("mobileNumber", null));
    }
}
