package app.callbacks;

import com.android.volley.Response;

import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ReplyItem;
import app.reviews.FeedbackAdapter;
import app.reviews.ReplyAdapter;

/**
 * Id-dispatched listener. 8: the view_all_reply reply, shown in the replies dialog's list.
 */
public final class ResponseHandler implements Response.Listener {
    public final int id;
    public final FeedbackAdapter adapter;
    public final RecyclerView replyList;

    public ResponseHandler(int id, FeedbackAdapter adapter, RecyclerView replyList) {
        this.id = id;
        this.adapter = adapter;
        this.replyList = replyList;
    }

    /**
     * The reply is "0~@~[{reply_msg, reply_date}]"; another status shows its message. A bad entry
     * ends the list there. The send guard is freed first.
     */
    @Override
    public final void onResponse(Object response) {
        if (this.id != 8) return;
        this.adapter.sending = 0;
        String[] parts = ((String) response).split("~@~");
        if (!parts[0].trim().equalsIgnoreCase("0")) {
            Toasty.error(this.adapter.context, parts[1].trim()).show();
            return;
        }
        try {
            JSONArray array = new JSONArray(parts[1]);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                this.adapter.replies.add(new ReplyItem(item.getString("reply_msg"), item.getString("reply_date")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.replyList.setAdapter(new ReplyAdapter(this.adapter.context, this.adapter.replies));
    }
}
