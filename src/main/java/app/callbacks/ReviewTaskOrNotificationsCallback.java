package app.callbacks;

import com.android.volley.Response;

import android.view.View;

import com.google.android.play.core.review.ReviewInfo;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.Activities.MainActivity;
import in.peldeto.wowreview.Activities.NotificationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.NotificationItem;
import app.reviews.NotificationAdapter;

/**
 * Id-dispatched listener. 14: MainActivity's in-app review task, whose result is kept when it
 * succeeds. 15: NotificationActivity's view_notification reply, shown as its list.
 */
public final class ReviewTaskOrNotificationsCallback implements Response.Listener, a5.b_2 {
    public final int id;
    public final Object owner;

    public ReviewTaskOrNotificationsCallback(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onComplete(a5.m_2 task) {
        if (this.id == 14 && task.e == null) {
            ((MainActivity) this.owner).reviewInfo = (ReviewInfo) task.d;
        }
    }

    /**
     * The reply is "0~@~[{title, time, distance, image}]"; another status shows its message. A bad
     * entry ends the list there. The list, or the empty view when it has none, replaces the
     * shimmer.
     */
    @Override
    public final void onResponse(Object response) {
        if (this.id != 15) return;
        NotificationActivity activity = (NotificationActivity) this.owner;
        String[] parts = ((String) response).split("~@~");
        if (parts[0].trim().equalsIgnoreCase("0")) {
            try {
                JSONArray array = new JSONArray(parts[1]);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    activity.notifications.add(new NotificationItem(item.getString("title"),
                            item.getString("time"), item.getString("distance"), item.getString("image")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toasty.error(activity, parts[1].trim()).show();
        }
        activity.notificationRecycler.setAdapter(new NotificationAdapter(activity.notifications, activity));
        boolean empty = activity.notifications.isEmpty();
        activity.shimmerView.setVisibility(View.GONE);
        activity.notificationRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.noNotificationLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.loadState = 0;
    }
}
