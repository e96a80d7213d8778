package ir.bridelio.transportationCompany;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in server (before any screen reads UriHelper) and waits for the app's requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        // Screens of earlier tests are never destroyed: a new broadcast manager drops their receivers.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // The field is static, so the instance argument is null. The next getInstance builds a
        // fresh manager. A renamed library field makes this throw NoSuchFieldException.
        broadcasts.set(null, null);
        server = StubServer.start();
        // reset after start, so each test sees the same server state whatever earlier tests did.
        server.reset();
        // Tests write sign-in keys here before building a screen.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Signs in as the seeded company 1. */
    protected void logIn() {
        // id 1 has to match the seeded company on the server.
        prefs.edit().putString("mobileNumber", "09120000000").putInt("id", 1).putString("bearingName", "ترابری نمونه").apply();
    }

    /** Posts a JSON body straight to the stand-in, to set up a test's state; returns the reply. */
    protected JSONObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // Writing with doOutput makes this a POST. An error status makes getInputStream throw,
        // which fails the test.
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), 10 s at most. */
    protected static void waitFor(BooleanSupplier done) {
        // The deadline is wall-clock: a condition never met fails with "timed out" after 10 s.
        long end = System.currentTimeMillis() + 10000;
        boolean ok;
        // The condition is checked before each idle, so one already true returns without running
        // the looper.
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives server threads time to reply before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", ok);
    }

    /** Waits for the next screen the activity starts. */
    protected static Intent waitForStarted(Activity activity) {
        // This is a one-slot holder because the lambda can only capture effectively final locals.
        // getNextStartedActivity consumes each intent it returns.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
