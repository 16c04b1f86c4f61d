/*
 * Keeps server-provided resource URLs in the private "resources" SharedPreferences file and
 * refreshes them from the resource/base endpoint. fetchResourceUrls posts the stored
 * lastModifiedDate. Its listener writes the new date, the main base URL, an optional audios base
 * URL and the Quran reciters string through the setters below. Writes use apply, so they persist
 * asynchronously, and getPreferences exposes the same file for reading.
 */
package app.resource.api;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppConfig;
import app.http.PostRequest;
import app.reporting.PushReporter;

import com.android.volley.Response;

import com.my.ie.common.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ResourceConfig extends PushReporter {
    private final SharedPreferences preferences;

    public ResourceConfig(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.preferences = context.getSharedPreferences("resources",
                Context.MODE_PRIVATE);
    }

    public void setAudiosBaseUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.preferences.edit()
                .putString("base_url_audios", url)
                .apply();
    }

    public void setBaseUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.preferences.edit()
                .putString("base_url", url)
                .apply();
    }

    public final void fetchResourceUrls() {
        // Defaults to 0 when nothing is stored, which gives a body of {"lastModifiedDate":0}.
        long lastModifiedDate = this.preferences.getLong("lastModifiedDate", 0);
        String postData = "{\"lastModifiedDate\":" + lastModifiedDate + "}";
        PostRequest request = new PostRequest(AppConfig.baseUrl + "resource/base", postData, new Response.Listener<String>() {
            @Override
            public final void onResponse(String str) {
                try {
                    JSONObject json = new JSONObject(str);
                    // The new date is saved before contents is read. If a later lookup throws, the
                    // date is already updated while some URLs are left unwritten.
                    preferences.edit().putLong("lastModifiedDate", json.getLong("lastModifiedDate")).apply();
                    JSONObject contents = json.getJSONObject("contents");
                    String baseUrl = contents.getString("base_url");
                    setBaseUrl(baseUrl);
                    JSONObject audios = contents.getJSONObject("audios");
                    // audios must exist, but its base_url is optional. audios.quran.base.reciters
                    // is required, and if it is missing the exception is printed after the earlier
                    // values were saved.
                    if (audios.has("base_url")) {
                        baseUrl = audios.getString("base_url");
                        setAudiosBaseUrl(baseUrl);
                    }
                    JSONObject quran = audios.getJSONObject("quran").getJSONObject("base");
                    baseUrl = quran.getString("reciters");
                    setQuranSelections(baseUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        BaseApplication.getInstance().addRequest(request);
    }

    public void setQuranSelections(String json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        preferences.edit().putString("quran_selections", json).apply();
    }

    public final android.content.SharedPreferences getPreferences() {
        return preferences;
    }
}
