/*
 * Volley string request that posts one reply to the send_msg endpoint. The constructor stores the
 * message id, the business id and the text. Volley calls getParams to build the form body, which
 * combines these three values with fixed location, client and key fields and a token taken from
 * AppConfig. The response and error listeners passed in receive the result.
 */
package app.reviews;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;

public final class SendMessageRequest extends StringRequest {
    public final String messageId;
    public final String businessId;
    public final String message;

    public SendMessageRequest(SendReplyResponseListener listener, SendReplyErrorListener errorListener, String messageId, String businessId, String message) {
        // The method code 1 is Request.Method.POST, so getParams supplies the form body.
        super(1, "https://www.service-host.example/Android/send_msg", listener, errorListener);
        this.messageId = messageId;
        this.businessId = businessId;
        this.message = message;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("msggg_id", this.messageId);
        params.put("busss_id", this.businessId);
        params.put("msg", this.message);
        params.put("latitude", "0");
        params.put("longitude", "0");
        params.put("city_id", "1");
        params.put("web_app", "App");
        params.put("key_secret", "key_secret");
        try {
            // Both a literal "null" string and a null reference end up sending token "0"; the null
            // case reaches the catch below.
            if(AppConfig.token.equalsIgnoreCase("null")) {
                params.put("token", "0");
            } else {
                params.put("token", AppConfig.token);
            }
        } catch(NullPointerException e) {
            params.put("token", "0");
        }
        return params;
    }
}
