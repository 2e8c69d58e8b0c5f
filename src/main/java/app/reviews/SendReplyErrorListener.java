package app.reviews;

import android.app.ProgressDialog;

import es.dmoral.toasty.Toasty;

import i1.p_2;
import i1.t_2;

import in.peldeto.wowreview.R;

/**
 * On failure it frees the guard, dismisses the progress dialog and tells the user. The reply
 * dialog stays open and the row is not marked as replied.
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
        Toasty.error(this.adapter.context, this.adapter.context.getResources().getString(R.string.something_wrong)).show();
    }
}
