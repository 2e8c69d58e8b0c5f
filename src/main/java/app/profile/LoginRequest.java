/*
 * Builds the login POST form. It combines the name and id passed in with the activity's email,
 * referral code, submitted mobile number, country code text and current screen step. Fixed
 * location and platform fields and the AppConfig token are added. LoginResponseListener and
 * LoginErrorListener receive the outcome.
 */
package app.profile;

import com.android.volley.toolbox.StringRequest;

import in.peldeto.wowreview.Activities.LoginActivity;

import app.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public final class LoginRequest extends StringRequest {
    public final LoginActivity activity;
    public final String userId;
    public final String userName;

    public LoginRequest(LoginActivity loginActivity, LoginResponseListener loginResponseListener, LoginErrorListener loginErrorListener, String str, String str2) {
        super(1, "https://www.appservice.example/Android/login_user", loginResponseListener, loginErrorListener);
        this.activity = loginActivity;
        this.userName = str;
        this.userId = str2;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("user_email", this.activity.userEmail);
        hashMap.put("user_name", this.userName);
        hashMap.put("user_id", this.userId);
        hashMap.put("referral_id", this.activity.referralCode);
        hashMap.put("mobile_no", this.activity.submittedMobile);
        // The zip_code field carries the activity's country code text.
        hashMap.put("zip_code", this.activity.countryCodeText);
        hashMap.put("web_app", "App");
        hashMap.put("latitude", "0");
        hashMap.put("longitude", "0");
        hashMap.put("city_id", "1");
        hashMap.put("key_secret", "key_secret");
        try {
            // The token is sent as "0" when AppConfig.token is null or spells null in any letter
            // case.
            if (AppConfig.token.equalsIgnoreCase("null")) {
                hashMap.put("token", "0");

            } else {
                hashMap.put("token", AppConfig.token);
            }
        } catch (NullPointerException e) {
            hashMap.put("token", "0");
        }
        // screenStep is sent as text; LoginResponseListener then branches on the same field, 1 for
        // the OTP request and 3 for the final step.
        hashMap.put("flag", String.valueOf(this.activity.screenStep));
        return hashMap;
    }
}
