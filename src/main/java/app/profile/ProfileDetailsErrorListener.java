/*
 * Handles a failed profile-details request by setting the activity's requestSent back to 0 and
 * closing the progress dialog only if it exists and is still showing. The error itself is neither
 * shown nor logged, and the success listener does the same reset, so requestSent is cleared
 * however the request ends.
 */
package app.profile;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import in.peldeto.wowreview.Activities.UpdateProfile;

public final class ProfileDetailsErrorListener implements Response.ErrorListener {
    public final UpdateProfile activity;
    public final ProgressDialog progressDialog;

    public ProfileDetailsErrorListener(UpdateProfile activity,
                                      ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError s) {
        activity.requestSent = 0;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
