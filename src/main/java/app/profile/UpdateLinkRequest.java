/*
 * Builds the update-link POST form from the activity's selected id and the submitted link, plus
 * fixed location, city and platform fields and the AppConfig token.
 */
package app.profile;

import com.android.volley.toolbox.StringRequest;

import in.peldeto.wowreview.Activities.MainActivity;

import app.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public final class UpdateLinkRequest extends StringRequest {
    public final String inner;
    public final MainActivity activity;

    public UpdateLinkRequest(MainActivity mainActivity, UpdateLinkResponseListener updateLinkResponseListener, UpdateLinkErrorListener updateLinkErrorListener, String str) {
        // Method 1 means POST; the outcome goes to the two UpdateLink listeners.
        super(1, "https://www.appservice.example/Android/update_link", updateLinkResponseListener, updateLinkErrorListener);
        this.activity = mainActivity;
        this.inner = str;
    }

    @Override
    public final Map<String, String> getParams() {
        Map hashMap = new HashMap();
        hashMap.put("actual_nooo", this.activity.selectedId);
        hashMap.put("linkk", this.inner);
        hashMap.put("latitude", "0");
        hashMap.put("longitude", "0");
        hashMap.put("city_id", "1");
        hashMap.put("web_app", "App");
        hashMap.put("key_secret", "key_secret");
        try {
            // The token becomes "0" when it is null (caught as NullPointerException) or spells
            // null in any letter case, e.g. "NULL"; otherwise it is sent unchanged.
            if (AppConfig.token.equalsIgnoreCase("null")) {
                hashMap.put("token", "0");

            } else {
                hashMap.put("token", AppConfig.token);
            }
        } catch (NullPointerException e) {
            hashMap.put("token", "0");
        }
        return hashMap;
    }
}
