/*
 * Builds the reply popup as a new Dialog stored in the adapter's shared dialog field and shows it
 * at once. The commit button checks the typed text and the adapter's sending guard. It then shows
 * a progress dialog and posts a SendMessageRequest on a new Volley queue.
 * SendReplyResponseListener receives the adapter, the holder and the progress dialog so it can
 * reset the guard and update the row. SendMessageCompleteCallback clears the queue's cache when a
 * request finishes.
 */
package app.reviews;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;

import in.peldeto.wowreview.R;

import app.model.FeedbackItem;

/**
 * Opens the reply dialog for one feedback row. A reply the server accepts marks that row as replied.
 */
public final class ReplyDialogListener implements View.OnClickListener {
    public final FeedbackAdapter fragment;
    public final FeedbackAdapter.FeedbackViewHolder holder;
    public final FeedbackItem item;

    public ReplyDialogListener(FeedbackAdapter fragment, FeedbackAdapter.FeedbackViewHolder holder, FeedbackItem item) {
        this.fragment = fragment;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Stored on the adapter, so SendReplyResponseListener can hide this same dialog after a
        // successful send.
        this.fragment.dialog = new Dialog(this.fragment.context);
        this.fragment.dialog.setContentView(R.layout.feedback_reply_popup);
        this.fragment.dialog.getWindow().setLayout(850, 1200);
        this.fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));

        MaterialCardView cmmitButton = this.fragment.dialog.findViewById(R.id.cmmit_id_button);
        TextView commitText = this.fragment.dialog.findViewById(R.id.commit_text);
        cmmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String text = commitText.getText().toString().trim();
                // The trimmed text must be longer than 5 characters: "hello" (5) is rejected,
                // "thanks" (6) is sent.
                if(text.length() > 5) {
                    FeedbackAdapter fragmentRef = fragment;
                    String businessId = fragmentRef.businessId;
                    String messageId = item.id;
                    // The guard is raised before the request starts, and the send listeners set it
                    // back to 0; while it is raised, a second tap only shows a "please wait"
                    // toast.
                    if(fragmentRef.sending == 0) {
                        fragmentRef.sending++;
                        Context ctx = fragmentRef.context;
                        // Indeterminate and not cancelable (the trailing true and false), so the
                        // user cannot dismiss it before a listener does.
                        ProgressDialog dialog = ProgressDialog.show(ctx, ctx.getResources().getString(R.string.please_wait), fragmentRef.context.getResources().getString(R.string.please_wait), true, false);
                        SendMessageRequest request = new SendMessageRequest(new SendReplyResponseListener(fragmentRef, holder, dialog), new SendReplyErrorListener(fragmentRef, dialog), messageId, businessId, text);

                        // A new queue is created for each send, and its completion callback clears
                        // that queue's cache.
                        RequestQueue profileRequest = Volley.newRequestQueue(ctx);
                        profileRequest.add(request);
                        profileRequest.addRequestFinishedListener(new SendMessageCompleteCallback(profileRequest));
                    } else {
                        // The duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(fragment.context, R.string.please_wait, 0).show();
                    }
                } else {
                    Toast.makeText(fragment.context, "Please Give Msg..", 0).show();
                }
            }
        });
        this.fragment.dialog.show();
    }
}
