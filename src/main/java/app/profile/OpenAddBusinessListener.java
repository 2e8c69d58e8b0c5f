/*
 * Opens the add-business screen when the attached view on the main screen is clicked, using a
 * plain intent with no extras.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import in.peldeto.wowreview.Activities.AddBusinessActivity;
import in.peldeto.wowreview.Activities.MainActivity;

public final class OpenAddBusinessListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenAddBusinessListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, AddBusinessActivity.class));
    }
}
