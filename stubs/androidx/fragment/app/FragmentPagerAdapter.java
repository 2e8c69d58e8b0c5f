// Stand-in for the support FragmentPagerAdapter: the page count and one fragment per page, made once.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /** The view of the page's fragment, made through the fragment manager on first use. */
    public View pageView(int position, ViewGroup container) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            fragments.put(position, fragment);
            manager.attach(fragment, container);
        }
        return fragment.getView();
    }
}
