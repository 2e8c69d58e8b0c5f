package app.reviews;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.R;

/**
 * On failure it frees the guard, dismisses the progress dialog and tells the user. The reply
 * dialog stays open and the row is not marked as replied.
 */
public final class SendReplyErrorListener implements Response.ErrorListener {
    public final FeedbackAdapter adapter;
    public final ProgressDialog dialog;

    public SendReplyErrorListener(FeedbackAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.adapter.sending = 0;
        if(this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        Toasty.error(this.adapter.context, this.adapter.context.getResources().getString(R.string.something_wrong)).show();
    }
}
