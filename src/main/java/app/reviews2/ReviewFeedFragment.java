/*
 * Shows the review feed. On view creation it reads the user and business ids from the user_info
 * preferences, wires the list, shimmer and swipe views, and starts one fetch if a network is
 * available; otherwise it warns and shows the empty view. fetchReviews is guarded by loadingState.
 * It sets the flag to 1, and ReviewFeedListener sets it back to 0 on error, so a fetch is skipped
 * while one is marked in flight. Responses go to a ResponseCallback built with 17 and this
 * fragment, and errors go to a ReviewFeedListener.
 */
package app.reviews2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ResponseCallback;
import app.config.AppConfig;
import app.model.FeedbackItem;
import app.profile.RequestCallbackRunner;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.android.volley.RequestQueue;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.R;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReviewFeedFragment extends Fragment {

    public static final int DEFAULT_FLAG = 0;
    public View rootView;
    public ShimmerFrameLayout shimmerContainer;

    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public LinearLayout noNotificationView;
    /**
     * Replaced by a fresh empty list each time fetchReviews starts a request, so earlier results
     * are dropped.
     */
    public ArrayList<FeedbackItem> reviews = new ArrayList<>();
    public String userId = "";
    public String businessId = "";
    /**
     * 0 lets a fetch start. fetchReviews sets 1, and ReviewFeedListener.onErrorResponse returns it
     * to 0.
     */
    public int loadingState = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_review, container, false);

        prefs = getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Missing keys fall back to the string "0", which is then sent as-is in the request
        // parameters.
        userId = prefs.getString("user_id", "0");
        businessId = prefs.getString("bus_id", "0");

        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);

        swipeRefresh = rootView.findViewById(R.id.swiperefresh_notification);
        noNotificationView = rootView.findViewById(R.id.no_notification);
        recyclerView = rootView.findViewById(R.id.recyclerview_notification);
        // host lookup; its result is not used by the layout manager
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(1));

        // The same listener class also serves as the error listener, through a second instance
        // created in fetchReviews.
        swipeRefresh.setOnRefreshListener(new ReviewFeedListener(this));


        // When offline at creation, no request is sent and the empty view is shown; the shimmer is
        // not started on this path.
        if (isNetworkAvailable() == 1)
            fetchReviews();
        else {
            Toasty.warning(getContext(), getResources().getString(R.string.internet_check_msg))
                    .show();
            noNotificationView.setVisibility(View.VISIBLE);

        }
        return rootView;
    }

    public void fetchReviews() {
        // While a request is marked in flight the call does nothing, so a swipe during loading
        // sends no second request.
        if (loadingState == 0) {
            loadingState = 1;
            reviews = new ArrayList<>();
            StringRequest request = new StringRequest
                    (1, "https://backend.example/Android/view_all_msg", new ResponseCallback(17, this),
                            new ReviewFeedListener(this)) {
                @Override
                public Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();

                    params.put("sess_id", businessId);
                    params.put("buu_id", userId);
                    params.put("web_app", "App");
                    params.put("latitude", "0");
                    params.put("longitude", "0");
                    params.put("city_id", "1");
                    params.put("key_secret", "key_secret");
                    // A token that is null, or the text "null" in any letter case, is sent as "0".
                    // equalsIgnoreCase on a null token throws NullPointerException, and the catch
                    // applies the same fallback.
                    try {
                        if (AppConfig.token.equalsIgnoreCase("null")) {
                            params.put("token", "0");
                        } else {
                            params.put("token", AppConfig.token);
                        }
                    } catch (NullPointerException ignored) {
                        params.put("token", "0");
                    }
                    // Flag "1" is the one parameter that differs from the history fragment's
                    // otherwise identical request, which sends "2".
                    params.put("flag", "1");
                    return params;
                }
            };
            // A new request queue is created on every fetch, backed by an HttpURLConnection stack.
            RequestQueue queue = Volley.newRequestQueue(getContext(), new HurlStack());
            queue.add(request);
            // ReviewFeedRetryPolicy gives a 5000 ms timeout and makes no retry.
            request.setRetryPolicy(new ReviewFeedRetryPolicy());
            queue.addRequestFinishedListener(new RequestCallbackRunner(queue, 1));
        }
    }

    /**
     * Returns 1 only when an active network exists and reports both connected and available,
     * otherwise 0; callers compare the result with 1.
     */
    public int isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();
        return isConnected ? 1 : 0;
    }

}
