package app.reviews;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.y_2;

import app.reviews2.ReviewArchiveFragment;
import app.reviews2.ReviewFeedFragment;
import app.reviews2.ReviewHistoryFragment;

/**
 * Keeps the number of tabs it was created with.
 */
public final class TabPagerAdapter extends c0_2 {
    public int tabCount;

    public TabPagerAdapter(y_2 manager, int tabCount) {
        super(manager);
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * Page 0 lists all reviews, 1 the replied ones, 2 those not yet replied.
     */
    @Override
    public n_2 getItem(int position) {
        switch (position) {
            case 0:
                return new ReviewFeedFragment();
            case 1:
                return new ReviewHistoryFragment();
            default:
                return new ReviewArchiveFragment();
        }
    }
}
