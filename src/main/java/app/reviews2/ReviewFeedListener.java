/*
 * Handles pull-to-refresh and Volley request errors for a ReviewFeedFragment, acting on its public
 * views and fields. A refresh replaces the list with the shimmer placeholder and calls
 * fetchReviews only when a network is reported; that call is itself skipped while loadingState is
 * 1. An error resets loadingState so later fetches can run. When it is a server error with a
 * response, its body is shown in an error toast.
 */
package app.reviews2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.R;

import java.io.UnsupportedEncodingException;

public final class ReviewFeedListener implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {

    private final ReviewFeedFragment fragment;

    public ReviewFeedListener(ReviewFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Hiding the list and empty view and starting the shimmer first means the placeholder
        // covers the whole wait.
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.shimmerContainer.startShimmer();
        fragment.shimmerContainer.setVisibility(View.VISIBLE);
        fragment.noNotificationView.setVisibility(View.GONE);
        if (fragment.isNetworkAvailable() == 1)
            fragment.fetchReviews();
        else {
            Toasty.warning(fragment.getContext(), fragment.getResources()
                            .getString(R.string.internet_check_msg))
                    .show();
        }
        // The swipe spinner stops immediately, even when no fetch was started, so only the shimmer
        // signals loading.
        fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Reopens the fetchReviews guard for every error type; without it no later refresh could
        // send a request after a failure.
        fragment.loadingState = 0;
        NetworkResponse response = error.networkResponse;
        // Only ServerErrors that carry a response show their body, in the charset its headers name
        // ("utf-8" when they name none).
        if (error instanceof ServerError) {
            try {
                if (response != null) {
                    String json = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    Toasty.error(fragment.getContext(),
                            json).show();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
