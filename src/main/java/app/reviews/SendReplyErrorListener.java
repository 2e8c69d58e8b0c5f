package app.reviews;

import android.app.ProgressDialog;

import i1.p_2;
import i1.t_2;

/**
 * On failure it only frees the guard and dismisses the progress dialog. The reply dialog stays
 * open and no message is shown.
 */
public final class SendReplyErrorListener implements p_2.a_2 {
    public final FeedbackAdapter adapter;
    public final ProgressDialog dialog;

    public SendReplyErrorListener(FeedbackAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void c(t_2 error) {
        this.adapter.sending = 0;
        if(this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
