package app.profile;

import in.peldeto.wowreview.Activities.LoginActivity;

public final class LoginErrorListener implements i1.p_2.a_2 {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void c(i1.t_2 requestError) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.loginAttempts = 0;
    }
}
