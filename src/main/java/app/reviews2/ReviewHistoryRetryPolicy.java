package app.reviews2;

import i1.r_2;
import i1.t_2;

/**
 * The values are fixed: e() always returns 5000 and f() returns 0. h() rethrows the error, so no
 * retry is made.
 */
public final class ReviewHistoryRetryPolicy implements r_2 {
    @Override
    public int e() {
        return 5000;
    }

    @Override
    public int f() {
        return 0;
    }

    @Override
    public void h(t_2 toThrow) throws t_2 {
        throw toThrow;
    }
}
