package app.profile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.Activities.NotificationActivity;
import in.peldeto.wowreview.R;

import java.io.UnsupportedEncodingException;

public final class NotificationRefreshListener implements SwipeRefreshLayout.f_2, i1.p_2.a_2 {
    public final NotificationActivity activity;

    public NotificationRefreshListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void a() {
        this.activity.noNotificationLayout.setVisibility(8);
        this.activity.shimmerView.b();
        this.activity.shimmerView.setVisibility(0);
        this.activity.notificationRecycler.setVisibility(8);
        if (this.activity.isNetworkConnected() == 1) {
            this.activity.loadNotifications();
        } else {
            Toasty.warning(this.activity, this.activity.getResources().getString(R.string.internet_check_msg)).show();
        }
        this.activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void c(i1.t_2 requestError) {
        this.activity.loadState = 0;
        i1.l response = requestError.k;
        if (requestError instanceof i1.s_2 && response != null) {
            try {
                Toasty.error(this.activity, new String(response.a, j1.d.a("utf-8", response.b))).show();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
