/*
 * Handles a pick from a searchable list on the add-business screen. The chosen adapter item's text
 * goes into the category field when key is 0, or into the package field for any other key, and
 * then the search dialog is closed.
 */
package app.profile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import in.peldeto.wowreview.Activities.AddBusinessActivity;

public final class AddBusinessItemClickListener implements AdapterView.OnItemClickListener {
    public final ArrayAdapter id;
    public final AddBusinessActivity activity;
    public final int key;

    public AddBusinessItemClickListener(AddBusinessActivity addBusinessActivity, int i, ArrayAdapter arrayAdapter) {
        this.activity = addBusinessActivity;
        this.key = i;
        this.id = arrayAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        AddBusinessActivity addBusinessActivity = this.activity;
        (this.key == 0 ? addBusinessActivity.categoryView : addBusinessActivity.packageView).setText((CharSequence) this.id.getItem(i));
        this.activity.searchDialog.dismiss();
    }
}
