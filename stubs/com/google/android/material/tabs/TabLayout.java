// Stand-in for the material TabLayout: one tappable label a tab; selecting a tab tells the R listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<Tab> k = new ArrayList<>();
    public final ArrayList<d> R = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab(new TextView(getContext()));
    }

    /** Adds the tab's label at the end; selects it when asked. */
    public void a(Tab tab, boolean select) {
        tab.d = k.size();
        k.add(tab);
        tab.label.setGravity(Gravity.CENTER);
        tab.label.setPadding(8, 24, 8, 24);
        tab.label.setOnClickListener(v -> select(tab, true));
        addView(tab.label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (select) {
            select(tab, true);
        } else {
            paint();
        }
    }

    public int getTabCount() {
        return k.size();
    }

    /** Marks the tab selected; when notify is set, tells each listener: a() reselected, b() unselected, c(tab) selected. */
    void select(Tab tab, boolean notify) {
        Tab old = selected;
        selected = tab;
        paint();
        if (notify) {
            for (d listener : new ArrayList<>(R)) {
                if (old == tab) {
                    listener.a();
                } else {
                    if (old != null) {
                        listener.b();
                    }
                    listener.c(tab);
                }
            }
        }
    }

    private void paint() {
        for (Tab tab : k) {
            tab.label.setTypeface(null, tab == selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.label.setTextColor(tab == selected ? 0xFF1565C0 : 0xFF757575);
        }
    }

    public static class Tab {
        /** The tab's position. */
        public int d = -1;
        final TextView label;

        Tab(TextView label) {
            this.label = label;
        }

        public Tab a(String text) {
            label.setText(text);
            return this;
        }
    }

    public interface d {
        void a();

        void b();

        void c(Tab tab);
    }

    /** Selects the tab of the page the pager shows, without telling the tab listeners again. */
    public static class TabLayoutOnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        public void onPageSelected(int position) {
            tabLayout.select(tabLayout.k.get(position), false);
        }
    }
}
