/*
 * Handles the login reply, split on ~@~ into a status and a body. On status 0, the body's first
 * JSON array entry supplies profile fields for shared preferences and values kept on the activity.
 * Step 1 then switches to OTP entry and restarts the resend countdown. Step 3 marks the user
 * logged in and opens MainActivity. Any other step stops after saving. Any other status shows the
 * body as an error toast.
 */
package app.profile;

import com.android.volley.Response;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;

import es.dmoral.toasty.Toasty;

import in.peldeto.wowreview.Activities.LoginActivity;
import in.peldeto.wowreview.Activities.MainActivity;
import in.peldeto.wowreview.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener {
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        // Dismissing the dialog and resetting the counter both happen before parsing, so they run
        // whatever the reply contains.
        this.activity.loginAttempts = 0;
        String[] split = str.split("~@~");
        if (split[0].trim().equalsIgnoreCase("0")) {
            Log.d("TAG", "onResponse: " + str);
            try {
                JSONObject jSONObject = new JSONArray(split[1]).getJSONObject(0);
                this.activity.prefsEditor.putString("user_name", jSONObject.getString("full_name"));
                this.activity.prefsEditor.putString("user_email", jSONObject.getString("email_id"));
                this.activity.prefsEditor.putString("user_mobile_no", jSONObject.getString("mobile_no"));
                this.activity.prefsEditor.putString("reffer_code", jSONObject.getString("reffer_code"));
                this.activity.prefsEditor.putString("user_id", jSONObject.getString("buu_id"));
                this.activity.prefsEditor.putString("bus_id", jSONObject.getString("bus_id"));
                // apply saves the profile fields asynchronously; at step 3 a second apply adds the
                // loggedin flag.
                this.activity.prefsEditor.apply();
                this.activity.referralValue = jSONObject.getString("buu_id");
                // bus_otp and bus_flag are kept on the activity, the latter in the field named
                // userToken.
                this.activity.expectedOtp = jSONObject.getString("bus_otp");
                this.activity.userToken = jSONObject.getString("bus_flag");
                if (this.activity.screenStep == 1) {
                    this.activity.screenStep = 2;
                    this.activity.mobileLayout.setVisibility(View.GONE);
                    this.activity.otpLayout.setVisibility(View.VISIBLE);
                    this.activity.resendOtpButton.setVisibility(View.GONE);
                    this.activity.counterText.setVisibility(View.VISIBLE);
                    // Any exception is caught here, so a timer field that was never set does not
                    // stop the switch to OTP entry.
                    try {
                        this.activity.resendTimer.cancel();
                    } catch (Exception unused) {
                    }
                    this.activity.resendTimer = new LoginCountdownTimer(this.activity).start();
                } else if (this.activity.screenStep == 3) {
                    this.activity.prefsEditor.putBoolean("loggedin", true);
                    this.activity.prefsEditor.apply();
                    FirebaseMessaging.getInstance().subscribeToTopic("global_wowreviews");
                    // 67108864, 268435456 and 32768 are Intent's FLAG_ACTIVITY_CLEAR_TOP, NEW_TASK
                    // and CLEAR_TASK, so MainActivity starts in a fresh task; the login screen is
                    // also finished.
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class).setFlags(67108864).addFlags(268435456).addFlags(32768));
                    this.activity.finish();
                }
            } catch (JSONException unused3) {
                // A missing key or a body that is not a JSON array shows the generic error toast.
                Toasty.error(this.activity, this.activity.getResources().getString(R.string.something_wrong)).show();
            }
        } else {
            Toasty.error(this.activity, split[1].trim()).show();
        }
    }
}
