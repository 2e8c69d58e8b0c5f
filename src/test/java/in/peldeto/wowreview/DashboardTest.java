/*
 * Drives MainActivity against the class's backend. launch stores a login for a business and waits
 * until the dashboard shows. The tests then check the review counts, chart, site list, logo and
 * dates; switching business; editing a site link; failure paths; date picking; logout; and the
 * double back press.
 */
package in.peldeto.wowreview;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.PieDataSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.peldeto.wowreview.Activities.LoginActivity;
import in.peldeto.wowreview.Activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestBase {

    /**
     * Waiting for the main view keeps tests from reading counts before the dashboard reply has
     * been applied.
     */
    private static MainActivity launch(String busId) {
        storeLogin("1", busId);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> a.mainView.getVisibility() == View.VISIBLE);
        return a;
    }

    private static void tapRow(ViewGroup list, int row) {
        // Clicks the row's inner linear_business_item view rather than the row container itself.
        list.getChildAt(row).findViewById(R.id.linear_business_item).performClick();
    }

    /**
     * Order: total, positive, negative, read, unread, positive percent, negative percent.
     */
    private static List<String> counts(MainActivity a) {
        return List.of(a.totalReviewText.getText().toString(), a.positiveReviewsText.getText().toString(),
                a.negativeReviewsText.getText().toString(), a.readText.getText().toString(),
                a.unreadText.getText().toString(), a.positivePercentText.getText().toString(),
                a.negativePercentText.getText().toString());
    }

    @Test
    public void showsCountsChartSitesLogoAndToday() {
        MainActivity a = launch("11");
        // Five reviews with three positive give 3 / 5 = 60% and 2 / 5 = 40%, the same values as
        // the two pie slices.
        assertEquals(List.of("5", "3", "2", "3", "2", "60%", "40%"), counts(a));
        assertEquals(View.GONE, a.shimmerView.getVisibility());
        PieDataSet set = (PieDataSet) a.pieChart.getData().getDataSets().get(0);
        assertEquals(60f, set.getEntryForIndex(0).getValue(), 0);
        assertEquals(40f, set.getEntryForIndex(1).getValue(), 0);
        assertEquals(List.of("Google", "Facebook", "Justdial"), texts(a.companyReviewRecycler));
        // The logo arrives later, so the test waits until its bitmap is 64 pixels wide, which
        // shows the image from the server is in place.
        waitFor(() -> ((BitmapDrawable) a.logoView.getDrawable()).getBitmap().getWidth() == 64);
        assertEquals(MainActivity.todayDate(), a.fromDateText.getText().toString());
        assertEquals(MainActivity.todayDate(), a.toDateText.getText().toString());
    }

    @Test
    public void logsReadyEventWithoutPlayStoreFlows() {
        // Clears the recorded analytics events first, so the first event recorded belongs to this
        // launch.
        FirebaseAnalytics.getInstance(context()).a.events.clear();
        MainActivity a = launch("11");
        assertEquals("main_activity_ready", FirebaseAnalytics.getInstance(a).a.events.get(0).name);
        assertNull(a.reviewInfo);
        assertFalse(a.isFinishing());
    }

    @Test
    public void unknownUserOrBrokenReplyKeepsLoadingAndTellsUser() throws Exception {
        storeLogin("99", "11");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The backend does not know user 99; the test waits for the matching log line under the
        // tag TAG, then expects the generic error toast.
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.contains("Unknown user")));
        assertEquals(a.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A 200 reply whose body is not the expected data produces the same toast, while the
        // shimmer keeps showing and the dashboard stays hidden.
        answerAll(200, "Service down");
        a.loadDashboard();
        waitFor(() -> a.getString(R.string.something_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.shimmerView.getVisibility());
        assertNotEquals(View.VISIBLE, a.mainView.getVisibility());
        a.logoView.performClick();
        assertTrue(a.dialog.isShowing());
        // The business dialog still opens, but it lists nothing.
        assertEquals(0, ((ViewGroup) a.dialog.findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void choosingBusinessStoresItAndReloads() {
        MainActivity a = launch("11");
        a.logoView.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup list = d.findViewById(R.id.recycler_view);
        assertEquals(List.of("Green Leaf Cafe", "Sunrise Dental Clinic"), texts(list));
        tapRow(list, 1);
        // Tapping the second business stores its id, 12, and closes the dialog before the reload.
        assertEquals("12", a.prefs.getString("bus_id", null));
        assertFalse(d.isShowing());
        waitFor(() -> a.totalReviewText.getText().toString().equals("3"));
        // Three reviews with two positive: 2 / 3 rounds to 67% and 1 / 3 to 33%.
        assertEquals(List.of("3", "2", "1", "2", "1", "67%", "33%"), counts(a));
        waitFor(() -> a.companyReviewRecycler.getChildCount() == 3);
        assertEquals("106", a.reviewItems.get(2).id);
    }

    @Test
    public void setsReviewSiteLink() {
        MainActivity a = launch("11");
        tapRow(a.companyReviewRecycler, 0);
        Dialog d = a.dialog;
        assertTrue(d.isShowing());
        assertEquals("https://maps.example.com/place/green-leaf-cafe", a.linkInput.getText().toString());
        // A text that is not a link, padded with spaces, is refused with a toast, and the dialog
        // stays open.
        a.linkInput.setText("  abcde  ");
        a.confirmButton.performClick();
        assertEquals("Please Enter Valid Link.", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        RecyclerView.Adapter before = a.linkAdapter;
        a.linkInput.setText("https://g.example/cafe");
        a.confirmButton.performClick();
        waitFor(() -> "Update Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isShowing());
        // The adapter is replaced after a successful update, so reopening the first row shows the
        // stored link.
        waitFor(() -> a.linkAdapter != before);
        tapRow(a.companyReviewRecycler, 0);
        assertEquals("https://g.example/cafe", a.linkInput.getText().toString());
    }

    @Test
    public void failedOrRefusedLinkUpdateKeepsDialogAndAllowsRetry() throws Exception {
        MainActivity a = launch("11");
        tapRow(a.companyReviewRecycler, 2);
        assertEquals("", a.linkInput.getText().toString());
        a.linkInput.setText("https://jd.example/cafe");
        // Requests now go to a port with no listener, so the update fails; requestCount returning
        // to 0 marks the end of the request, and the progress dialog must be gone by then.
        answerNothing();
        a.confirmButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> a.requestCount == 0);
        assertFalse(progress.isShowing());
        restoreBackend();
        assertTrue(a.dialog.isShowing());
        // An id the backend does not know gets a refusal toast, while the link dialog stays open
        // for another try.
        a.selectedId = "999";
        a.confirmButton.performClick();
        waitFor(() -> "Unknown review site".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.dialog.isShowing());
    }

    @Test
    public void dateFieldsShowChosenDates() {
        MainActivity a = launch("11");
        a.fromDateLayout.performClick();
        assertTrue(a.datePicker.isShowing());
        // Month numbers in the callback start at 0, and the field shows day-month-year without
        // padding, so (2024, 0, 5) becomes 5-1-2024; setting one date leaves the other unchanged.
        shadowOf(a.datePicker).getOnDateSetListenerCallback().onDateSet(null, 2024, 0, 5);
        assertEquals("5-1-2024", a.fromDateText.getText().toString());
        assertEquals(MainActivity.todayDate(), a.toDateText.getText().toString());
        a.toDateLayout.performClick();
        assertTrue(a.datePicker.isShowing());
        shadowOf(a.datePicker).getOnDateSetListenerCallback().onDateSet(null, 2024, 11, 31);
        assertEquals("31-12-2024", a.toDateText.getText().toString());
        assertEquals("5-1-2024", a.fromDateText.getText().toString());
    }

    @Test
    public void logOutClearsLoginAndOpensLoginScreen() {
        MainActivity a = launch("11");
        a.logOutLayout.performClick();
        assertFalse(a.prefs.getBoolean("loggedin", true));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity a = launch("11");
        // lastBackPressTime is static, so it is reset to 0 to make the first press fall outside
        // the two-second window.
        MainActivity.lastBackPressTime = 0;
        a.onBackPressed();
        assertEquals(a.getString(R.string.press_back_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Moving the stored time back 2.5 s makes the second press too late, so it only warns
        // again and records a new time; moving that time back 1.5 s puts the third press inside
        // the window, and the activity finishes.
        MainActivity.lastBackPressTime -= 2500;
        a.onBackPressed();
        assertFalse(a.isFinishing());
        MainActivity.lastBackPressTime -= 1500;
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
