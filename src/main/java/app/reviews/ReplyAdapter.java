/*
 * RecyclerView adapter over a list of ReplyItem owned by the caller; ResponseHandler fills
 * FeedbackAdapter's replies list and then sets a new ReplyAdapter on that same list. Each row
 * inflates reply_item and binds the reply's text and date into the holder's two views.
 */
package app.reviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.peldeto.wowreview.R;

import java.util.ArrayList;

import app.model.ReplyItem;

/**
 * Lists the replies to one feedback entry: text and date.
 */
public final class ReplyAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<ReplyItem> replies;

    /**
     * Keeps the caller's list itself, not a copy, so later changes show once the adapter is
     * notified or replaced.
     */
    public ReplyAdapter(Context context, ArrayList<ReplyItem> replies) {
        this.context = context;
        this.replies = replies;
    }

    @Override
    public final int getItemCount() {
        return this.replies.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.reply_item, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
        ReplyItem reply = this.replies.get(position);
        replyHolder.text.setText(reply.text);
        replyHolder.date.setText(reply.date);
    }

    /**
     * Looks up both TextViews once per inflated row, so binding does no view searches.
     */
    public static final class ReplyViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public TextView date;

        public ReplyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.reply_text);
            date = view.findViewById(R.id.reply_date);
        }
    }
}
