/*
 * Keeps the queue it was registered on and ignores the request argument, so every request that
 * finishes on that queue triggers a cache clear.
 */
package app.reviews;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * When the queue reports completion, clears its cache.
 */
public final class RequestCompleteCallback implements RequestQueue.RequestFinishedListener {
    public final RequestQueue request;

    public RequestCompleteCallback(RequestQueue request) {
        this.request = request;
    }

    @Override
    public final void onRequestFinished(Request request) {
        this.request.getCache().clear();
    }
}
