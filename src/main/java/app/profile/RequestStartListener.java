/*
 * Empties the given Volley queue's response cache whenever a request on that queue finishes, so
 * later requests find no cached reply.
 */
package app.profile;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public final class RequestStartListener implements RequestQueue.RequestFinishedListener<Object> {
    public final RequestQueue queue;

    public RequestStartListener(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onRequestFinished(Request<Object> request) {
        this.queue.getCache().clear();
    }
}
