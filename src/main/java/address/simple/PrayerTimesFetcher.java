package address.simple;

import android.location.Location;

import app.common.AppConfig;
import app.http.PostRequest;
import app.reporting.PushReporter;
import app.util.JsonUtil;
import app.util.TimeUtil;

import c.a.b.p;
import c.a.b.u;

import com.my.ie.common.base.BaseApplication;
import com.my.ie.muslim.solat.home.entity.PrayTimesResult;

import f.z.d.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON POST requests for adzan resources and prayer times and queues them on the
 * application's request queue.
 */
public final class PrayerTimesFetcher extends PushReporter {
    public static final PrayTimesResult parseSolatResponse(PrayerTimesFetcher fetcher, String response) {
        return fetcher.toSolatInfo(response);
    }

    /**
     * Returns null only when the body is not valid JSON. Other JSON errors are rethrown unchecked.
     * The address is set only when an "address" object is present. The times list is always set,
     * and is empty when "solatTimesList" is absent.
     */
    private PrayTimesResult toSolatInfo(String str){
        try {
            PrayTimesResult solatInfo = new PrayTimesResult();
            JSONObject json;
            try{
                json = new JSONObject(str);
            }catch (Exception e){return null;}

            JsonUtil jUtil = JsonUtil.INSTANCE;
            jUtil.getString(json, "location");
            jUtil.getInt(json, "status");

            JSONObject address = jUtil.getJSONObject(json,"address");
            if(address!=null){
                // 8 leaves the fourth constructor argument at its default
                SimpleAddress javaAddress =
                  new SimpleAddress(
                    JsonUtil.INSTANCE.getString(address,"country"),JsonUtil.INSTANCE.getString(address,"state"),
                    JsonUtil.INSTANCE.getString(address,"zone"), false, 8, null
                  );
                solatInfo.address = javaAddress;
            }

            ArrayList arrPray = new ArrayList();
            JSONArray jsonArrPray = jUtil.getJSONArray(json,"solatTimesList");
            if(jsonArrPray!=null){
                // Each entry becomes one key-to-time map for one day. getJSONObject throws if an
                // entry is not an object.
                for(int i3 = 0; i3 < jsonArrPray.length(); i3++) {
                    JSONObject oneDayPrayTime = jsonArrPray.getJSONObject(i3);
                    HashMap map = new HashMap();
                    Iterator keys = oneDayPrayTime.keys();
                    i_2.a(keys, "keys");
                    while (keys.hasNext()) {
                        String k = (String)keys.next();
                        String v = oneDayPrayTime.getString(k);
                        // JSON null comes back from getString as the text "null", so such entries
                        // are left out of the map rather than stored as "null".
                        if ((v != null) && !i_2.a((Object) v, (Object) "null")) {
                            i_2.a(k, "k");
                            map.put(k, v);
                        }
                    }
                    arrPray.add(map);
                }
            }
            solatInfo.times = arrPray;
            return solatInfo;
        } catch (Throwable thrown) {
            // Lets a checked JSONException escape even though no throws clause declares it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The listener receives the raw response string and does no parsing.
     */
    public final void fetchAdzanResource(String lastModifiedDate, p.b_2<String> listener){
        try {
            i_2.b(lastModifiedDate, "lastModifiedDate");
            i_2.b(listener, "listener");

            String url = AppConfig.baseUrl + "resource/adzan";
            JSONObject params = buildDefaultDeviceInfo();
            params.put("lastModifiedDate", (String)lastModifiedDate);

            PostRequest customReq = new PostRequest(url, params.toString(), listener);
            BaseApplication.getInstance3().addRequest(customReq);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The coordinate is sent only when location is non-null. A null zone makes put remove the key,
     * so locName then has no "zone".
     */
    public final void fetchSolatTimes(
      String state, String zone, String country,
      Location location,
      p.b_2<PrayTimesResult> listener, p.a_2 errorListener
    ) throws JSONException {

        i_2.b(state, "state");
        i_2.b(country, "country");
        i_2.b(listener, "listener");

        String url =
          AppConfig.baseUrl + "solat/info";
        JSONObject params = buildDefaultDeviceInfo();

        if(location != null) {
            JSONObject coordinate = new JSONObject();
            // Latitude and longitude are sent as strings, not numbers.
            coordinate.put("lat", "" + location.getLatitude());
            coordinate.put("long", "" + location.getLongitude());
            params.put("coordinate", coordinate);
        }

        params.put("date", TimeUtil.getTodayDate());
        params.put("period", 1);
        params.put("country", country);

        JSONObject locName = new JSONObject();

        locName.put("state", (String)state);
        locName.put("zone", (String)zone);
        params.put("locName", locName);

        PostRequest customReq = new PostRequest(url, params.toString(), new p.b_2<String>() {
            @Override
            public final void a(String rsp) {
                i_2.a(rsp, "rsp");
                PrayTimesResult data = PrayerTimesFetcher.parseSolatResponse(PrayerTimesFetcher.this,rsp);

                // A body that is not JSON reaches errorListener as an error. With no
                // errorListener, the response is dropped.
                if(data!=null){
                    listener.a(data);
                } else if (errorListener != null) {
                    u error = new u("data is null");
                    errorListener.a(error);
                }
            }
        },errorListener);
        BaseApplication.getInstance3().addRequest(customReq);
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
