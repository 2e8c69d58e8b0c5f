/*
 * Tests how the app handles Firebase messages and tokens. A started messaging service is driven
 * with built messages, and three outputs are checked: local broadcasts collected by a receiver,
 * notifications posted to the shadow notification manager, and log lines. Every push() idles the
 * main looper before returning, because broadcasts and notifications posted to it only arrive
 * after that. The fields are per-test instance state, so each test starts with an empty received
 * list.
 */
package in.peldeto.wowreview;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.config.AppConfig;
import com.google.firebase.messaging.RemoteMessage;
import in.peldeto.wowreview.Activities.SplashActivity;
import in.peldeto.wowreview.Activities.UpdateProfile;
import in.peldeto.wowreview.Services.MyFirebaseMessagingService;

import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MessagingTest extends AppTestBase {
    /**
     * Every intent delivered to a receiver registered through listen(), in arrival order.
     */
    private final List<Intent> received = new ArrayList<>();
    /**
     * Set up once per test instance, so every push() in a test goes to the same service object.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Registers an anonymous local receiver for one action that appends each intent to received;
     * nothing unregisters it during the test.
     */
    private void listen(String action) {
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                received.add(i);
            }
        }, new IntentFilter(action));
    }

    /**
     * Puts the "data" and "custom" keys in the map only when they are non-null, so a null argument
     * means the key is absent rather than present with a null value.
     */
    private void push(String data, String custom, String body) {
        Map<String, String> map = new LinkedHashMap<>();
        if (data != null) map.put("data", data);
        if (custom != null) map.put("custom", custom);
        // body is passed as the second constructor argument; the first test treats a body-only
        // message as a notification payload.
        service.onMessageReceived(new RemoteMessage(map, body));
        // Without idling, a broadcast or notification queued on the main looper would not be seen
        // by the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a data payload with fixed title, message and timestamp. Only the image URL varies,
     * and passing "" gives an empty image field.
     */
    private static String data(String image) {
        return "{\"title\":\"Offer\",\"message\":\"New review\",\"image\":\"" + image + "\",\"timestamp\":\"1700000000000\"}";
    }

    @Test
    public void notificationPayloadIsBroadcastOnlyInForeground() {
        // With the default process state the app counts as foreground, so the first "Hello" push
        // is broadcast with the body as the "message" extra.
        listen("pushNotification");
        push(null, null, "Hello");
        assertEquals("Hello", received.get(0).getStringExtra("message"));
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(context().getPackageName(), 1, null);
        // Marking the only listed process as cached puts the app in the background; "Bye" then
        // produces no second broadcast and no notification.
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(p));
        push(null, null, "Bye");
        assertEquals(1, received.size());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void dataPayloadPostsNotificationOpeningSplash() {
        // The image URL points at the test server so the big picture can be fetched; the custom
        // JSON supplies the page_id that ends up on the opening intent.
        push(data(server.url() + "/images/bell.png"), "{\"page_id\":\"5\",\"page_name\":\"reviews\",\"other_id\":\"9\"}", null);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Offer", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New review", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification time is the timestamp field parsed as milliseconds.
        assertEquals(1700000000000L, n.when);
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("page_id"));
        // Clearing the notifications makes get(0) below refer to the second push.
        nm.cancelAll();
        // With an empty image and no custom key, the notification has no picture and page_id falls
        // back to "0".
        push(data(""), null, null);
        n = shadowOf(nm).getAllNotifications().get(0);
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("0", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("page_id"));
    }

    @Test
    public void malformedPayloadIsLoggedAndDropped() {
        // Two malformed cases: a string that is not JSON, and JSON without a timestamp. Neither
        // posts a notification, and between them they log both prefixes checked below.
        push("not json", null, null);
        push("{\"title\":\"Offer\",\"message\":\"m\",\"image\":\"\"}", null, null);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("log_data").forEach(l -> logs.add(l.msg));
        // The joined logs are the failure message, so a failing run shows what was actually
        // logged.
        assertTrue(logs.toString(), logs.stream().anyMatch(m -> m.startsWith("Exception1:")));
        assertTrue(logs.toString(), logs.stream().anyMatch(m -> m.startsWith("Json Exception:")));
    }

    @Test
    public void newTokenIsStoredBroadcastAndSentWithRequests() throws Exception {
        listen("registrationComplete");
        // The token is written to the "ah_firebase" preferences straight away, but the broadcast
        // only arrives after the looper idles.
        service.onNewToken("tok-42");
        assertEquals("tok-42", context().getSharedPreferences("ah_firebase", 0).getString("regId", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok-42", received.get(0).getStringExtra("token"));
        answerAll(200, "[]");
        try {
            storeLogin("1", "11");
            UpdateProfile a = Robolectric.buildActivity(UpdateProfile.class).setup().get();
            // Once the profile screen's request is answered, the first recorded request must carry
            // the token as a form field.
            waitFor(() -> a.requestSent == 0);
            assertTrue(answered.toString(), answered.get(0).contains("token=tok-42"));
        } finally {
            // AppConfig.token is static and outlives this test, so it is cleared to keep the token
            // out of later tests.
            AppConfig.token = null;
        }
    }
}
