/*
 * Clears a Volley queue's response cache each time one of its requests finishes. The id picks a
 * branch: the notification screen (0), review history (1), review archive (2) or the review feed
 * (any other value). Every branch ends the same way, by clearing the cache of the queue passed in.
 */
package app.profile;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import in.peldeto.wowreview.Activities.NotificationActivity;

import app.reviews2.ReviewFeedFragment;
import app.reviews2.ReviewHistoryFragment;
import app.reviews2.ReviewArchiveFragment;

public final class RequestCallbackRunner implements RequestQueue.RequestFinishedListener {
    public final RequestQueue queue;
    public final int id;

    public RequestCallbackRunner(RequestQueue queue, int i) {
        this.id = i;
        this.queue = queue;
    }

    @Override
    public final void onRequestFinished(Request request) {
        switch (this.id) {
            case 0:
                int i = NotificationActivity.DEFAULT_VALUE;
                // With the cache emptied after each finished request, later requests on this queue
                // find no cached reply.
                this.queue.getCache().clear();
                return;
            case 1:
                int i2 = ReviewHistoryFragment.DEFAULT_FLAG;
                this.queue.getCache().clear();
                return;
            case 2:
                int i3 = ReviewArchiveFragment.DEFAULT_FLAG;
                this.queue.getCache().clear();
                return;
            default:
                int i4 = ReviewFeedFragment.DEFAULT_FLAG;
                this.queue.getCache().clear();
                return;
        }
    }
}
