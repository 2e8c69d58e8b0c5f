package app.profile;

import android.app.ProgressDialog;

import in.peldeto.wowreview.Activities.MainActivity;

public final class UpdateLinkErrorListener implements i1.p_2.a_2 {
    public final ProgressDialog dialog;
    public final MainActivity activity;

    public UpdateLinkErrorListener(MainActivity mainActivity, ProgressDialog progressDialog) {
        this.activity = mainActivity;
        this.dialog = progressDialog;
    }

    @Override
    public final void c(i1.t_2 requestError) {
        this.activity.requestCount = 0;
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
