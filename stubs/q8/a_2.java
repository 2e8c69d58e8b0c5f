// Stand-in for the app's toast helper: a toast of the message (b error, c warning, d success).
package q8;

import android.content.Context;
import android.widget.Toast;

public class a_2 {
    public static Toast b(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }

    public static Toast c(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }

    public static Toast d(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
