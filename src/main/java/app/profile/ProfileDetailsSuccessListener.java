/*
 * Handles a successful profile-details response by clearing requestSent, closing the progress
 * dialog, and filling the activity's name and email inputs. The response must be a JSON array
 * whose first object has an "edit_user" field. That field holds JSON array text, and its first
 * object supplies "full_name" and "email_id".
 */
package app.profile;

import android.app.ProgressDialog;

import com.android.volley.Response;
import in.peldeto.wowreview.Activities.UpdateProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileDetailsSuccessListener implements Response.Listener<String> {
    public final UpdateProfile activity;
    public final ProgressDialog progressDialog;

    public ProfileDetailsSuccessListener(UpdateProfile update_profile,
                                         ProgressDialog profileProg) {
        this.activity = update_profile;
        this.progressDialog = profileProg;
    }

    @Override
    public void onResponse(String response) {
        activity.requestSent = 0;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(response);
            JSONObject o = jsonArray.getJSONObject(0);
            // edit_user is read as a string and parsed a second time, because the field holds JSON
            // text rather than a nested array.
            JSONArray edit_user = new JSONArray(o.getString("edit_user"));
            JSONObject editObj = edit_user.getJSONObject(0);
            activity.nameInput.setText(editObj.getString("full_name"));
            activity.emailInput.setText(editObj.getString("email_id"));

        } catch (JSONException e) {
            // A malformed response or a missing key lands here and only prints the trace. If
            // "email_id" is the key that fails, the name has already been set.
            e.printStackTrace();
        }

    }
}
