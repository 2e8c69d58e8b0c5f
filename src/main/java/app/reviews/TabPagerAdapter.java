/*
 * Supplies the review tab pages to a ViewPager. The page count is fixed by the constructor, and
 * getItem maps positions to three fragment types.
 */
package app.reviews;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.reviews2.ReviewArchiveFragment;
import app.reviews2.ReviewFeedFragment;
import app.reviews2.ReviewHistoryFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public int tabCount;

    /**
     * A tabCount above 3 adds more archive pages, because every position from 2 up maps to the
     * same fragment type.
     */
    public TabPagerAdapter(FragmentManager manager, int tabCount) {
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
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // A new fragment is built on each call, which FragmentPagerAdapter makes only when
                // it has no fragment for that position.
                return new ReviewFeedFragment();
            case 1:
                return new ReviewHistoryFragment();
            default:
                return new ReviewArchiveFragment();
        }
    }
}
