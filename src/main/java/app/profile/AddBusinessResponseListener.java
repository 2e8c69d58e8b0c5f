/*
 * Handles the add-business reply, a string whose parts are separated by ~@~ with a JSON object in
 * the second part. After reading that object, it gives the activity's links list a two-column grid
 * layout.
 */
package app.profile;

import com.android.volley.Response;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import in.peldeto.wowreview.Activities.AddBusinessActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddBusinessResponseListener implements Response.Listener {
    public final AddBusinessActivity activity;

    public AddBusinessResponseListener(AddBusinessActivity addBusinessActivity) {
        this.activity = addBusinessActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        String[] split = str.split("~@~");
        Log.d("response_string", str);
        try {
            JSONObject jSONObject = new JSONObject(split[1]);
            // If a key is missing or a review entry is malformed, JSONException jumps to the catch
            // and the layout manager is not set. Only JSONException is caught, so a reply with no
            // ~@~ fails at split[1] instead.
            jSONObject.getString("cat_image_link");
            JSONArray jSONArray = new JSONArray(jSONObject.getString("cat_review"));
            int i = 0;
            while (i < jSONArray.length()) {
                jSONArray.getJSONObject(i);
                i++;
            }
            this.activity.linksRecycler.setLayoutManager(new GridLayoutManager(this.activity, 2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
