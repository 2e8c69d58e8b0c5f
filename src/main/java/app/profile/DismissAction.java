/*
 * Listens for finished Volley requests and, each time one finishes, empties the cache of the
 * RequestQueue given to the constructor, whatever the request's outcome.
 */
package app.profile;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public final class DismissAction implements RequestQueue.RequestFinishedListener<Object> {
    public final RequestQueue owner;

    public DismissAction(RequestQueue owner) {
        this.owner = owner;
    }

    /**
     * Clears the owner's cache.
     */
    @Override
    public void onRequestFinished(Request<Object> request) {
        owner.getCache().clear();
    }
}
