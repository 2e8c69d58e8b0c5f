/*
 * Handles failed Volley requests by printing the error's stack trace; the user sees nothing.
 */
package in.peldeto.wowreview.Activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogger implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
