package app.support;

import i1.r_2;
import i1.t_2;

import java.util.Objects;

/**
 * Returns fixed values and no retries: h rethrows every error passed to it; check is a null check.
 */
public final class Policy implements r_2 {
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

    public static <T> T check(T value) {
        return Objects.requireNonNull(value);
    }
}
