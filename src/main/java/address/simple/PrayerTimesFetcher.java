/*
 * Builds JSON POST bodies and queues them on the application's request queue: one asks the
 * configured base URL for adzan resources changed since a given date, the other for today's prayer
 * times at a place. Both bodies start from the inherited buildDefaultDeviceInfo. For the times
 * request, the raw reply string is parsed into a PrayTimesResult holding an optional address and a
 * list of key/value maps. The result then goes to the caller's listener, or becomes a VolleyError
 * when parsing yields null. Checked exceptions are rethrown unchecked through sneakyThrow.
 */
package address.simple;

import android.location.Location;

import app.common.AppConfig;
import app.http.PostRequest;
import app.reporting.PushReporter;
import app.util.JsonUtil;
import app.util.TimeUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.my.ie.common.base.BaseApplication;
import com.my.ie.muslim.solat.home.entity.PrayTimesResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrayerTimesFetcher extends PushReporter {
    /**
     * Static bridge that lets the anonymous listener in fetchSolatTimes reach the private parser;
     * returns null when the reply is not a JSON object.
     */
    public static final PrayTimesResult parseSolatResponse(PrayerTimesFetcher fetcher, String response) {
        return fetcher.toSolatInfo(response);
    }

    /**
     * Returns null only when the whole string fails to parse as JSON; later failures, such as a
     * solatTimesList element that is not an object, are rethrown unchecked instead of turning into
     * null.
     */
    private PrayTimesResult toSolatInfo(String str){
        try {
            PrayTimesResult solatInfo = new PrayTimesResult();
            JSONObject json;
            try{
                json = new JSONObject(str);
            }catch (Exception e){return null;}

            JsonUtil.JsonSafe jUtil = JsonUtil.instance;
            jUtil.optString(json, "location");
            jUtil.optInt(json, "status");

            // When the reply has no "address" object, solatInfo.address is left unassigned.
            JSONObject address = jUtil.optJSONObject(json,"address");
            if(address!=null){
                SimpleAddress javaAddress =
                  new SimpleAddress(
                    JsonUtil.instance.optString(address,"country"),JsonUtil.instance.optString(address,"state"),
                    JsonUtil.instance.optString(address,"zone"), false
                  );
                solatInfo.address = javaAddress;
            }

            ArrayList arrPray = new ArrayList();
            JSONArray jsonArrPray = jUtil.optJSONArray(json,"solatTimesList");
            if(jsonArrPray!=null){
                // Each array element becomes one map, kept in array order; an element
                // {"subuh":"05:50","isyak":null} yields {subuh=05:50}, because org.json's
                // getString turns a JSON null into the text "null", which the check below drops.
                for(int i = 0; i < jsonArrPray.length(); i++) {
                    JSONObject oneDayPrayTime = jsonArrPray.getJSONObject(i);
                    HashMap map = new HashMap();
                    Iterator keys = oneDayPrayTime.keys();
                    Intrinsics.checkExpressionValueIsNotNull(keys, "keys");
                    while (keys.hasNext()) {
                        String k = (String)keys.next();
                        String v = oneDayPrayTime.getString(k);
                        if ((v != null) && !Intrinsics.areEqual(v, "null")) {
                            Intrinsics.checkExpressionValueIsNotNull(k, "k");
                            map.put(k, v);
                        }
                    }
                    arrPray.add(map);
                }
            }
            // Assigned even when solatTimesList is missing, so callers then get an empty list.
            solatInfo.times = arrPray;
            return solatInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void fetchAdzanResource(String lastModifiedDate, Response.Listener<String> listener){
        try {
            Intrinsics.checkParameterIsNotNull(lastModifiedDate, "lastModifiedDate");
            Intrinsics.checkParameterIsNotNull(listener, "listener");

            // The listener receives the raw response string without any parsing, and this call
            // passes no error listener to PostRequest.
            String url = AppConfig.baseUrl + "resource/adzan";
            JSONObject params = buildDefaultDeviceInfo();
            params.put("lastModifiedDate", lastModifiedDate);

            PostRequest customReq = new PostRequest(url, params.toString(), listener);
            BaseApplication.getInstance().addRequest(customReq);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void fetchSolatTimes(
      String state, String zone, String country,
      Location location,
      Response.Listener<PrayTimesResult> listener, Response.ErrorListener errorListener
    ) throws JSONException {

        // state, country and listener are required; zone, location and errorListener may be null,
        // and org.json drops the "zone" key from locName when zone is null.
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(listener, "listener");

        String url =
          AppConfig.baseUrl + "solat/info";
        JSONObject params = buildDefaultDeviceInfo();

        // Coordinates are sent as strings built by concatenation, so a latitude of 3.139 goes out
        // as "3.139"; without a location only country and locName describe the place.
        if(location != null) {
            JSONObject coordinate = new JSONObject();
            coordinate.put("lat", "" + location.getLatitude());
            coordinate.put("long", "" + location.getLongitude());
            params.put("coordinate", coordinate);
        }

        params.put("date", TimeUtil.getTodayDate());
        params.put("period", 1);
        params.put("country", country);

        JSONObject locName = new JSONObject();

        locName.put("state", state);
        locName.put("zone", zone);
        params.put("locName", locName);

        PostRequest customReq = new PostRequest(url, params.toString(), new Response.Listener<String>() {
            @Override
            public final void onResponse(String rsp) {
                Intrinsics.checkExpressionValueIsNotNull(rsp, "rsp");
                PrayTimesResult data = PrayerTimesFetcher.parseSolatResponse(PrayerTimesFetcher.this,rsp);

                // Parsed data goes to listener; a null result goes to errorListener when one was
                // given, and is otherwise dropped without any callback.
                if(data!=null){
                    listener.onResponse(data);
                } else if (errorListener != null) {
                    VolleyError error = new VolleyError("data is null");
                    errorListener.onErrorResponse(error);
                }
            }
        },errorListener);
        BaseApplication.getInstance().addRequest(customReq);
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}
