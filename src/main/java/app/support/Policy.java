package app.support;

import java.util.Objects;

// Retry policy (5000 ms, no retries) and a null check.
public final class Policy implements i1.r_2 {
    @Override
    public int e() {
        return 5000;
    }

    @Override
    public int f() {
        return 0;
    }

    @Override
    public void h(i1.t_2 error) {
    }

    public static <T> T check(T value) {
        return Objects.requireNonNull(value);
    }
}
