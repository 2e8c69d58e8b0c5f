/*
 * Tests the reviews screen. Reviews are shown in three tabs (all, replied, not replied), each with
 * its own list, and replies are sent and viewed through dialogs. The helpers find the visible
 * pager page, wait for its shimmer to hide, and reduce each row to its name plus a replied marker.
 * Reply tests drive the latest shown dialog through send() and check the toasts, the dialog state
 * and the row markers.
 */
package in.peldeto.wowreview;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;


import in.peldeto.wowreview.Activities.NotificationActivity;
import in.peldeto.wowreview.Activities.ReviewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ReviewsTest extends AppTestBase {

    private static ReviewActivity open(String bus) {
        // Always logs in as user "1"; the argument picks the business whose reviews are loaded.
        storeLogin("1", bus);
        return Robolectric.buildActivity(ReviewActivity.class).setup().get();
    }

    private static View page(ReviewActivity a) {
        // Scans the pager children from index 0 and returns the first visible one, which is taken
        // to be the current tab's page.
        for (int i = 0; ; i++) {
            if (a.viewPager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return a.viewPager.getChildAt(i);
            }
        }
    }

    /** Waits for the shown tab's list; gives each row's name, + when shown as replied, - with the reply button. */
    private static List<String> rows(ReviewActivity a) {
        waitFor(() -> page(a).findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
        RecyclerView list = page(a).findViewById(R.id.recyclerview_notification);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean replied = row.findViewById(R.id.replied).getVisibility() == View.VISIBLE;
            // The replied marker and the reply button must be mutually exclusive: exactly one of
            // them is visible on each row.
            assertEquals(replied, row.findViewById(R.id.reply_button).getVisibility() != View.VISIBLE);
            out.add(texts(row).get(0) + (replied ? "+" : "-"));
        }
        return out;
    }

    private static View row(ReviewActivity a, int i) {
        return ((RecyclerView) page(a).findViewById(R.id.recyclerview_notification)).getChildAt(i);
    }

    private static void tab(ReviewActivity a, int i) {
        a.tabLayout.getChildAt(i).performClick();
        // Clicking a tab must also move the pager to the same index.
        assertEquals(i, a.viewPager.getCurrentItem());
    }

    private static Dialog send(String text) {
        // Uses the most recently shown dialog, so the reply dialog must be opened just before this
        // call.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.commit_text)).setText(text);
        d.findViewById(R.id.cmmit_id_button).performClick();
        return d;
    }

    @Test
    public void tabsListFeedbackByFlag() {
        // Set before the activity is built, so the logo loads from the test server image.
        AppConfig.logoShow = server.url() + "/images/cafe.png";
        ReviewActivity a = open("11");
        assertEquals(Arrays.asList("All Reviews", "Replied", "Haven't Replied"), texts(a.tabLayout));
        List<String> all = Arrays.asList("Meera Iyer-", "Vikram Rao-", "Priya Nair-", "Karan Singh+", "Neha Shah+");
        assertEquals(all, rows(a));
        // The first row's texts are name, email, date, phone and feedback. The date has only a day
        // part, unlike the notification times.
        List<String> first = texts(row(a, 0));
        assertEquals(List.of("Meera Iyer", "meera.iyer@example.com"), first.subList(0, 2));
        assertTrue(first.get(2).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(List.of("9855555555", "Decent food, average service."), first.subList(3, 5));
        Object adapter = ((RecyclerView) page(a).findViewById(R.id.recyclerview_notification)).getAdapter();
        // A refresh must rebuild the adapter yet give the same five rows.
        NotificationTest.pull(page(a).findViewById(R.id.swiperefresh_notification));
        assertEquals(all, rows(a));
        assertNotSame(adapter, ((RecyclerView) page(a).findViewById(R.id.recyclerview_notification)).getAdapter());

        tab(a, 1);
        // The Replied tab keeps only the "+" rows of the full list, and the Haven't Replied tab
        // keeps only the "-" rows, in the same order.
        assertEquals(Arrays.asList("Karan Singh+", "Neha Shah+"), rows(a));
        tab(a, 2);
        assertEquals(Arrays.asList("Meera Iyer-", "Vikram Rao-", "Priya Nair-"), rows(a));

        waitFor(() -> ((BitmapDrawable) a.logoView.getDrawable()).getBitmap().getWidth() == 64);
        a.notificationBar.performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTabShowsEmptyView() {
        // User "2" with business "13" has no replied reviews, so that tab shows no rows and shows
        // its empty view.
        storeLogin("2", "13");
        ReviewActivity a = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        tab(a, 1);
        assertEquals(List.of(), rows(a));
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.no_notification).getVisibility());
    }

    @Test
    public void replyIsCheckedSentAndStored() {
        ReviewActivity a = open("12");
        assertEquals("Rahul Jain-", rows(a).get(0));
        row(a, 0).findViewById(R.id.reply_button).performClick();
        // " hello " is rejected with a toast, and the dialog stays open with the row unchanged.
        Dialog d = send(" hello ");
        assertEquals("Please Give Msg..", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertEquals("Rahul Jain-", rows(a).get(0));

        send("Sorry Rahul, we will check the bill.");
        waitFor(() -> "Thank You For Feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isShowing());
        // A successful reply closes the dialog, flips the row to replied, and puts it first in the
        // Replied tab.
        assertEquals("Rahul Jain+", rows(a).get(0));
        tab(a, 1);
        assertEquals(Arrays.asList("Rahul Jain+", "Sanjay Gupta+"), rows(a));
    }

    @Test
    public void failedOrRefusedReplyTellsUserAndLeavesRowUnreplied() throws Exception {
        ReviewActivity a = open("11");
        rows(a);
        row(a, 0).findViewById(R.id.reply_button).performClick();
        // With no backend answer the reply fails with the generic error toast, and the row stays
        // unreplied.
        answerNothing();
        send("Thank you for the feedback");
        waitFor(() -> a.getString(R.string.something_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Meera Iyer-", rows(a).get(0));
        // Every request is answered with "1~@~Replies are closed"; the part after the separator is
        // shown as a toast, and the dialog is left open.
        answerAll(200, "1~@~Replies are closed");
        row(a, 0).findViewById(R.id.reply_button).performClick();
        Dialog d = send("Thank you for the feedback");
        waitFor(() -> "Replies are closed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.isShowing());
        assertEquals("Meera Iyer-", rows(a).get(0));
    }

    @Test
    public void tappingRepliedListsReplies() {
        ReviewActivity a = open("11");
        assertEquals("Karan Singh+", rows(a).get(3));
        // Tapping the replied marker opens a dialog whose list is filled in the background.
        row(a, 3).findViewById(R.id.replied).performClick();
        RecyclerView replies = ShadowDialog.getLatestDialog().findViewById(R.id.reply_review);
        row(a, 0).findViewById(R.id.reply_button).performClick();
        send("Thank you for the feedback");
        // The please-wait toast shows as soon as a reply is sent, before any answer.
        assertEquals(a.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        waitFor(() -> replies.getChildCount() == 2);
        assertEquals("Meera Iyer-", rows(a).get(0));
        List<String> t = texts(replies);
        assertEquals("Sorry for the delay, Karan. We have added a second cook at lunch.", t.get(0));
        assertEquals("Your next sandwich is on us.", t.get(2));
        // The replies list gives text then time per reply, so indexes 0 and 2 are texts and 1 and
        // 3 are times; the string comparison checks that the first reply's time sorts before the
        // second's.
        assertTrue(t.get(1).compareTo(t.get(3)) < 0);
    }
}
