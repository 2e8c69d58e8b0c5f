/*
 * Drives AddBusinessActivity under Robolectric. The helpers fill the text fields after storing a
 * login, pick category and package through a searchable dialog, and return an image for the logo
 * pick. One test walks the whole form to the payment card and back; the other checks which missing
 * field is reported first.
 */
package in.peldeto.wowreview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import in.peldeto.wowreview.Activities.AddBusinessActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AddBusinessTest extends AppTestBase {

    /**
     * Opens the field's picker dialog, types the search text and waits until the filtered list
     * holds exactly one entry before choosing it; the dialog must then close and the field must
     * show the chosen text.
     */
    private static void choose(TextView field, String search, String item) {
        field.performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText(search);
        ListView list = d.findViewById(R.id.list_view);
        // Filtering can finish later than the typing, so the count is polled rather than read
        // once.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(item, list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertFalse(d.isShowing());
        assertEquals(item, field.getText().toString());
    }

    private static Intent tapLogo(AddBusinessActivity a) {
        a.imageSelectLayout.performClick();
        // Returns the pick intent so the caller can deliver a result that Robolectric pairs with
        // this request.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        return pick;
    }

    private static void pickLogo(AddBusinessActivity a) throws Exception {
        Intent pick = tapLogo(a);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the bytes of the image file on disk for this URI, so the
        // activity can decode the picked image.
        shadowOf(a.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(Files.readAllBytes(Paths.get("stubs/backend/images/cafe.png"))));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static AddBusinessActivity fill() {
        // Stores the login first, so it is already in place when the activity is created.
        storeLogin("1", "11");
        AddBusinessActivity a = Robolectric.buildActivity(AddBusinessActivity.class).setup().get();
        a.businessNameInput.setText("Blue Cafe");
        a.descriptionInput.setText("Coffee");
        a.locationInput.setText("Pune");
        a.emailInput.setText("blue@example.com");
        return a;
    }

    @Test
    public void choosesFieldsAndLogoThenProceedsToPaymentAndBack() throws Exception {
        AddBusinessActivity a = fill();
        choose(a.categoryView, "cl", "Clinic");
        choose(a.packageView, "prem", "Premium - 12 Months");
        a.findViewById(R.id.radioYes).performClick();
        assertEquals(View.VISIBLE, a.gstInput.getVisibility());
        a.findViewById(R.id.radioNo).performClick();
        assertEquals(View.GONE, a.gstInput.getVisibility());
        pickLogo(a);
        assertTrue(a.logoView.isShown());
        assertNotNull(a.logoView.getDrawable());
        assertEquals(View.GONE, a.logoErrorView.getVisibility());
        // stderr is swapped for a buffer so the test can wait until a Volley error is printed,
        // which marks the submit request as finished; the finally block restores the original
        // stream even after a timeout.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            a.proceedButton.performClick();
            waitFor(() -> log.toString().contains("com.android.volley.VolleyError"));
        } finally {
            System.setErr(err);
        }
        assertEquals(View.GONE, a.detailsCard.getVisibility());
        assertEquals(View.VISIBLE, a.linksCard.getVisibility());
        assertEquals("Select Payment Mode", a.detailsTitleView.getText().toString());
        // The first back press returns from the payment card to the details card; only the second
        // one finishes the activity.
        a.backButton.performClick();
        assertEquals(View.VISIBLE, a.detailsCard.getVisibility());
        assertEquals("Business Details", a.detailsTitleView.getText().toString());
        assertFalse(a.isFinishing());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void marksMissingFieldsAndNeedsALogo() {
        // Each submit reports only the first problem it finds, in this order: name, package,
        // email, then logo.
        AddBusinessActivity a = fill();
        a.businessNameInput.setText("");
        a.proceedButton.performClick();
        assertEquals("Enter Business Name", a.businessNameInput.getError().toString());
        a.businessNameInput.setText("Blue Cafe");
        a.proceedButton.performClick();
        assertEquals("Please Select Package", a.packageView.getError().toString());
        // Package and category are set directly here, without going through the picker dialogs.
        a.packageView.setText("Basic - 1 Month");
        a.categoryView.setText("Hotel");
        a.emailInput.setText("");
        a.proceedButton.performClick();
        assertEquals("Please Enter Your Email", a.emailInput.getError().toString());
        a.emailInput.setText("blue@example.com");
        // A cancelled pick shows a toast and leaves no logo, so the next submit flags the logo
        // error and stays on the details card.
        shadowOf(a).receiveResult(tapLogo(a), Activity.RESULT_CANCELED, null);
        assertEquals("You haven't picked Image", ShadowToast.getTextOfLatestToast());
        a.proceedButton.performClick();
        assertEquals("Please Select an Image", a.logoErrorView.getError().toString());
        assertEquals(View.VISIBLE, a.detailsCard.getVisibility());
    }
}
