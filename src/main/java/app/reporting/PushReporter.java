/*
 * Builds reporting data from local storage and device settings. recordPushReport appends a
 * timestamped entry for a push message to a per-day JSON array in the push_reports store, and
 * buildDeviceInfo adds timezone, app version, language and country fields to a JSON object. JSON
 * errors in either path are rethrown unchecked through sneakyThrow.
 */
package app.reporting;

import app.util.DebugFlags;
import app.util.LocaleUtil;

import com.my.ie.common.base.BaseApplication;

import net.grandcentrix.tray.TrayPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushReporter {
    private final TrayPreferences commonStorage = new TrayPreferences(BaseApplication.getInstance(), "common_storage", 1);
    // Opened along with the other stores but not read by this class
    private final TrayPreferences deviceStorage = new TrayPreferences(BaseApplication.getInstance(), "device_storage", 1);
    private final TrayPreferences
            pushReportStorage =
            new TrayPreferences(BaseApplication.getInstance(), "push_reports", 1);

    public final void recordPushReport(String msgId) {
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        try {
            String dateString = getDateString();
            // Entries are keyed by the eight-digit local date from getDateString, so each day gets
            // its own array; a day with nothing stored yet starts from the empty array "[]".
            JSONArray pushReports = new JSONArray(pushReportStorage.getString(dateString, "[]"));
            JSONObject json = new JSONObject();
            json.put("msgId", msgId);
            json.put("action", 1);
            json.put("date", System.currentTimeMillis());

            pushReports.put(json);
            // The whole array is serialized again and written back under the same key, replacing
            // that day's previous string.
            pushReportStorage.put(dateString, pushReports.toString());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public JSONObject buildDefaultDeviceInfo() {
        return buildDeviceInfo("");
    }

    public JSONObject buildDeviceInfo(String json) {
        JSONObject deviceInfo;
        Intrinsics.checkParameterIsNotNull(json, "json");
        try {
            // An empty string starts a fresh object. Any other text must parse as a JSON object,
            // and any keys it already has with the names below are overwritten.
            if (json.length() == 0) {
                deviceInfo = new JSONObject();
            } else {
                deviceInfo = new JSONObject(json);
            }

            Locale locale = Locale.getDefault();

            deviceInfo.put("timezone", TimeZone.getDefault().getID());
            deviceInfo.put("app_version_", DebugFlags.getVersionCode());
            deviceInfo.put("app_version_name_", DebugFlags.getVersionName());
            deviceInfo.put("app_device_", "Android");
            deviceInfo.put("lang", getLanguage());
            deviceInfo.put("sys_lang_", currentLanguage());
            deviceInfo.put("sys_country_", locale.getCountry());
            deviceInfo.put("app_name_", DebugFlags.getAppName());
            return deviceInfo;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final long getSessionId() {
        // Returns 0 when no sid has been stored.
        return commonStorage.getLong("sid", 0L);
    }

    public final String getLanguage() {
        String localeCode = LocaleUtil.getLocaleCode();
        Intrinsics.checkExpressionValueIsNotNull(localeCode, "IEUtils.getLanguage()");
        return localeCode;
    }

    private String currentLanguage() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        // Java's Locale reports Indonesian with the legacy code in, so it is mapped to id; other
        // codes pass through unchanged.
        return Intrinsics.areEqual("in", language) ? "id" : language;
    }

    public final String getDateString() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; the date itself
        // follows the default time zone.
        String format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        Intrinsics.checkExpressionValueIsNotNull(format, "SimpleDateFormat(\"yyyyMM…e.ENGLISH).format(Date())");
        return format;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), so the
        // compiler sees the catch branch end.
        throw (T) thrown;
    }
}
