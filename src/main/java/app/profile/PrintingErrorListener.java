/*
 * Volley error listener that only prints the error's stack trace and changes no UI or request
 * state.
 */
package app.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PrintingErrorListener implements Response.ErrorListener {
    public PrintingErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        requestError.printStackTrace();
    }
}
