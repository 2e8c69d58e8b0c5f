/*
 * Each response is a string split on "~@~". The first part is a status code and the second part is
 * a message. A trimmed status of "0" counts as accepted: the row's holder switches to the replied
 * state, the shared reply dialog hides, and a success toast appears. Any other status shows the
 * second part as an error toast.
 */
package app.reviews;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import es.dmoral.toasty.Toasty;

/**
 * Handles the reply-send response. It frees the send guard and dismisses the progress dialog
 * before parsing; an accepted reply marks its row as replied.
 */
public final class SendReplyResponseListener implements Response.Listener {
    public final FeedbackAdapter adapter;
    public final FeedbackAdapter.FeedbackViewHolder holder;
    public final ProgressDialog dialog;

    public SendReplyResponseListener(FeedbackAdapter adapter, FeedbackAdapter.FeedbackViewHolder holder, ProgressDialog dialog) {
        this.adapter = adapter;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String)response;
        this.adapter.sending = 0;
        if(this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Example: "0~@~ok" marks the row as replied, while "1~@~Invalid" shows "Invalid". A
        // non-zero status needs a part after the separator.
        String[] parts = s.split("~@~");
        if(parts[0].trim().equalsIgnoreCase("0")) {
            // Only the holder's views change; the FeedbackItem is left as it was, so a later
            // rebind shows the state from its replied value again.
            this.holder.repliedView.setVisibility(View.VISIBLE);
            this.holder.replyButton.setVisibility(View.GONE);
            this.holder.replyLabel.setVisibility(View.GONE);
            // This is the dialog ReplyDialogListener stored in the adapter; hide() keeps the
            // dialog object rather than dismissing it.
            this.adapter.dialog.hide();
            Toasty.success(this.adapter.context, "Thank You For Feedback").show();
        } else {
            Toasty.error(this.adapter.context, parts[1].trim()).show();
        }
    }
}
