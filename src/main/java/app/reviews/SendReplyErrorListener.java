package app.reviews;

import android.app.ProgressDialog;

import app.network.ApiCall;
import app.network.RequestError;

/**
 * On failure it only frees the guard and dismisses the progress dialog. The reply dialog stays
 * open and no message is shown.
 */
public final class SendReplyErrorListener implements ApiCall.ErrorListener {
    public final FeedbackAdapter adapter;
    public final ProgressDialog dialog;

    public SendReplyErrorListener(FeedbackAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        this.adapter.sending = 0;
        if(this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
