/*
 * Narrows an ArrayAdapter's list as the user types by passing the current text to the adapter's
 * filter on every change; the before and after callbacks do nothing.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

public final class FilterTextWatcher implements TextWatcher {
    public final ArrayAdapter id;

    public FilterTextWatcher(ArrayAdapter arrayAdapter) {
        this.id = arrayAdapter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.id.getFilter().filter(charSequence);
    }
}
