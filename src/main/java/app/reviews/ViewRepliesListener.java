/*
 * Opens the replies dialog for one feedback row and starts loading its replies into the dialog's
 * list. It builds a new Dialog in the adapter's shared dialog field and gives the reply
 * RecyclerView a vertical layout manager. Then, only when the adapter's sending guard is 0, it
 * raises the guard and clears the adapter's replies list. It posts a ViewRepliesRequest on a new
 * queue with a HurlStack and the retry policy from app.support.Policy. The dialog is shown whether
 * or not a request was started.
 */
package app.reviews;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.peldeto.wowreview.R;

import java.util.ArrayList;

import app.model.FeedbackItem;
import app.model.ReplyItem;

public final class ViewRepliesListener implements View.OnClickListener {
    public final FeedbackAdapter adapter;
    public final FeedbackItem item;

    public ViewRepliesListener(FeedbackAdapter adapter, FeedbackItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        FeedbackAdapter adapterRef = this.adapter;
        // This replaces any dialog a reply click stored earlier, so the adapter tracks only the
        // most recent popup.
        adapterRef.dialog = new Dialog(adapterRef.context);
        adapterRef.dialog.setContentView(R.layout.custom_show_replay);
        adapterRef.dialog.getWindow().setLayout(850, 1200);
        adapterRef.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        RecyclerView replyList = (RecyclerView)adapterRef.dialog.findViewById(R.id.reply_review);

        replyList.setLayoutManager(new LinearLayoutManager(adapterRef.context, RecyclerView.VERTICAL, false));

        String messageId = this.item.id;
        adapterRef = this.adapter;
        // This is the same guard the reply send uses; while a send or load is in flight, the
        // dialog opens with an empty list.
        if(adapterRef.sending == 0) {
            adapterRef.sending = adapterRef.sending + 1;
            // Cleared before the request, so replies from an earlier load are not mixed into this
            // one.
            adapterRef.replies = new ArrayList<ReplyItem>();
            // The response handler gets the dialog's RecyclerView, so the loaded replies fill this
            // popup; the row's message id goes in as the request's id.
            ViewRepliesRequest repliesRequest = new ViewRepliesRequest(adapterRef, new app.callbacks.ResponseHandler(8, adapterRef, replyList), new app.failures.ErrorHandler(16, adapterRef), messageId);
            RequestQueue profileRequest = Volley.newRequestQueue(adapterRef.context, new HurlStack());
            profileRequest.add(repliesRequest);
            repliesRequest.setRetryPolicy(new app.support.Policy());
            // Clears the queue's cache once the request finishes, so reopening the dialog fetches
            // the replies again.
            profileRequest.addRequestFinishedListener(new RequestCompleteCallback(profileRequest));
        }
        this.adapter.dialog.show();
    }
}
