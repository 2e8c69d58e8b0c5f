/*
 * RecyclerView adapter for FeedbackItem rows that also holds the state its click listeners share.
 * The constructor reads businessId once from the "user_info" preferences. The dialog field is
 * reused by ReplyDialogListener and ViewRepliesListener, and each of them replaces it on every
 * click. The sending counter guards the network calls: a listener increments it before starting a
 * request. SendReplyResponseListener and SendReplyErrorListener set it back to 0. Binding chooses
 * between a "replied" link and a reply button from each item's replied value and attaches new
 * listeners for that row.
 */
package app.reviews;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.peldeto.wowreview.R;

import java.util.ArrayList;

import app.model.FeedbackItem;
import app.model.ReplyItem;

public final class FeedbackAdapter extends RecyclerView.Adapter {
    public String businessId;
    public Context context;
    public Dialog dialog;
    public ArrayList<FeedbackItem> feedbacks;
    /**
     * Replaced with an empty list each time ViewRepliesListener starts a load.
     */
    public ArrayList<ReplyItem> replies = new ArrayList<ReplyItem>();
    /**
     * 0 means no request is in flight; while it is nonzero, the reply and view-replies clicks
     * start no new request.
     */
    public int sending = 0;

    public FeedbackAdapter(Context context, ArrayList<FeedbackItem> feedbacks) {
        this.context = context;
         this.feedbacks = feedbacks;
         SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
         // The id is read only here, so a business picked later stays unseen until a new adapter
         // is built; "0" is used when none is stored.
         this.businessId = prefs.getString("bus_id", "0");
    }

    @Override
    public final int getItemCount() {
        return this.feedbacks.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.feedback_item, parent, false);
        return new FeedbackViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackViewHolder feedbackHolder = (FeedbackViewHolder) holder;
        FeedbackItem feedback = this.feedbacks.get(position);

        feedbackHolder.name.setText(feedback.name);
        feedbackHolder.email.setText(feedback.email);
        feedbackHolder.date.setText(feedback.date);
        feedbackHolder.mobile.setText(feedback.mobile);
        // Holders are recycled, so every visibility is reset before the branch below sets the
        // state for this row.
        feedbackHolder.repliedView.setVisibility(View.GONE);
        feedbackHolder.replyButton.setVisibility(View.GONE);
        feedbackHolder.replyLabel.setVisibility(View.GONE);
        // Only "1", in any case, counts as replied; every other value shows the reply button. A
        // null replied throws here.
        if(feedback.replied.equalsIgnoreCase("1")) {
            feedbackHolder.repliedView.setVisibility(View.VISIBLE);
            feedbackHolder.replyButton.setVisibility(View.GONE);
            feedbackHolder.replyLabel.setVisibility(View.GONE);
        } else {
            feedbackHolder.replyButton.setVisibility(View.VISIBLE);
            feedbackHolder.replyLabel.setVisibility(View.VISIBLE);
            feedbackHolder.repliedView.setVisibility(View.GONE);
        }
        Log.d("TAG", "onBindViewHolder: " + feedback.replied);
        feedbackHolder.messageView.setText(feedback.message);
        // New listeners are attached on each bind, so a recycled holder acts on the item it shows
        // now.
        feedbackHolder.replyButton.setOnClickListener(new ReplyDialogListener(this, feedbackHolder, feedback));
        feedbackHolder.repliedView.setOnClickListener(new ViewRepliesListener(this, feedback));
    }

    public static final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView email;
        public TextView date;
        public TextView mobile;
        public TextView repliedView;
        public TextView messageView;
        public CardView replyButton;
        public TextView replyLabel;

        public FeedbackViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.person_name);
            email = view.findViewById(R.id.email_id);
            date = view.findViewById(R.id.date);
            mobile = view.findViewById(R.id.mobile_no);
            repliedView = view.findViewById(R.id.replied);
            messageView = view.findViewById(R.id.message_box);
            CardView addTagView = view.findViewById(R.id.add_tag);
            replyButton = view.findViewById(R.id.reply_button);
            replyLabel = view.findViewById(R.id.reply);
        }
    }
}
