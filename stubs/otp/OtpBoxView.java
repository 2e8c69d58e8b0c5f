// Stand-in for the OTP view's box: one digit, coloured by its state (2 success, -1 error, else default).
package otp;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

public class OtpBoxView extends EditText {
    public OtpBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setGravity(Gravity.CENTER);
        setViewState(0);
    }

    public void setViewState(int state) {
        setBackgroundColor(state == 2 ? 0xFF4CAF50 : state == -1 ? 0xFFF44336 : 0xFFE0E0E0);
    }
}
