/*
 * Lists notifications for the stored user. onCreate reads user_id (default "0"), wires the back
 * button, the list and the pull-to-refresh handler, then requests notifications only if a network
 * is connected; otherwise it shows a warning and the empty-state view. loadNotifications posts the
 * request with the user id and token. Replies go to ReviewTaskOrNotificationsCallback and errors
 * to NotificationRefreshListener, and NotificationRetryPolicy sets the timeout and retries.
 * loadState lets a request start only while it is 0.
 */
package in.peldeto.wowreview.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ReviewTaskOrNotificationsCallback;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.config.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.profile.NotificationRefreshListener;
import app.profile.RequestCallbackRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationActivity extends AppCompatActivity {

    public RecyclerView notificationRecycler;
    public ImageView backButton;
    public TextView toolbarText;
    public ShimmerFrameLayout shimmerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noNotificationLayout;
    /**
     * Replaced with a fresh list each time a request is sent.
     */
    public ArrayList notifications = new ArrayList();
    public String userId = "";
    public String message = "";
    public static final int DEFAULT_VALUE = 0;
    /**
     * 0 means a request may be sent; loadNotifications sets it to 1 and sends nothing more until
     * it is set back to 0.
     */
    public int loadState = DEFAULT_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        SharedPreferences settings = getSharedPreferences("user_info", MODE_PRIVATE);
        userId = settings.getString("user_id", "0");
        shimmerView = findViewById(R.id.shimmer_view_container);

        refreshLayout = findViewById(R.id.swiperefresh_notification);
        noNotificationLayout = findViewById(R.id.no_notification);
        backButton = findViewById(R.id.backbutton);
        toolbarText = findViewById(R.id.toolbar_text);
        backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        toolbarText.setText(getResources().getString(R.string.notification));

        notificationRecycler = findViewById(R.id.recyclerview_notification);
        GridLayoutManager mLayoutManager = new GridLayoutManager(1);
        notificationRecycler.setLayoutManager(mLayoutManager);
        // NotificationRefreshListener receives this activity; the same class also serves as the
        // request's error listener.
        refreshLayout.setOnRefreshListener(new NotificationRefreshListener(this));

        // When offline at start, no request is sent and the empty-state view shows in place of the
        // list.
        if (isNetworkConnected() == 1) {
            loadNotifications();
        } else {
            Toasty.warning(this, getResources().getString(R.string.internet_check_msg)).show();
            noNotificationLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onBackPressed() {
        // super finishes this screen first. MainActivity then starts with CLEAR_TOP, so an
        // existing instance is brought forward and the activities above it are cleared, and the
        // slide-out animation applies to this exit.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
        startActivity(intent);
    }


    /**
     * Returns 1 only when an active network exists and reports itself both connected and
     * available; otherwise 0.
     */
    public final int isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable() ? 1 : 0;
    }

    public final void loadNotifications() {
        // The guard makes repeated calls harmless while one load is marked as running.
        if (loadState == DEFAULT_VALUE) {
            loadState = 1;

            notifications = new ArrayList();

            StringRequest request = new StringRequest(Request.Method.POST, "https://www.sample-host.example/Android/view_notification", new ReviewTaskOrNotificationsCallback(15, this), new NotificationRefreshListener(this)) {
                @Override
                public final Map<String, String> getParams() {
                    Map<String, String> data = new HashMap();
                    data.put("buu_id", userId);
                    data.put("latitude", "0");
                    data.put("longitude", "0");
                    data.put("web_app", "App");
                    data.put("city_id", "1");
                    data.put("key_secret", "key_secret");
                    // flag is fixed at "1", and the token follows the same rule as the dashboard
                    // request: null or "null" in any case sends "0".
                    data.put("flag", "1");
                    try {
                        if (!AppConfig.token.equalsIgnoreCase("null")) {
                            data.put("token", AppConfig.token);
                        } else {
                            data.put("token", "0");
                        }
                    } catch (NullPointerException e) {
                        data.put("token", "0");
                    }
                    return data;
                }
            };
            // Each call creates its own queue over HurlStack.
            RequestQueue requestQueue = Volley.newRequestQueue(this, new HurlStack());
            requestQueue.add(request);
            NotificationRetryPolicy policy = new NotificationRetryPolicy();
            // The policy is attached after add. It gives a 5000 ms timeout and rethrows on retry,
            // so a failed or timed-out request goes straight to the error listener.
            request.setRetryPolicy(policy);

            // RequestCallbackRunner gets this queue and 0 and is called when a request in the
            // queue finishes.
            requestQueue.addRequestFinishedListener(new RequestCallbackRunner(requestQueue, DEFAULT_VALUE));
        }
    }
}
