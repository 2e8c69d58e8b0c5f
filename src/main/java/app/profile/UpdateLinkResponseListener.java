/*
 * Handles the update-link reply. It first frees requestCount and the progress dialog, then splits
 * the text on ~@~. A first part of 0 counts as success: it hides the activity's dialog, shows a
 * success toast, and reloads user data and the dashboard.
 */
package app.profile;

import com.android.volley.Response;

import android.app.ProgressDialog;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.Activities.MainActivity;

public final class UpdateLinkResponseListener implements Response.Listener {
    public final ProgressDialog dialog;
    public final MainActivity activity;

    public UpdateLinkResponseListener(MainActivity mainActivity, ProgressDialog progressDialog) {
        this.activity = mainActivity;
        this.dialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        this.activity.requestCount = 0;
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        String[] split = str.split("~@~");
        if (split[0].trim().equalsIgnoreCase("0")) {
            this.activity.dialog.hide();
            Toasty.success(this.activity, "Update Successful").show();
            this.activity.refreshUserData();
            this.activity.loadDashboard();
            return;
        }
        // Any other status shows the trimmed second part as the error message.
        Toasty.error(this.activity, split[1].trim()).show();
    }
}
