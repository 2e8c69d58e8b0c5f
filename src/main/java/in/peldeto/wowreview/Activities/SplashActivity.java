/*
 * Shows the splash layout and reads the saved loggedin flag from the user_info preferences, which
 * is false when absent. Three seconds later it opens MainActivity if the flag is true, or
 * LoginActivity otherwise, and then closes itself.
 */
package in.peldeto.wowreview.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import in.peldeto.wowreview.R;

public class SplashActivity extends AppCompatActivity {

    public boolean loggedIn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        SharedPreferences sp = this.getSharedPreferences("user_info",0);
        loggedIn = sp.getBoolean("loggedin",false);
        Log.d("TAG", new StringBuilder("onCreate: ").append(loggedIn).toString());

        // The flag is read once in onCreate, so a change to the preference during the 3000 ms wait
        // is not seen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                // finish() takes the splash off the back stack, so pressing Back on the next
                // screen does not return here.
                finish();
            }
        },3000);


    }
}
