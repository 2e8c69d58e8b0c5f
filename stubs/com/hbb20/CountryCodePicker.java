// Stand-in for the hbb20 CountryCodePicker: a "+" and an entry field for the country code, "91" unless changed.
package com.hbb20;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A typed digit field prefilled with 91, unlike hbb20's picker, which chooses from a country list.
 */
public class CountryCodePicker extends LinearLayout {
    private final EditText code;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView plus = new TextView(context);
        plus.setText("+");
        addView(plus);
        code = new EditText(context);
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        code.setText("91");
        addView(code);
    }

    public String getSelectedCountryCode() {
        return code.getText().toString();
    }
}
