package app.profile;

import android.app.ProgressDialog;

import i1.p_2;
import i1.t_2;
import in.peldeto.wowreview.Activities.UpdateProfile;

public final class UpdateProfileErrorListener implements p_2.a_2 {
    public final UpdateProfile activity;
    public final ProgressDialog progressDialog;

    public UpdateProfileErrorListener(UpdateProfile activity,
                                      ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void c(t_2 s) {
        // Only clears the pending flag and closes the dialog; the error is not shown to the user.
        activity.requestSent = 0;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
