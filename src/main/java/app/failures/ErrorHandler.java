/*
 * Volley error listener keyed by an id; the VolleyError is ignored and ids other than 16 do
 * nothing.
 */
package app.failures;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.reviews.FeedbackAdapter;

/**
 * Id-dispatched error listener. 16: a failed view_all_reply frees the adapter's send guard.
 */
public final class ErrorHandler implements Response.ErrorListener {
    public final int id;
    public final FeedbackAdapter adapter;

    public ErrorHandler(int id, FeedbackAdapter adapter) {
        this.id = id;
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (this.id == 16) {
            // ResponseHandler clears the same flag on success, so either outcome releases it.
            this.adapter.sending = 0;
        }
    }
}
