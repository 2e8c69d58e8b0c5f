/*
 * Sets up the reviews screen: three labelled tabs drive a ViewPager filled by TabPagerAdapter, the
 * notification bar opens NotificationActivity, and the logo is loaded from AppConfig.logoShow.
 * Tabs and pager stay in step both ways. The pager reports page changes to the tab layout through
 * the listener appended to d0, and a tab listener moves the pager to the selected tab's d. Every
 * logo failure path ends in the same empty request, which shows the bundled logo placeholder.
 */
package in.peldeto.wowreview.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import in.peldeto.wowreview.R;

import java.util.ArrayList;

import app.images.ImageLoadListener;
import app.images.ImageLoader;
import app.images.ImageRequest;

import app.reviews.TabPagerAdapter;

import app.config.AppConfig;

public class ReviewActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public LinearLayout notificationBar;
    public ImageView logoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        notificationBar = (LinearLayout) findViewById(R.id.notification);
        logoView = (ImageView) findViewById(R.id.logo);

        TabLayout.Tab tabItem1 = tabLayout.newTab();
        tabItem1.a("All Reviews");
        tabLayout.a(tabItem1, tabLayout.k.isEmpty());

        TabLayout.Tab tabItem3 = tabLayout.newTab();
        tabItem3.a("Replied");
        tabLayout.a(tabItem3, tabLayout.k.isEmpty());


        TabLayout.Tab tabItem2 = tabLayout.newTab();
        tabItem2.a("Haven't Replied");
        tabLayout.a(tabItem2, tabLayout.k.isEmpty());


        // The adapter is built after the tab setup above, so the page count it gets from
        // getTabCount() reflects those tabs; building it earlier would give it a different count.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // register the tab layout as a page change listener of the pager
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        // d0 can still be null at this point, so the list is created before the tab layout's
        // page-change listener is added to it.
        if (viewPager.d0 == null) {
            viewPager.d0 = new ArrayList<>();
        }
        viewPager.d0.add(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);

        // Tapping the notification bar starts NotificationActivity on top of this screen, and the
        // intent carries no extras.
        notificationBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReviewActivity.this, NotificationActivity.class);
                startActivity(intent);

            }
        });

        // Loads the remote logo with the bundled logo as its placeholder; if building or starting
        // the request throws, the catch below shows the placeholder alone.
        try {
            ImageRequest imgreq = ImageLoader.get().load(AppConfig.logoShow);
            imgreq.placeholder(R.drawable.logo);
            imgreq.into(logoView, new ImageLoadListener() {
                @Override
                public void onStart() {

                }

                // This is the same fallback that LogoImageCallback performs: an empty request with
                // the logo placeholder and a null listener.
                @Override
                public void showFallback() {
                    ImageRequest req2 = ImageLoader.get().empty();
                    req2.placeholder(R.drawable.logo);
                    req2.into(logoView, null);

                }
            });

        } catch (Exception ex) {
            ImageRequest req2 = ImageLoader.get().empty();
            req2.placeholder(R.drawable.logo);
            req2.into(logoView, null);
        }


        // Only c does any work, switching the pager to the page numbered by the selected tab's d;
        // a and b are left empty.
        TabLayout.d tabSelectedListener = new TabLayout.d() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void c(TabLayout.Tab tabItem) {
                viewPager.setCurrentItem(tabItem.d);

            }
        };
        // add the tab selection listener only once
        if (!tabLayout.R.contains(tabSelectedListener)) {
            tabLayout.R.add(tabSelectedListener);
        }


    }


}
