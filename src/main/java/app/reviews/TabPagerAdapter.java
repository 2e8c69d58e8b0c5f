package app.reviews;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.y_2;

/**
 * Keeps the number of tabs it was created with.
 */
public final class TabPagerAdapter extends c0_2 {
    public int tabCount;

    public TabPagerAdapter(y_2 manager, int tabCount) {
        super(manager);
        this.tabCount = tabCount;
    }
}
