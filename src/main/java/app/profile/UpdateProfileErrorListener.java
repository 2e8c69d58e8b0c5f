package app.profile;

import android.app.ProgressDialog;

import network.ApiCall;
import network.RequestError;
import in.peldeto.wowreview.Activities.UpdateProfile;

public final class UpdateProfileErrorListener implements ApiCall.ErrorListener {
    public final UpdateProfile activity;
    public final ProgressDialog progressDialog;

    public UpdateProfileErrorListener(UpdateProfile activity,
                                      ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError(RequestError s) {
        // Only clears the pending flag and closes the dialog; the error is not shown to the user.
        activity.requestSent = 0;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
