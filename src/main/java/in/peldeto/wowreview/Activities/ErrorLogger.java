package in.peldeto.wowreview.Activities;

import i1.p_2;
import i1.t_2;

/**
 * Only prints the stack trace; the user is not told of the failure.
 */
public final class ErrorLogger implements p_2.a_2 {
    @Override
    public final void c(t_2 error) {
        error.printStackTrace();
    }
}
