// Stand-in for a null-check helper of generated DI code.
package q4;

import java.util.Objects;

public final class r0_2 {
    public static <T> T v(T value) {
        return Objects.requireNonNull(value);
    }
}
