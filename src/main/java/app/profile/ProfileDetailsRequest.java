/*
 * Volley POST request to the edit_profile endpoint that carries the user id of the given
 * UpdateProfile. Volley calls getParams when it builds the body, so the user id and the AppConfig
 * token are read at that moment rather than at construction.
 */
package app.profile;

import com.android.volley.toolbox.StringRequest;

import in.peldeto.wowreview.Activities.UpdateProfile;

import app.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public final class ProfileDetailsRequest extends StringRequest {
    public final UpdateProfile profile;

    public ProfileDetailsRequest(UpdateProfile profile, ProfileDetailsSuccessListener profileDetailsSuccessListener, ProfileDetailsErrorListener profileDetailsErrorListener) {
        // Method 1 is Volley's Request.Method.POST, so these params are sent in the form body.
        super(1, "https://www.appservice.example/Android/edit_profile", profileDetailsSuccessListener, profileDetailsErrorListener);
        this.profile = profile;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("primary_id", this.profile.userId);
        map.put("latitude", "0");
        map.put("longitude", "0");
        map.put("city_id", "1");
        map.put("web_app", "App");
        map.put("key_secret", "key_secret");
        try {
            // A null token throws NullPointerException here and, like the text "null" in any case,
            // is sent as "0".
            if (AppConfig.token.equalsIgnoreCase("null")) {
                map.put("token", "0");

            } else {
                map.put("token", AppConfig.token);
            }
        } catch (NullPointerException e) {
            map.put("token", "0");
        }
        return map;
    }
}
