/*
 * Profile editing screen. On creation it reads user_id from the user_info preferences and queues a
 * ProfileDetailsRequest behind a progress dialog that both of its listeners receive. The update
 * button validates the typed email and name, checks for an active network and queues a
 * ProfileUpdateRequest in the same way. requestSent is the state shared by both paths: each send
 * raises it from 0 to 1, and a send happens only while it is 0.
 */
package in.peldeto.wowreview.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import com.android.volley.RequestQueue;

import in.peldeto.wowreview.R;

import com.android.volley.toolbox.Volley;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.profile.ProfileUpdateRequest;
import app.profile.RetryAction;
import app.profile.UpdateProfileSuccessListener;
import app.profile.UpdateProfileErrorListener;
import app.profile.ProfileDetailsRequest;
import app.profile.DismissAction;
import app.profile.ProfileDetailsSuccessListener;
import app.profile.ProfileDetailsErrorListener;

public class UpdateProfile extends AppCompatActivity {


    public String email = "", name = "";
    public int errorFlag = 0;
    public String userId = "";
    public SharedPreferences sharedPref;
    public EditText emailInput, nameInput;
    public CardView updateButton;


    public int requestSent = 0;

    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);

        sharedPref = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        sharedPref.edit();
        userId = sharedPref.getString("user_id", "0");
        sharedPref.getString("bus_id", "0");

        backButton = (ImageView)findViewById(R.id.backbutton);

        // requestSent is 0 on a fresh instance, so this send always happens on creation and leaves
        // the counter at 1.
        if (requestSent == 0) {
            requestSent += 1;
            // The dialog is indeterminate and not cancelable, so the user cannot dismiss it with
            // Back or an outside tap; the same dialog is handed to both listeners.
            final ProgressDialog pd = ProgressDialog.show(UpdateProfile.this,
                    getResources().getString(R.string.please_wait),
                    getResources().getString(R.string.please_wait),
                    true, false);

            ProfileDetailsRequest mPostRequest = new ProfileDetailsRequest(UpdateProfile.this,
                    new ProfileDetailsSuccessListener(UpdateProfile.this,pd),
                    new ProfileDetailsErrorListener(UpdateProfile.this,pd));
            RequestQueue queue = Volley.newRequestQueue(UpdateProfile.this);
            queue.add(mPostRequest);
            queue.addRequestFinishedListener(new RetryAction(queue));
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        nameInput = (EditText) findViewById(R.id.user_name);
        emailInput = (EditText) findViewById(R.id.emailid);
        updateButton = (CardView) findViewById(R.id.update_button);

        // Volley delivers responses on the main thread only after onCreate returns, so these calls
        // still write the initial empty strings.
        nameInput.setText(name);
        emailInput.setText(email);


        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Volley.newRequestQueue(UpdateProfile.this);
                email = emailInput.getText().toString();
                name = nameInput.getText().toString();
                // The flag is reset on each tap so that an earlier failed attempt does not block a
                // corrected one. Both checks below always run, so both field errors can show at
                // once.
                errorFlag = 0;


                String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
                Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                Matcher matcher = pattern.matcher(email);
                if (!matcher.matches()) {
                    emailInput.setError(getResources().getString(R.string.invaild_email));
                    errorFlag = 1;
                }

                // A one-character name such as "A" is rejected, while "Al" passes.
                if (name.length() < 2) {
                    errorFlag = 1;
                    nameInput.setError(getString(R.string.name_invaild));
                }


                if (errorFlag == 0) {

                    ConnectivityManager connMgr = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    boolean isWifiConn;
                    // This is true for any connected and available network, not only Wi-Fi; a null
                    // result means there is no active network.
                    isWifiConn = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
                    if (isWifiConn) {


                        // The update is sent only while requestSent is 0, the same guard used in
                        // onCreate. Raising the counter before the send keeps a repeated tap from
                        // queuing a second update.
                        if (requestSent == 0) {
                            requestSent += 1;
                            final ProgressDialog pd = ProgressDialog.show(UpdateProfile.this,
                                    getResources().getString(R.string.please_wait),
                                    getResources().getString(R.string.please_wait),
                                    true, false);
                            ProfileUpdateRequest request = new ProfileUpdateRequest(UpdateProfile.this, new UpdateProfileSuccessListener(UpdateProfile.this, pd), new UpdateProfileErrorListener(UpdateProfile.this, pd));
                            RequestQueue queue = Volley.newRequestQueue(UpdateProfile.this);

                            queue.add(request);
                            queue.addRequestFinishedListener(new DismissAction(queue));
                        }
                    }else {

                        Toasty.warning(getBaseContext(), getString(R.string.internet_check_msg)).show();

                    }

                }


            }
        });

    }


}
