/*
 * Tests the notifications screen across its outcomes: a loaded list, offline, a refused user, a
 * server error and an unreachable server. It logs in, builds the activity, then waits for the
 * shimmer placeholder to hide before reading rows. Pull-to-refresh is done with real touch events,
 * so each refresh goes through the same load path as the first one. The same pull helper is reused
 * by the reviews tests.
 */
package in.peldeto.wowreview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;


import in.peldeto.wowreview.Activities.MainActivity;
import in.peldeto.wowreview.Activities.NotificationActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTestBase {

    private static NotificationActivity open() {
        return Robolectric.buildActivity(NotificationActivity.class).setup().get();
    }

    private static void loaded(NotificationActivity a) {
        // Treats a hidden shimmer as the end of a load.
        waitFor(() -> a.shimmerView.getVisibility() == View.GONE);
    }

    /**
     * Sends ACTION_DOWN, ACTION_MOVE and ACTION_UP at x 10, pressing at y 10 and moving and
     * releasing at y 310. That is a 300 px downward drag, enough to trigger the swipe-refresh
     * layout.
     */
    static void pull(View v) {
        for (int action : new int[] {0, 2, 1}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == 0 ? 10 : 310, 0));
        }
    }

    @Test
    public void listsNotificationsRefreshesAndGoesBack() {
        storeLogin("1", "11");
        NotificationActivity a = open();
        loaded(a);
        // Each row gives three texts in order (title, absolute time, relative time), so row i's
        // relative time is at index 3i+2. For rows 1, 2 and 3 that is 5, 8 and 11.
        List<String> t = texts(a.notificationRecycler);
        assertEquals("New 3-star review for Green Leaf Cafe", t.get(0));
        assertTrue(t.get(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertTrue(t.get(2).matches("\\d+ minutes ago"));
        assertEquals(Arrays.asList("5 hours ago", "3 days ago", "12 days ago"), Arrays.asList(t.get(5), t.get(8), t.get(11)));
        assertEquals(4, a.notificationRecycler.getChildCount());
        ImageView image = a.notificationRecycler.getChildAt(0).findViewById(R.id.show_image);
        // The row image is loaded in the background, so the test waits until its bitmap is 64 px
        // wide rather than asserting once.
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);

        // A refresh builds a new adapter, so checking identity proves the list was reloaded and
        // not just redrawn.
        Object first = a.notificationRecycler.getAdapter();
        pull(a.refreshLayout);
        // The shimmer shows again as soon as the pull ends, before the new data arrives.
        assertEquals(View.VISIBLE, a.shimmerView.getVisibility());
        loaded(a);
        assertNotSame(first, a.notificationRecycler.getAdapter());
        assertEquals(4, a.notificationRecycler.getChildCount());

        a.backButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineWarnsAndShowsEmptyView() {
        storeLogin("1", "11");
        // With no active network, the warning toast appears both on opening and on each refresh,
        // and nothing is loaded.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        NotificationActivity a = open();
        String warning = a.getString(R.string.internet_check_msg);
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.noNotificationLayout.getVisibility());
        ShadowToast.reset();
        pull(a.refreshLayout);
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        assertTrue(a.notifications.isEmpty());
    }

    @Test
    public void refusedListShowsMessageAndEmptyView() {
        // User "99" is refused by the backend; its message is shown as a toast, and the empty view
        // replaces the list.
        storeLogin("99", "11");
        NotificationActivity a = open();
        loaded(a);
        assertEquals("Unknown user", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.noNotificationLayout.getVisibility());
        assertEquals(View.GONE, a.notificationRecycler.getVisibility());
    }

    @Test
    public void serverErrorShowsItsBodyAndRefreshRecovers() throws Exception {
        storeLogin("1", "11");
        // Every request gets a 500 whose body is shown as the toast; restoreBackend lets the
        // following refresh load the normal four rows.
        answerAll(500, "Database offline");
        NotificationActivity a = open();
        waitFor(() -> "Database offline".equals(ShadowToast.getTextOfLatestToast()));
        restoreBackend();
        pull(a.refreshLayout);
        loaded(a);
        assertEquals(4, a.notificationRecycler.getChildCount());
    }

    @Test
    public void unreachableServerEndsTheLoad() throws Exception {
        storeLogin("1", "11");
        answerNothing();
        NotificationActivity a = open();
        // With no answer at all, the load still ends, and loadState returns to DEFAULT_VALUE.
        waitFor(() -> a.loadState == NotificationActivity.DEFAULT_VALUE);
    }
}
