/*
 * Volley string request that posts to the view_all_reply endpoint to fetch the replies for one
 * feedback message. Volley calls getParams to build the form body. It sends the adapter's business
 * id as sess_id, the id passed to the constructor as primary_id, fixed location and client fields,
 * a flag of "1", and a token from AppConfig.
 */
package app.reviews;

import com.android.volley.toolbox.StringRequest;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ResponseHandler;
import app.config.AppConfig;
import app.failures.ErrorHandler;

public final class ViewRepliesRequest extends StringRequest {
    public final FeedbackAdapter adapter;
    public final String busId;

    public ViewRepliesRequest(FeedbackAdapter adapter, ResponseHandler listener, ErrorHandler errorListener, String busId) {
        // The method code 1 is POST; the busId stored here is the feedback message id that
        // ViewRepliesListener passes in.
        super(1, "https://www.service-host.example/Android/view_all_reply", listener, errorListener);
        this.adapter = adapter;
        this.busId = busId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Read from the adapter when Volley builds the body, so it is whatever businessId the
        // adapter holds at that moment.
        params.put("sess_id", this.adapter.businessId);
        params.put("primary_id", this.busId);
        params.put("web_app", "App");
        params.put("latitude", "0");
        params.put("longitude", "0");
        params.put("city_id", "1");
        params.put("key_secret", "key_secret");
        try {
            // A literal "null" string and a null reference both send token "0"; the null case
            // reaches the catch below.
            if(AppConfig.token.equalsIgnoreCase("null")) {
                params.put("token", "0");
            } else {
                params.put("token", AppConfig.token);
            }
        } catch(NullPointerException e) {
            params.put("token", "0");
        }
        Log.d("TAG", new StringBuilder("getParams: ").append(this.busId).toString());
        params.put("flag", "1");
        return params;
    }
}
