/*
 * Writes a date chosen in a picker into one of the main screen's two date fields, as
 * day-month-year without zero padding.
 */
package app.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import in.peldeto.wowreview.Activities.MainActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final MainActivity activity;
    public final int inner;

    public DateSetListener(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.inner = i;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The month arrives 0-based, hence the +1: day 5, month 2, year y becomes "5-3-y".
        String str = String.valueOf(i3) + "-" + String.valueOf(i2 + 1) + "-" + String.valueOf(i);
        // An inner value of 1 fills the from field; any other value fills the to field.
        if (this.inner == 1) {
            this.activity.fromDateText.setText(str);
        } else {
            this.activity.toDateText.setText(str);
        }
    }
}
