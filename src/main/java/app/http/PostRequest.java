/*
 * Sends a POST with the given params string as body and delivers the response body to the listener
 * as a String, without parsing it. The four-argument constructor wraps the error listener so each
 * failure is logged, when Logger.enabled is set, before being forwarded. The three-argument
 * constructor passes no error listener. parseNetworkResponse turns the body bytes into text using
 * the charset taken from the response headers.
 */
package app.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class PostRequest extends JsonRequest<String> {

    // When set, the body is not parsed; a 2xx status yields a null result.
    private boolean binaryMode = false;

    public PostRequest(String url,String params, Response.Listener<String> listener) {
        this(url, params, listener, null);
    }

    /**
     * The anonymous error listener captures url for its log lines. A null errorListener means
     * errors are only logged.
     */
    public PostRequest(final String url,String params,  Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, url, params, listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (Logger.enabled) {

                            Logger.log("HttpRequest", url + ":class:"
                                    + volleyError.getClass().getSimpleName());
                            Logger.log("HttpRequest", url + ":error: "
                                    + volleyError.getLocalizedMessage());
                        }

                        if(errorListener!=null)errorListener.onErrorResponse(volleyError);
                    }
                });

        if (Logger.enabled) {
            Logger.log("HttpRequest", url + ":method: POST");
            Logger.log("HttpRequest", url + ":request: " +params);
        }

        init();
    }

    private void init(){
          
    }

    @Override

    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        if(binaryMode){
            int statusCode = response.statusCode;
            if (statusCode >= 200 && statusCode <= 299) {
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }
            return null;
        }
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // The text is passed on as is, with the cache entry built from the response headers.
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // A charset name that cannot be used turns into a ParseError response instead of an
            // exception.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException je) {
            return Response.error(new ParseError(je));
        }
    }


    @Override
    public Map<String, String> getHeaders() {
    	// No extra headers are added; each call returns a fresh empty map.
    	return new HashMap<String, String>();
    }
}
