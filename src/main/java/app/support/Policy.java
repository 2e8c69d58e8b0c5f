package app.support;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Objects;

/**
 * Returns fixed values and no retries: retry rethrows every error passed to it; check is a null check.
 */
public final class Policy implements RetryPolicy {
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

    public static <T> T check(T value) {
        return Objects.requireNonNull(value);
    }
}
