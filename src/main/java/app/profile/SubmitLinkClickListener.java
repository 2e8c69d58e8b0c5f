/*
 * Submits the link typed on the main screen. Text longer than five characters after trimming
 * starts an UpdateLinkRequest on a new Volley queue, behind a blocking progress dialog. Shorter
 * text only shows a validation toast.
 */
package app.profile;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import in.peldeto.wowreview.Activities.MainActivity;
import in.peldeto.wowreview.R;

public final class SubmitLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SubmitLinkClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        String trim = this.activity.linkInput.getText().toString().trim();
        if (trim.length() > 5) {
            MainActivity mainActivity = this.activity;
            // requestCount works as an in-flight guard: a click while it is nonzero does nothing,
            // and both update listeners set it back to 0.
            if (mainActivity.requestCount == 0) {
                mainActivity.requestCount++;
                // The dialog is indeterminate and cannot be cancelled; the same instance goes to
                // both listeners so either outcome can dismiss it.
                ProgressDialog show = ProgressDialog.show(mainActivity, mainActivity.getResources().getString(R.string.please_wait), mainActivity.getResources().getString(R.string.please_wait), true, false);
                UpdateLinkRequest updateLinkRequest = new UpdateLinkRequest(mainActivity, new UpdateLinkResponseListener(mainActivity, show), new UpdateLinkErrorListener(mainActivity, show), trim);
                RequestQueue queue = Volley.newRequestQueue(mainActivity);
                queue.add(updateLinkRequest);
                queue.addRequestFinishedListener(new RequestStartListener(queue));
            }
            return;
        }
        Toast.makeText(this.activity, "Please Enter Valid Link.", Toast.LENGTH_SHORT).show();
    }
}
