// Stand-in for the support activity base: an Activity that owns one fragment manager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.y_2;

public class AppCompatActivity extends Activity {
    private y_2 fragmentManager;

    public y_2 getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new y_2(this);
        }
        return fragmentManager;
    }
}
