package app.reviews2;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * The values are fixed: getCurrentTimeout() always returns 5000 and getCurrentRetryCount() returns 0.
 * retry() rethrows the error, so no retry is made.
 */
public final class ReviewFeedRetryPolicy implements RetryPolicy {
    @Override
    public int getCurrentTimeout() {
        return 5000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public void retry(VolleyError toThrow) throws VolleyError {
        throw toThrow;
    }
}
