/*
 * On a failed link update, sets the main screen's requestCount back to 0 so another submit can
 * start, and dismisses the given progress dialog if it is still showing.
 */
package app.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.ProgressDialog;

import in.peldeto.wowreview.Activities.MainActivity;

public final class UpdateLinkErrorListener implements Response.ErrorListener {
    public final ProgressDialog dialog;
    public final MainActivity activity;

    public UpdateLinkErrorListener(MainActivity mainActivity, ProgressDialog progressDialog) {
        this.activity = mainActivity;
        this.dialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        this.activity.requestCount = 0;
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
