/*
 * Typed twin of RequestCompleteCallback used for reply sends; it ignores the finished request and
 * clears the cache of the queue it was built with.
 */
package app.reviews;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * When the queue reports completion, clears its cache.
 */
public final class SendMessageCompleteCallback implements RequestQueue.RequestFinishedListener<Object> {
    public final RequestQueue request;

    public SendMessageCompleteCallback(RequestQueue request) {
        this.request = request;
    }

    @Override
    public final void onRequestFinished(Request<Object> request) {
        this.request.getCache().clear();
    }
}
