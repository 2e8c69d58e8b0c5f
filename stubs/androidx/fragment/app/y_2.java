// Stand-in for the support FragmentManager: attaches fragments to its activity and makes their views.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class y_2 {
    final Activity activity;

    public y_2(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment and creates its view, once. */
    void attach(n_2 fragment, ViewGroup container) {
        if (fragment.activity == null) {
            fragment.activity = activity;
            fragment.view = fragment.v(LayoutInflater.from(activity), container, null);
        }
    }
}
