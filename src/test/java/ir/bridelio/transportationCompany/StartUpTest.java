/*
 * Checks where the launcher sends the user. The splash screen is built under Robolectric and its
 * timer is run down, and then the started intent is read. No stored number leads to the privacy
 * page. A signed-in user reaches the main screen with no link extra.
 */
package ir.bridelio.transportationCompany;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartUpTest extends AppTest {

    private Intent afterSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash moves on only after a delay, so the main looper is idled four seconds to run
        // the posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return waitForStarted(splash);
    }

    @Test
    public void launcherOpensPrivacyWhenNoNumberIsStored() {
        assertEquals(PrivacyActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void launcherChecksForUpdateThenOpensMainWhenSignedIn() {
        logIn();
        Intent main = afterSplash();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The update check ends with no "link" extra on the intent to MainActivity.
        assertEquals(false, main.hasExtra("link"));
    }
}
