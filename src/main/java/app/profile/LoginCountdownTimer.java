/*
 * Runs a one-minute countdown on the login screen that updates the counter text every second. When
 * the countdown ends, it hides the counter and shows the resend-OTP button.
 */
package app.profile;

import android.os.CountDownTimer;
import android.view.View;

import in.peldeto.wowreview.Activities.LoginActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LoginCountdownTimer extends CountDownTimer {
    public final LoginActivity mActivity;

    public LoginCountdownTimer(LoginActivity activity) {
        super(60000L, 1000L);
        this.mActivity = activity;
    }

    @Override
    public final void onFinish() {
        this.mActivity.resendOtpButton.setVisibility(View.VISIBLE);
        this.mActivity.counterText.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long j) {
        // Formats the remaining milliseconds as mm:ss, e.g. 45000 ms gives 00:45 and 60000 ms
        // gives 01:00.
        String str = String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)});
        this.mActivity.counterText.setText(str);
    }
}
