// Stand-in for the support FragmentManager: attaches fragments to its activity and makes their views.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment and creates its view, once. */
    void attach(Fragment fragment, ViewGroup container) {
        if (fragment.activity == null) {
            fragment.activity = activity;
            fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        }
    }
}
