/*
 * Sends a GET request and hands the response body, as a String, to the caller's listener. Errors
 * go only to the debug log, together with the URL.
 */
package core.kit.app.service.data.net;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.my.ie.common.base.BaseApplication;

import app.common.LogHelper;

/**
 * Plain GET requests through the application's Volley queue.
 */
public class HttpFetcher {

    /**
     * The body reaches listener on the main thread; a failure is only logged.
     */
    public void get(final String url, Response.Listener<String> listener) {
        // On failure the listener is never called, so a caller waiting on it gets no signal at
        // all.
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // url is final so the error handler can capture it and name the request that
                // failed.
                LogHelper.Companion.getInstance().debug("HttpFetcher", url + ": " + error, error);
            }
        });
        BaseApplication.getInstance().addRequest(request);
    }
}
