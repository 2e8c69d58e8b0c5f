// Stand-in for the otptextview OtpTextView: four one-digit boxes read together as the OTP.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import otp.OtpBoxView;
import otp.OtpEventListener;

/**
 * Always builds four digit boxes, unlike the library's view, whose length comes from XML; each
 * edit moves focus to the first empty box, and once all are filled the listener gets their digits
 * joined.
 */
public class OtpTextView extends LinearLayout {
    public ArrayList<OtpBoxView> l = new ArrayList<>();
    private OtpEventListener listener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /** Moves on to the first empty box; with none left, tells the listener. */
            @Override
            public void afterTextChanged(Editable s) {
                for (OtpBoxView box : l) {
                    if (box.length() == 0) {
                        box.requestFocus();
                        return;
                    }
                }
                if (listener != null) {
                    listener.onOTPComplete(getOTP());
                }
            }
        };
        for (int i = 0; i < 4; i++) {
            OtpBoxView box = new OtpBoxView(context, null);
            box.addTextChangedListener(watcher);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(12, 0, 12, 0);
            addView(box, params);
            l.add(box);
        }
    }

    public void setOtpListener(OtpEventListener listener) {
        this.listener = listener;
    }

    public String getOTP() {
        StringBuilder otp = new StringBuilder();
        for (OtpBoxView box : l) {
            otp.append(box.getText());
        }
        return otp.toString();
    }
}
