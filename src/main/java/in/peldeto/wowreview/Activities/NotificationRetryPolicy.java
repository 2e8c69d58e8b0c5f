package in.peldeto.wowreview.Activities;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Returns fixed values and no retries: retry rethrows every error passed to it.
 */
public final class NotificationRetryPolicy implements RetryPolicy {
    @Override
    public final int getCurrentTimeout() {
        return 5000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
