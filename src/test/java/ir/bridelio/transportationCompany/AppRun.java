/*
 * Walks the app from the splash screen under Robolectric, one screen per pass. Each screen is
 * built and set up, and the main looper is idled four seconds. Then it is polled up to three more
 * seconds for a started activity, its visible texts are printed, and that intent is followed. A
 * mobile system property seeds the signed-in preferences before the walk.
 */
package ir.bridelio.transportationCompany;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start command (README): the stand-in server, then the launcher under Robolectric, following the screens it
 * opens and printing each one's name and texts. -Dmobile=NUMBER starts signed in as that number's company.
 */
public class AppRun extends AppTest {

    @Test
    public void run() {
        if (System.getProperty("mobile") != null) {
            // Seeds the number and company id 1, so screens read as signed in from the start.
            prefs.edit().putString("mobileNumber", System.getProperty("mobile")).putInt("id", 1).apply();
        }
        System.out.println("stand-in server: " + server.url());
        Intent next = new Intent().setClassName("ir.bridelio.transportationCompany", SplashScreenActivity.class.getName());
        // Stops after five screens, or as soon as a screen starts nothing within its wait.
        for (int i = 0; i < 5 && next != null; i++) {
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            long end = System.currentTimeMillis() + 3000;
            // Each poll advances the looper 100 ms, giving server replies and timers a chance to
            // run before the next check.
            while ((next = shadowOf(screen).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
                waitFor(() -> true);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name an explicit component, since its class is loaded by name to
            // build the screen.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree; the rest print depth first, one non-empty text
        // per line.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
