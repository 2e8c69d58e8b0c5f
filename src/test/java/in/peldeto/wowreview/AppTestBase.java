/*
 * Base class for app tests under Robolectric. Once per class it starts a BackendServer on a free
 * port, publishes its URL in the wowreview.server system property, and copies System.out into a
 * buffer that printedOtp searches. A test can point the property at a canned-answer server or at a
 * dead port, and restoreBackend, which runs after each test, points it back. waitFor pumps the
 * main looper until replies from background threads land, while storeLogin and texts set up and
 * read screen state.
 */
package in.peldeto.wowreview;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.ServerRedirect;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a fresh backend stand-in per test class, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private static PrintStream originalOut;

    @BeforeClass
    public static void startServer() {
        originalOut = System.out;
        // Output still reaches the console and is also kept in memory for printedOtp; autoflush
        // pushes each println through at once.
        System.setOut(new PrintStream(new TeeStream(originalOut, console), true));
        // Port 0 lets the system choose a free port.
        server = BackendServer.start(0);
        System.setProperty("wowreview.server", server.url());
        ServerRedirect.install();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("wowreview.server");
        System.setOut(originalOut);
    }

    private static HttpServer answering;
    /** The bodies of the requests the answering server got. */
    protected static final List<String> answered = java.util.Collections.synchronizedList(new ArrayList<>());

    /** Points the app at a server that gives every request this answer, until the test ends. */
    protected static void answerAll(int status, String body) throws java.io.IOException {
        answered.clear();
        answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answering.createContext("/", x -> {
            // Records the body before answering so a test can check what was sent; the list is
            // synchronized because the server handles requests on its own thread rather than the
            // test's.
            answered.add(new String(x.getRequestBody().readAllBytes()));
            byte[] bytes = body.getBytes();
            // The declared length is the byte count rather than the character count, so bodies
            // with non-ASCII text are still framed correctly.
            x.sendResponseHeaders(status, bytes.length);
            x.getResponseBody().write(bytes);
            x.close();
        });
        answering.start();
        System.setProperty("wowreview.server", "http://127.0.0.1:" + answering.getAddress().getPort());
    }

    /** Points the app at a port where nothing listens, until the test ends. */
    protected static void answerNothing() throws java.io.IOException {
        // try-with-resources closes the socket before the method returns, so the recorded port no
        // longer has a listener and requests to it fail to connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("wowreview.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    @After
    public void restoreBackend() {
        if (answering != null) {
            // A delay of 0 stops the canned server at once; clearing the field keeps a later test
            // from stopping it a second time.
            answering.stop(0);
            answering = null;
        }
        // Tests can also call this in the middle of a run to switch back to the class's backend.
        System.setProperty("wowreview.server", server.url());
    }

    /** Idles the main looper until the condition holds (replies arrive from background threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline; the condition is checked before the deadline, so a condition that
        // turns true on the last pass still succeeds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last OTP the backend printed on its console for this number (the stand-in for the SMS). */
    protected static String printedOtp(String number) {
        // Pattern.quote makes the leading + of an international number match literally; the loop
        // keeps the last match, and null means nothing was printed for that number.
        Matcher m = Pattern.compile("OTP " + Pattern.quote(number) + ": (\\d+)").matcher(console.toString());
        String otp = null;
        while (m.find()) {
            otp = m.group(1);
        }
        return otp;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a logged-in user as the login screen does. */
    protected static void storeLogin(String userId, String busId) {
        SharedPreferences.Editor editor = context().getSharedPreferences("user_info", 0).edit();
        // apply writes to disk in the background, but readers see the new values in memory at
        // once.
        editor.putString("user_id", userId).putString("bus_id", busId).putBoolean("loggedin", true).apply();
    }

    /** The texts of the visible TextViews under a view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible is skipped together with all its children; collection runs
        // depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a;
        private final java.io.OutputStream b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
