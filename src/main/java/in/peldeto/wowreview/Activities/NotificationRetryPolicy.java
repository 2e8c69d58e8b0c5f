package in.peldeto.wowreview.Activities;

import i1.r_2;
import i1.t_2;

/**
 * Returns fixed values and no retries: h rethrows every error passed to it.
 */
public final class NotificationRetryPolicy implements r_2 {
    @Override
    public final int e() {
        return 5000;
    }

    @Override
    public final int f() {
        return 0;
    }

    @Override
    public final void h(t_2 error) throws t_2 {
        throw error;
    }
}
