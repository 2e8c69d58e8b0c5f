/*
 * Tests the profile screen: loading the stored profile into the form, saving edits, and the checks
 * that stop an update before any request is sent. open() waits until requestSent reads 0, so the
 * form is only read once the load has been answered. submit() fills both fields and clicks update,
 * so every attempt goes through the same validation.
 */
package in.peldeto.wowreview;

import android.content.Context;
import android.net.ConnectivityManager;

import in.peldeto.wowreview.Activities.UpdateProfile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    private static UpdateProfile open() {
        UpdateProfile a = Robolectric.buildActivity(UpdateProfile.class).setup().get();
        waitFor(() -> a.requestSent == 0);
        return a;
    }

    private static void submit(UpdateProfile a, String name, String email) {
        a.nameInput.setText(name);
        a.emailInput.setText(email);
        a.updateButton.performClick();
    }

    @Test
    public void loadsUpdatesAndStoresProfile() {
        storeLogin("1", "11");
        // The profile of user "1" fills the form. After saving, a freshly opened screen shows the
        // new values, so the change was stored on the backend.
        UpdateProfile a = open();
        assertEquals("Asha Verma", a.nameInput.getText().toString());
        assertEquals("asha.verma@example.com", a.emailInput.getText().toString());
        submit(a, "Asha V", "asha.v@example.org");
        waitFor(() -> "Update Successful".equals(ShadowToast.getTextOfLatestToast()));
        UpdateProfile again = open();
        assertEquals("Asha V", again.nameInput.getText().toString());
        assertEquals("asha.v@example.org", again.emailInput.getText().toString());
    }

    @Test
    public void checksInputNetworkAndServerRefusal() {
        // User "99" has no profile, so the name starts empty.
        storeLogin("99", "0");
        UpdateProfile a = open();
        assertEquals("", a.nameInput.getText().toString());
        // "A" fails name validation and "not-an-email" fails email validation; both fields get
        // errors, no request is counted and no toast appears.
        submit(a, "A", "not-an-email");
        assertEquals("Please enter a valid name", a.nameInput.getError().toString());
        assertEquals("Please enter a valid email", a.emailInput.getError().toString());
        assertEquals(0, a.requestSent);
        assertNull(ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline check.
        android.net.NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Valid input while offline gives the connection toast and still sends no request.
        submit(a, "Al", "al@example.com");
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.requestSent);
        shadowOf(cm).setActiveNetworkInfo(net);
        a.updateButton.performClick();
        waitFor(() -> "Unknown user".equals(ShadowToast.getTextOfLatestToast()));
    }
}
