/*
 * Builds the POST request that sends the edited profile. It takes the name, email and user id from
 * the activity, adds fixed location, city, app-type and key fields, and adds a token from
 * AppConfig. Responses go to the UpdateProfile success and error listeners.
 */
package app.profile;

import com.android.volley.toolbox.StringRequest;

import in.peldeto.wowreview.Activities.UpdateProfile;
import app.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public final class ProfileUpdateRequest extends StringRequest {
    public final UpdateProfile activity;

    public ProfileUpdateRequest(UpdateProfile activity,
                   UpdateProfileSuccessListener listener,
                   UpdateProfileErrorListener errorListener) {

        // The method code 1 is POST in Volley's Request.Method.
        super(1, "https://api.appserver.example/Android/update_profile", listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley calls getParams when it builds the request body, so the activity's name, email
        // and userId are read at send time, not when the request was constructed.
        Map<String, String> params = new HashMap<>();

        params.put("user_name", activity.name);
        params.put("email", activity.email);
        params.put("user_idd", activity.userId);

        params.put("latitude", "0");
        params.put("longitude", "0");
        params.put("city_id", "1");
        params.put("web_app", "App");
        params.put("key_secret", "key_secret");
        try {
            // A token equal to the text "null" in any letter case is sent as "0". A Java null
            // token throws inside equalsIgnoreCase and reaches the catch below, which also sends
            // "0".
            if (AppConfig.token.equalsIgnoreCase("null")) {
                params.put("token", "0");
            } else {
                params.put("token", AppConfig.token);
            }
        } catch (NullPointerException e) {
            params.put("token", "0");
        }

        return params;
    }
}
