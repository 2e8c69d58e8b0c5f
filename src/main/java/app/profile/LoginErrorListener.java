/*
 * Handles a failed login request: it closes the progress dialog if it is showing, resets the
 * activity's attempt counter and shows a generic error toast.
 */
package app.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.Activities.LoginActivity;
import in.peldeto.wowreview.R;

public final class LoginErrorListener implements Response.ErrorListener {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        // Reset to 0 here as in LoginResponseListener, so both outcomes leave the counter at 0.
        this.activity.loginAttempts = 0;
        Toasty.error(this.activity, this.activity.getResources().getString(R.string.something_wrong)).show();
    }
}
