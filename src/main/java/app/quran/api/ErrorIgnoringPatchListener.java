/*
 * Shared, stateless Volley error listener that drops every error. QuranApi.fetchPairPatches uses
 * it when the caller passes no error listener.
 */
package app.quran.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorIgnoringPatchListener implements Response.ErrorListener {
    public final static ErrorIgnoringPatchListener INSTANCE = new ErrorIgnoringPatchListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
