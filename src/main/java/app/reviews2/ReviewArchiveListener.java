package app.reviews2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import i1.l;
import i1.p_2;
import i1.s_2;
import i1.t_2;

import in.peldeto.wowreview.R;

import java.io.UnsupportedEncodingException;

/**
 * Handles both pull-to-refresh and failed requests for ReviewArchiveFragment.
 */
public final class ReviewArchiveListener implements SwipeRefreshLayout.f_2, p_2.a_2 {

    private final ReviewArchiveFragment fragment;

    public ReviewArchiveListener(ReviewArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.shimmerContainer.b();
        fragment.shimmerContainer.setVisibility(View.VISIBLE);
        fragment.noNotificationView.setVisibility(View.GONE);
        if (fragment.isNetworkAvailable() == 1)
            fragment.fetchReviews();
        else {
            Toasty.warning(fragment.getContext(), fragment.getResources()
                            .getString(R.string.internet_check_msg))
                    .show();
        }
        fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void c(t_2 error) {
        // Reset first, so a later refresh can start a new request even if the error body can't be
        // shown.
        fragment.loadingState = 0;
        l response = error.k;
        // Only s_2 errors that carry a response show their body; j1.d.a picks the charset from
        // response.b, with "utf-8" passed in.
        if (error instanceof s_2) {
            try {
                if (response != null) {
                    String json = new String(response.a,
                            j1.d.a("utf-8", response.b));
                    Toasty.error(fragment.getContext(),
                            json).show();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
