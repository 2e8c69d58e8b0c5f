/*
 * Drives LoginActivity against the class's backend, which prints each OTP it sends to the console
 * for printedOtp to read. send submits a country code and number and waits for the request to
 * finish, and enterOtp types a four-digit code. The tests cover the OTP step and its resend
 * countdown, number length by country code, offline and server failures, wrong and right codes,
 * and profile completion for a new number.
 */
package in.peldeto.wowreview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;

import in.peldeto.wowreview.Activities.LoginActivity;
import in.peldeto.wowreview.Activities.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /**
     * Types the country code into the picker's second child, an EditText, enters the number and
     * submits; loginAttempts back at 0 is the sign the tests use that every started request has
     * finished.
     */
    private static LoginActivity send(String code, String number) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.countryCodePicker.getChildAt(1)).setText(code);
        a.mobileInput.setText(number);
        a.loginButton.performClick();
        waitFor(() -> a.loginAttempts == 0);
        return a;
    }

    private static void enterOtp(LoginActivity a, String otp) {
        for (int i = 0; i < 4; i++) {
            // otp needs at least four characters, or substring throws; each box gets one
            // character.
            a.otpView.l.get(i).setText(otp.substring(i, i + 1));
        }
        a.enterOtpButton.performClick();
    }

    private static void assertBoxes(LoginActivity a, int color) {
        for (EditText box : a.otpView.l) {
            assertEquals(color, ((ColorDrawable) box.getBackground()).getColor());
        }
    }

    private static String started(LoginActivity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        // Returns null when the next started intent names no component.
        return i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    private static void assertStarted(LoginActivity a) {
        assertEquals(MainActivity.class.getName(), started(a));
        assertEquals(0, shadowOf(a).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    @Test
    public void sendsNumberShowsOtpStepAndResendsAfterCountdown() {
        LoginActivity a = send("91", "9876543210");
        // Sending the number also asks for the fine location permission.
        assertArrayEquals(new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertNotNull(printedOtp("+919876543210"));
        assertEquals(View.GONE, a.mobileLayout.getVisibility());
        assertEquals(View.VISIBLE, a.otpLayout.getVisibility());
        assertEquals(View.VISIBLE, a.counterText.getVisibility());
        assertEquals(View.GONE, a.resendOtpButton.getVisibility());
        // Idling 61 seconds of looper time runs the countdown out, so the resend button takes the
        // place of the counter text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, a.resendOtpButton.getVisibility());
        assertEquals(View.GONE, a.counterText.getVisibility());

        PrintStream out = System.out;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // During the resend, stdout goes to a private buffer and bypasses the class tee, so
        // printedOtp would still return the first code; the new code is parsed from this buffer
        // instead.
        System.setOut(new PrintStream(sent, true));
        try {
            a.resendOtpButton.performClick();
            waitFor(() -> a.loginAttempts == 0);
        } finally {
            System.setOut(out);
        }
        // (?s) lets .* cross line breaks, so the whole output is replaced by the captured digits.
        String otp = sent.toString().replaceAll("(?s).*OTP \\+919876543210: (\\d+).*", "$1");
        assertEquals(otp, a.expectedOtp);
        enterOtp(a, otp);
        assertStarted(a);
    }

    @Test
    public void checksNumberLengthByCountryCode() {
        // Code 91 needs ten digits, so nine is refused; for 44, seven and fourteen digits are
        // refused, while eight and thirteen pass in the loop below.
        String[][] refused = {{"91", "987654321"}, {"44", "1234567"}, {"44", "12345678901234"}};
        for (String[] c : refused) {
            LoginActivity a = send(c[0], c[1]);
            assertEquals("Please enter a valid mobile number", String.valueOf(a.mobileInput.getError()));
            // A refused number never opens the progress dialog and leaves the number step visible.
            assertNull(a.progressDialog);
            assertEquals(View.VISIBLE, a.mobileLayout.getVisibility());
        }
        for (String n : new String[] {"12345678", "1234567890123"}) {
            LoginActivity a = send("44", n);
            assertNull(a.mobileInput.getError());
            assertNotNull(printedOtp("+44" + n));
            assertEquals(View.VISIBLE, a.otpLayout.getVisibility());
        }
    }

    @Test
    public void noNetworkWarnsAndServerErrorLetsTheUserRetry() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the click stops at a toast and no progress dialog is created.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.mobileInput.setText("9123456789");
        a.loginButton.performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(a.progressDialog);

        shadowOf(cm).setActiveNetworkInfo(network);
        // The network is back, but requests hit a dead port; after the failure the number step
        // stays, and a retry against the restored backend reaches the OTP step.
        answerNothing();
        a.loginButton.performClick();
        waitFor(() -> a.loginAttempts == 0);
        restoreBackend();
        assertFalse(a.progressDialog.isShowing());
        assertEquals(View.VISIBLE, a.mobileLayout.getVisibility());
        a.loginButton.performClick();
        waitFor(() -> a.loginAttempts == 0);
        assertEquals(View.VISIBLE, a.otpLayout.getVisibility());
    }

    @Test
    public void wrongOtpMarksErrorsRightOneLogsInCompletedUser() {
        // Clears topics recorded by earlier tests, so the subscription check below sees only this
        // login.
        FirebaseMessaging.getInstance().topics.clear();
        LoginActivity a = send("91", "9876543210");
        enterOtp(a, "0000");
        // A wrong code gives every box the same background colour, shows a toast and starts
        // nothing.
        assertBoxes(a, 0xFFF44336);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));

        enterOtp(a, printedOtp("+919876543210"));
        assertBoxes(a, 0xFF4CAF50);
        SharedPreferences prefs = a.getSharedPreferences("user_info", 0);
        // The right code for a known number stores its user and business ids, marks the login,
        // subscribes to the global topic, starts MainActivity and finishes this screen.
        assertEquals("1", prefs.getString("user_id", null));
        assertEquals("11", prefs.getString("bus_id", null));
        assertTrue(prefs.getBoolean("loggedin", false));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("global_wowreviews"));
        assertStarted(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void newUserCompletesProfileWithChecksAndReferral() {
        LoginActivity a = send("91", "9000012345");
        enterOtp(a, printedOtp("+919000012345"));
        // A number the backend does not know goes to the profile step instead of starting
        // MainActivity.
        assertEquals(View.GONE, a.otpLayout.getVisibility());
        assertEquals(View.VISIBLE, a.profileLayout.getVisibility());
        assertNull(started(a));
        SharedPreferences prefs = a.getSharedPreferences("user_info", 0);

        a.nameInput.setText("Al");
        a.emailInput.setText("ravi@example");
        a.referralInput.setText("ABC");
        // All three bad fields are flagged together and no request is sent, so loginAttempts stays
        // at 0.
        a.completeButton.performClick();
        assertEquals("Please enter a valid name", String.valueOf(a.nameInput.getError()));
        assertEquals("Please enter a valid email", String.valueOf(a.emailInput.getError()));
        assertEquals("Please enter a valid referral code", String.valueOf(a.referralInput.getError()));
        assertEquals(0, a.loginAttempts);

        a.nameInput.setText("Ravi Kumar");
        a.emailInput.setText("ravi.k@example.co.in");
        a.referralInput.setText("ZZZZ");
        a.completeButton.performClick();
        waitFor(() -> a.loginAttempts == 0);
        // The server refuses a well-formed but unknown referral code, and the user stays logged
        // out.
        assertEquals("Invalid referral code", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("loggedin", false));

        // With the email left empty and a referral code the server knows, completion succeeds, so
        // the email is optional here.
        a.emailInput.setText("");
        a.referralInput.setText("ASHA2024");
        a.completeButton.performClick();
        waitFor(() -> a.loginAttempts == 0);
        assertEquals("Ravi Kumar", prefs.getString("user_name", null));
        assertTrue(prefs.getBoolean("loggedin", false));
        assertStarted(a);
    }
}
