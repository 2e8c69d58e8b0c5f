// Stand-in for the OTP view's listener: told when every box holds a digit.
package otp;

public interface OtpEventListener {
    default void onOTPComplete(String otp) {
    }
}
