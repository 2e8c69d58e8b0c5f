/*
 * Turns a Volley string reply into the review list of one of three tab fragments, picked by the id
 * fixed at construction. onResponse casts the stored fragment for that id, marks it idle through
 * loadingState, and hands show the fragment's own list, RecyclerView, shimmer and empty view. show
 * parses the reply, appends entries to that list, sets a fresh FeedbackAdapter and swaps the
 * shimmer for the list or the empty view.
 */
package app.callbacks;

import com.android.volley.Response;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.dmoral.toasty.Toasty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.FeedbackItem;
import app.reviews.FeedbackAdapter;
import app.reviews2.ReviewArchiveFragment;
import app.reviews2.ReviewFeedFragment;
import app.reviews2.ReviewHistoryFragment;

/**
 * Id-dispatched view_all_msg listener of the review tabs: 17 ReviewFeedFragment, 18
 * ReviewHistoryFragment, 19 ReviewArchiveFragment.
 */
public final class ResponseCallback implements Response.Listener {
    public final int id;
    public final Fragment fragment;

    public ResponseCallback(int id, Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.id) {
            case 17: {
                ReviewFeedFragment f = (ReviewFeedFragment) this.fragment;
                // Cleared before show runs, so the fragment can fetch again even if show throws.
                f.loadingState = 0;
                show((String) response, f.reviews, f.recyclerView, f.shimmerContainer, f.noNotificationView);
                return;
            }
            case 18: {
                ReviewHistoryFragment f = (ReviewHistoryFragment) this.fragment;
                f.loadingState = 0;
                show((String) response, f.reviews, f.recyclerView, f.shimmerContainer, f.noNotificationView);
                return;
            }
            // Every id other than 17 and 18 lands here, so the fragment must then be a
            // ReviewArchiveFragment or the cast throws ClassCastException.
            default: {
                ReviewArchiveFragment f = (ReviewArchiveFragment) this.fragment;
                f.loadingState = 0;
                show((String) response, f.reviews, f.recyclerView, f.shimmerContainer, f.noNotificationView);
            }
        }
    }

    /**
     * The reply is "0~@~[{msg_id, full_name, email_id, mobile_no, msg_date, replied, message}]";
     * another status shows its message. A bad entry ends the list there. The list, or the empty
     * view when it has none, replaces the shimmer.
     */
    private void show(String response, ArrayList<FeedbackItem> reviews, RecyclerView list,
                      ShimmerFrameLayout shimmer, View emptyView) {
        // String.split drops trailing empty parts, so "0~@~" or a reply without the separator
        // yields one part, and parts[1] then throws ArrayIndexOutOfBoundsException.
        String[] parts = response.split("~@~");
        if (parts[0].trim().equalsIgnoreCase("0")) {
            try {
                JSONArray array = new JSONArray(parts[1]);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    reviews.add(new FeedbackItem(item.getString("msg_id"), item.getString("full_name"),
                            item.getString("email_id"), item.getString("msg_date"), item.getString("mobile_no"),
                            item.getString("replied"), item.getString("message")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toasty.error(this.fragment.getContext(), parts[1].trim()).show();
        }
        // Reached after an error status too, so the adapter then shows whatever the list already
        // held.
        list.setAdapter(new FeedbackAdapter(this.fragment.getContext(), reviews));
        shimmer.setVisibility(View.GONE);
        // For "0~@~[]" the list stays empty, so the RecyclerView is hidden and emptyView is shown.
        list.setVisibility(reviews.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
