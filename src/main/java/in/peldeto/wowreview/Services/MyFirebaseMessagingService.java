/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. While the app is not in the
 * background, a notification payload's body is broadcast locally as "pushNotification". A data
 * payload is parsed to JSON, and handleDataMessage turns its "data" object into a system
 * notification whose tap opens SplashActivity, with the "custom" page fields as extras. New tokens
 * are kept in AppConfig.token and registrationId, persisted as regId and announced with a
 * "registrationComplete" local broadcast.
 */
package in.peldeto.wowreview.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.peldeto.wowreview.Activities.SplashActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

import notification.NotificationHelper;

import app.config.AppConfig;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    public NotificationHelper notificationHelper;
    /**
     * Holds "0" until a token arrives in onNewToken().
     */
    public static String registrationId = "0";

    public Intent intent;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {


        if (remoteMessage.getNotification() != null) {
            String message = remoteMessage.getNotification().getBody();

            if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            }
        }


        // When the app is not in the background, a message carrying both payloads triggers the
        // local broadcast twice: once above and once in handleDataMessage.
        if (remoteMessage.getData().size() > 0) {


            try {
                // The data map is turned into text with toString() and then parsed; any parse or
                // handling failure is only logged, and the message is dropped.
                JSONObject json = new JSONObject(remoteMessage.getData().toString());
                Log.e("log_data", "data: " + remoteMessage.getData().toString());
                handleDataMessage(json);
            } catch (Exception e) {
                Log.e("log_data", new StringBuilder("Exception1: ").append(e.getMessage()).toString());
            }
        }
    }


    public final void handleDataMessage(JSONObject json) {
        try {


            // Each of these four getString calls throws when its key is missing, which skips the
            // notification entirely and ends in the JSONException log below.
            JSONObject data = json.getJSONObject("data");

            String title = data.getString("title");
            String message = data.getString("message");
            String imageUrl = data.getString("image");
            String timestamp = data.getString("timestamp");

            intent = new Intent(getApplicationContext(), SplashActivity.class);

            try {

                // getJSONObject throws rather than returning null when custom is absent or is not
                // an object. That case reaches the catch, which sets page_id, page_name and
                // other_id all to "0".
                if (json.getJSONObject("custom") != null) {
                    JSONObject dataCustom = json.getJSONObject("custom");
                    intent.putExtra("page_id", dataCustom.getString("page_id"));
                    intent.putExtra("page_name", dataCustom.getString("page_name"));
                    intent.putExtra("other_id", dataCustom.getString("other_id"));

                }
            } catch (Exception ex) {
                Log.e("log_data", "Json Exceptionqqq: " + ex.getMessage());
                intent.putExtra("page_id", "0");
                intent.putExtra("page_name", "0");
                intent.putExtra("other_id", "0");
            }

            intent.putExtra("message", message);

            if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            }


            // TextUtils.isEmpty treats null and "" alike, and in that case null is passed as the
            // image; otherwise the URL is passed. Both branches clear any existing task, so the
            // tap starts SplashActivity fresh.
            if (TextUtils.isEmpty(imageUrl)) {
                notificationHelper = new NotificationHelper(getApplicationContext());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notificationHelper.showNotificationMessage(title, message, timestamp, intent, null);

            } else {
                notificationHelper = new NotificationHelper(getApplicationContext());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);


                notificationHelper.showNotificationMessage(title, message, timestamp, intent, imageUrl);

            }
        } catch (JSONException e) {
            Log.e("log_data", "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e("log_data", "Exception: " + e.getMessage());
        }
    }


    @Override
    public final void onNewToken(String s) {
        AppConfig.token = s;
        registrationId = s;
        // apply() writes to storage asynchronously, while the static field and AppConfig.token are
        // updated at once for readers in the same process.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", registrationId);
        editor.apply();
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", registrationId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);


    }
}
