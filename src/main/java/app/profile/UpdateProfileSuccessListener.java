/*
 * Handles the profile-update reply by clearing requestSent, closing the progress dialog, and
 * showing a success or error toast chosen from the reply text.
 */
package app.profile;

import android.app.ProgressDialog;

import com.android.volley.Response;

import es.dmoral.toasty.Toasty;
import in.peldeto.wowreview.Activities.UpdateProfile;

public final class UpdateProfileSuccessListener implements Response.Listener<String> {
    public final UpdateProfile activity;
    public final ProgressDialog progressDialog;

    public UpdateProfileSuccessListener(UpdateProfile update_profile,
                                         ProgressDialog progressDialog) {
        this.activity = update_profile;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        activity.requestSent = 0;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // The reply is split on "~@~". A first part of "0" shows the success toast. Otherwise the
        // trimmed second part becomes the error message, so "1~@~Email taken" shows the error
        // toast "Email taken".
        String[] split = response.split("~@~");

        (split[0].trim().equalsIgnoreCase("0")
                ? Toasty.success(activity, "Update Successful")
                : Toasty.error(activity, split[1].trim())).show();
    }
}
