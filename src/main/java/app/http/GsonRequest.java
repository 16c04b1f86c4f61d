/*
 * Sends a POST whose body is the given params string and turns the response body into an object of
 * the given class with Gson. Both public constructors lead to the private one, which wraps the
 * caller's error listener so failures are logged when Logger.enabled is set and then forwarded. It
 * also logs the request. Volley later hands the response to parseNetworkResponse, which decodes
 * the bytes with the charset named in the headers and passes the text to getGson.
 */
package app.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends JsonRequest<T> {

	private final Class<T> clazz;

	// When set, the body is not parsed; a 2xx status yields a null result.
	private boolean binaryMode = false;

	/**
	 * The error listener may be null; errors are then only logged.
	 */
	private GsonRequest(Class<T> clazz,String url,String params,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url,params, listener,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						if (Logger.enabled) {

							Logger.log("HttpRequest", url + " :error-class:"
									+ volleyError.getClass().getSimpleName());
							Logger.log("HttpRequest", url + " :error-msg: "
									+ volleyError.getLocalizedMessage());
						}
						if (errorListener != null)
							errorListener.onErrorResponse(volleyError);
					}
				});
		this.clazz = clazz;
		if (Logger.enabled) {
			Logger.log("HttpRequest", url + " :method: POST");
			if (clazz != null)
				Logger.log("HttpRequest", url + " :class: POST" + clazz.getSimpleName());
			Logger.log("HttpRequest", url + " :url: " + url);
			Logger.log("HttpRequest", url + " :request: " + params);
		}

		init();
	}

	public GsonRequest(String url,Class<T> clazz,String params,
			Response.Listener<T> listener) {
		this(clazz, url,params, listener, null);
	}

	public GsonRequest(String url,Class<T> clazz,String params,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(clazz,url,params, listener, errorListener);
	}

	private void init() {

	}

	protected Gson getGson() {
		// Each call builds a new Gson; a subclass can override this to use another.
		return GsonFactory.createGson();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		if (binaryMode) {
			int statusCode = response.statusCode;
			if (statusCode >= 200 && statusCode <= 299)
				return Response.success(null,
						HttpHeaderParser.parseCacheHeaders(response));
			return null;
		}
		// A charset that cannot be used or malformed JSON becomes a ParseError response rather
		// than a thrown exception.
		try {
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			return Response.success(
					getGson().fromJson(json, clazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException je) {
			return Response.error(new ParseError(je));
		}
	}

	@Override
    public Map<String, String> getHeaders() {
    	// No extra headers are sent; each call returns a new empty map.
    	return new HashMap<String, String>(0);
    }
}
