/*
 * Shared, stateless Volley error listener that discards every error. QuranApi.fetchPairs falls
 * back to it when the caller passes null.
 */
package app.quran.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorIgnoringListener implements Response.ErrorListener {
    public final static ErrorIgnoringListener INSTANCE = new ErrorIgnoringListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
