/*
 * Phone-number login with an OTP, moving through three panels: mobile entry, OTP entry, and a
 * profile form for users without a token. The login and complete taps validate input, check
 * connectivity and call startLogin, which posts a LoginRequest through Volley with response and
 * error listeners built around this activity. The OTP tap compares the typed code with
 * expectedOtp. It then either opens the profile form when userToken is empty, or stores the
 * logged-in flag and opens MainActivity. startLogin only sends while loginAttempts is zero, so
 * after the first send later calls send nothing until that counter is set back to zero.
 */
package in.peldeto.wowreview.Activities;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;

import app.profile.LoginErrorListener;
import app.profile.LoginRequest;
import app.profile.LoginResponseListener;
import app.profile.StartListener;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import in.aabhasjindal.otptextview.OtpTextView;
import in.peldeto.wowreview.R;

import otp.OtpBoxView;
import otp.OtpEventListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity {
    /**
     * validationFailed is 0 or 1 for the current tap, screenStep is set to 1 on the mobile panel
     * and 3 after an OTP match, and loginAttempts gates startLogin.
     */
    public int validationFailed = 0,screenStep = 1, loginAttempts = 0;
    public EditText zipCodeInput;
    public CountryCodePicker countryCodePicker;
    public TextView sendOtpButton;
    public TextView loginButton;
    public OtpTextView otpView;
    public LinearLayout mobileLayout, otpLayout,profileLayout;
    public ImageView changeLoginImage;
    public EditText mobileInput,nameInput,emailInput,referralInput;
    public String mobileNumber = "", expectedOtp = "", userToken = "",userName ="",userEmail = "",referralCode = "",referralValue = "",submittedMobile = "";
    public String countryCodeText="";
    public ProgressDialog progressDialog;
    public SharedPreferences.Editor prefsEditor;
    public TextView completeButton, enterOtpButton,counterText,resendOtpButton;
    public CountDownTimer resendTimer; public InputMethodManager inputMethodManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginButton = findViewById(R.id.login_button);
        completeButton = findViewById(R.id.complete_button);
        enterOtpButton = findViewById(R.id.enter_otp_button);
        profileLayout = findViewById(R.id.update_profile);
        otpLayout = findViewById(R.id.otp_linear);
        String check = getIntent().getStringExtra("check_login");
        changeLoginImage=findViewById(R.id.chnage_login_image);
        zipCodeInput = findViewById(R.id.zip_code);
        countryCodePicker = findViewById(R.id.countryCode);
        sendOtpButton = findViewById(R.id.otp_otpsend);
        mobileInput = findViewById(R.id.mobile_no);
        nameInput = findViewById(R.id.name_id);
        emailInput = findViewById(R.id.email_id);
        referralInput = findViewById(R.id.reffeal_id);
        counterText = findViewById(R.id.counter_run);
        resendOtpButton = findViewById(R.id.resendotp);
        otpView = findViewById(R.id.otp_view);
        mobileLayout = findViewById(R.id.mobile_linear);
        // The editor writes to user_info, the same preferences file that AddBusinessActivity reads
        // its ids from.
        prefsEditor = getSharedPreferences("user_info", MODE_PRIVATE).edit();
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Both permission requests share request code 1. Location is requested separately, and
        // only when checkPermission reports it as not granted for this process.
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA}, 1);
        int permissionCheck = checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, android.os.Process.myPid(), android.os.Process.myUid());
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        // Validation always runs before the connectivity check. The number is echoed onto
        // sendOtpButton even when it fails validation.
        loginButton.setOnClickListener(v -> {
            validationFailed = 0;
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            mobileNumber = mobileInput.getText().toString().trim();
            // The prefix field is overwritten with "+" and the picker's code, for example "+91",
            // so the picker is the only source of the prefix.
            zipCodeInput.setText(new StringBuilder("+").append(countryCodePicker.getSelectedCountryCode()).toString());
            countryCodeText = zipCodeInput.getText().toString().trim();
            // For +91 only a minimum length of 10 characters is enforced, so "98765" fails and any
            // longer string passes. Other codes accept 8 to 13 characters, so a 14-character
            // number fails.
            if (countryCodeText.equalsIgnoreCase("+91")) {
                if (mobileNumber.isEmpty() || mobileNumber.length() < 10) {
                    mobileInput.setError(getResources().getString(R.string.no_invaild));
                    validationFailed = 1;
                }
            } else {
                if (mobileNumber.isEmpty() || mobileNumber.length() < 8 || mobileNumber.length() > 13) {
                    mobileInput.setError(getResources().getString(R.string.no_invaild));
                    validationFailed = 1;
                }
            }
            sendOtpButton.setText(countryCodeText + mobileNumber);
            if(validationFailed == 0) {
                if(isNetworkConnected(this) == 1) {
                    submittedMobile = mobileNumber;
                    // The number is passed as startLogin's third argument, with an empty user
                    // name.
                    startLogin(this, "", submittedMobile);
                } else {
                    Toasty.warning(this, getResources().getString(R.string.internet_check_msg)).show();
                }
            }
        });
        // Tapping the echoed number returns to the mobile panel and sets screenStep back to 1.
        // loginAttempts is not reset here.
        sendOtpButton.setOnClickListener(v ->{
            screenStep = 1;
            mobileLayout.setVisibility(View.VISIBLE);
            otpLayout.setVisibility(View.GONE);
            changeLoginImage.setBackgroundResource(R.drawable.ic_group_12446);

        });
        otpView.setOtpListener(new OtpEventListener() {
        });
        // The typed OTP is compared with expectedOtp ignoring case. The box list is null-checked,
        // then every OtpBoxView gets state 2 on a match or -1 on a mismatch.
        enterOtpButton.setOnClickListener(v -> {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            if(expectedOtp.equalsIgnoreCase(otpView.getOTP())) {
                ArrayList<OtpBoxView> otpviews = otpView.l;
                if (otpviews != null)
                    for (OtpBoxView view : otpviews) view.setViewState(2);
                screenStep = 3;
                // An empty userToken sends the user to the profile form. Otherwise the logged-in
                // flag is saved and MainActivity replaces the whole task.
                if(userToken.equalsIgnoreCase("")){
                    otpLayout.setVisibility(View.GONE);
                    profileLayout.setVisibility(View.VISIBLE);
                    changeLoginImage.setBackgroundResource(R.drawable.moblie_screen);

                }else{
                    prefsEditor.putBoolean("loggedin", true);
                    prefsEditor.apply();
                    FirebaseMessaging.getInstance().subscribeToTopic("global_wowreviews");
                    // CLEAR_TASK together with NEW_TASK removes every existing activity from the
                    // task, so back from MainActivity cannot return here.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }
            } else {
                ArrayList<OtpBoxView> otpviews = otpView.l;
                if (otpviews != null) for (OtpBoxView view : otpviews) view.setViewState(-1);
                Toasty.error(LoginActivity.this, getResources().getString(R.string.invalid_otp)).show();
            }
        });
        // Unlike the login tap, all three checks run on every tap, so each faulty field gets its
        // own error at once.
        completeButton.setOnClickListener(v -> {
            validationFailed = 0;
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            userName = nameInput.getText().toString().trim();
            userEmail = emailInput.getText().toString().trim();
            referralCode = referralInput.getText().toString().trim();
            // The trimmed name needs at least 3 characters, so "Al" fails and "Ali" passes.
            if(userName.isEmpty() || userName.length() < 3) {
                nameInput.setError(getResources().getString(R.string.name_invaild));
                validationFailed = 1;
            }

            if(userEmail.length() >= 1){
                String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(userEmail);
                if(!m.matches()){
                    emailInput.setError(getResources().getString(R.string.invaild_email));
                    validationFailed = 1;
                }
            }

            // A referral code is optional, but when given it needs at least 4 characters, so "AB1"
            // fails.
            if(referralCode.length() >= 1 && referralCode.length() < 4) {
                referralInput.setError(getResources().getString(R.string.reffer_invaild));
                validationFailed = 1;
            }

            if(validationFailed == 0) {
                if(isNetworkConnected(this) == 1) {
                    // Sends the trimmed name with the referralValue field. The same loginAttempts
                    // gate applies, so nothing is sent while the counter is above zero.
                    startLogin(this,userName, referralValue);
                } else {
                    Toasty.warning(this, getResources().getString(R.string.internet_check_msg)).show();
                }
            }
        });
        // Resend goes through the same loginAttempts gate as the other taps.
        resendOtpButton.setOnClickListener(v -> startLogin(this,userName, referralValue));
    }

    /**
     * On the first call the counter goes to 1, and a non-cancelable, indeterminate ProgressDialog
     * is shown and kept in progressDialog. The request is then added to a fresh RequestQueue, and
     * StartListener is registered on that same queue.
     */
    public static void startLogin(LoginActivity activity, String username, String referralValue) {
        if(activity.loginAttempts == 0){
            activity.loginAttempts++;
            activity.progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.please_wait), activity.getResources().getString(R.string.please_wait), true, false);
            LoginRequest loginRequest = new LoginRequest(activity, new LoginResponseListener(activity), new LoginErrorListener(activity), username, referralValue);
            RequestQueue requestQueue = Volley.newRequestQueue(activity);
            requestQueue.add(loginRequest);
            requestQueue.addRequestFinishedListener(new StartListener(requestQueue));
        }
    }

    /**
     * Returns 1 only when an active network exists and reports itself both connected and
     * available. It returns 0 otherwise, including when getActiveNetworkInfo gives null.
     */
    public static int isNetworkConnected(LoginActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return ((networkInfo != null) && networkInfo.isConnected() && networkInfo.isAvailable())?1:0;
    }
}
