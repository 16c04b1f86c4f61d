/*
 * Adds server URLs to PrayPrefs, each built by appending a path to AppConfig.baseUrl.
 */
package core.kit.app.base.prefs;

import android.content.Context;

import app.common.AppConfig;
import app.prefs.PrayPrefs;

/**
 * The app's general preferences plus the server addresses built from AppConfig.baseUrl.
 */
public class AppPreferences extends PrayPrefs {

    public AppPreferences(Context context) {
        super(context);
    }

    /**
     * The azan sound list: {"lastModifiedDate", "contents": [{"name", "url", "type"}]}.
     */
    public String getAzanListUrl() {
        // baseUrl is read on every call, so a change takes effect at once; it must end with a
        // slash, because none is added here.
        return AppConfig.baseUrl + "azan/list";
    }
}
