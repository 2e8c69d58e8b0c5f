// Stand-in for the androidx ViewPager: shows the current page's fragment view and tells the page listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class ViewPager extends FrameLayout {
    public List<Object> d0;
    private FragmentPagerAdapter adapter;
    private int current = -1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        current = -1;
        if (adapter.getCount() > 0) {
            setCurrentItem(0);
        }
    }

    public int getCurrentItem() {
        return Math.max(current, 0);
    }

    public void setCurrentItem(int item) {
        if (item == current) {
            return;
        }
        current = item;
        View page = adapter.pageView(item, this);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        if (page != null) {
            if (page.getParent() == null) {
                addView(page);
            }
            page.setVisibility(VISIBLE);
        }
        if (d0 != null) {
            for (Object listener : d0) {
                if (listener instanceof TabLayout.TabLayoutOnPageChangeListener) {
                    ((TabLayout.TabLayoutOnPageChangeListener) listener).onPageSelected(item);
                }
            }
        }
    }
}
