/*
 * Tests the splash screen's delayed hand-off: which screen it starts, and only after 3 s of
 * main-looper time. The looper clock is advanced by hand, so the boundary can be checked on both
 * sides.
 */
package in.peldeto.wowreview;

import android.os.Looper;

import in.peldeto.wowreview.Activities.LoginActivity;
import in.peldeto.wowreview.Activities.MainActivity;
import in.peldeto.wowreview.Activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    @Test
    public void opensLoginAfterThreeSecondsWhenLoggedOut() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 2.9 s nothing has started; the next 100 ms reaches 3 s, and the login screen starts
        // while the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensDashboardWhenLoggedIn() {
        storeLogin("1", "11");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
