package app.failures;

import app.reviews.FeedbackAdapter;

/**
 * Id-dispatched error listener. 16: a failed view_all_reply frees the adapter's send guard.
 */
public final class ErrorHandler implements i1.p_2.a_2 {
    public final int id;
    public final FeedbackAdapter adapter;

    public ErrorHandler(int id, FeedbackAdapter adapter) {
        this.id = id;
        this.adapter = adapter;
    }

    @Override
    public final void c(i1.t_2 error) {
        if (this.id == 16) {
            this.adapter.sending = 0;
        }
    }
}
