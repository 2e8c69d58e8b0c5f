/*
 * Builds the POST form for the add-business request from the activity's business and user ids,
 * fixed location, city and platform fields, and a token taken from AppConfig.
 * AddBusinessResponseListener and PrintingErrorListener receive the outcome.
 */
package app.profile;

import com.android.volley.toolbox.StringRequest;

import android.util.Log;

import in.peldeto.wowreview.Activities.AddBusinessActivity;

import app.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public final class AddBusinessRequest extends StringRequest {
    public final AddBusinessActivity activity;

    public AddBusinessRequest(AddBusinessActivity addBusinessActivity, AddBusinessResponseListener addBusinessResponseListener, PrintingErrorListener printingErrorListener) {
        // Method 1 is Volley's Request.Method.POST, so getParams supplies the request body.
        super(1, "", addBusinessResponseListener, printingErrorListener);
        this.activity = addBusinessActivity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("sess_id", this.activity.businessId);
        hashMap.put("buu_id", this.activity.userId);
        hashMap.put("web_app", "App");
        hashMap.put("latitude", "0");
        hashMap.put("longitude", "0");
        hashMap.put("city_id", "1");
        hashMap.put("key_secret", "key_secret");
        try {
            // The token falls back to "0" in two cases: when it spells null in any letter case,
            // e.g. "NULL", or when it is null itself. The second case is caught as a
            // NullPointerException from equalsIgnoreCase.
            if (AppConfig.token.equalsIgnoreCase("null")) {
                hashMap.put("token", "0");
            } else {
                hashMap.put("token", AppConfig.token);
            }
        } catch (NullPointerException unused) {
            hashMap.put("token", "0");
        }
        // only the parameter names are logged, the token stays out of the log
        Log.d("TAG", "getParams: " + hashMap.keySet());
        return hashMap;
    }
}
