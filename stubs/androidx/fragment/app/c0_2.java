// Stand-in for the support FragmentPagerAdapter: the page count and one fragment per page, made once.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class c0_2 {
    private final y_2 manager;
    private final SparseArray<n_2> fragments = new SparseArray<>();

    public c0_2(y_2 manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract n_2 getItem(int position);

    /** The view of the page's fragment, made through the fragment manager on first use. */
    public View pageView(int position, ViewGroup container) {
        n_2 fragment = fragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            fragments.put(position, fragment);
            manager.attach(fragment, container);
        }
        return fragment.getView();
    }
}
