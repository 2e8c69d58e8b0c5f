/*
 * Serves the notification screen in two roles. As the swipe-to-refresh handler, it hides the
 * empty-state view and list, shows the shimmer placeholder, and reloads when the network check
 * returns 1; otherwise it warns about connectivity. As a Volley error listener, it resets
 * loadState to 0. For server errors that carry a response, it also shows the response body as an
 * error toast.
 */
package app.profile;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.Activities.NotificationActivity;
import in.peldeto.wowreview.R;

import java.io.UnsupportedEncodingException;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {
    public final NotificationActivity activity;

    public NotificationRefreshListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onRefresh() {
        // Visibility values 8 and 0 are View.GONE and View.VISIBLE.
        this.activity.noNotificationLayout.setVisibility(8);
        this.activity.shimmerView.startShimmer();
        this.activity.shimmerView.setVisibility(0);
        this.activity.notificationRecycler.setVisibility(8);
        if (this.activity.isNetworkConnected() == 1) {
            this.activity.loadNotifications();
        } else {
            Toasty.warning(this.activity, this.activity.getResources().getString(R.string.internet_check_msg)).show();
        }
        // The swipe spinner stops right away, whether or not a load began; the shimmer then stands
        // in as the loading indicator.
        this.activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        this.activity.loadState = 0;
        NetworkResponse response = requestError.networkResponse;
        if (requestError instanceof ServerError && response != null) {
            try {
                // The body is decoded with the charset named in the response headers, or UTF-8
                // when none is given.
                Toasty.error(this.activity, new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"))).show();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
