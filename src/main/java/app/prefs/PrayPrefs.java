/*
 * Wraps a Tray preference module named "general" with typed getters and setters for the app's
 * settings. These cover language, theme, prayer method and adjustment, address and coordinates,
 * Quran reading position, azan play count, ad timestamps and one-shot flags. Several keys exist
 * twice, one copy for automatic and one for manual location mode, and isAuto() picks the copy at
 * each call. Switching the mode therefore changes what state, zone, country, method and location
 * return. onCreate copies every key from the platform SharedPreferences file of the same name into
 * this module.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import app.common.LogHelper;
import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.SharedPreferencesImport;

public class PrayPrefs extends TrayPreferences {

    public static class LanguageCodes {
        /**
         * Indexed by the stored "lang" value through getLangCode, so valid indexes are 0 to 6; for
         * example, 4 gives "ur".
         */
        public static final String[] codes = new String[]{"en", "ms", "id", "hi", "ur", "ar-jal", "ar-muy"};
    }

    public PrayPrefs(Context context) {
        // The module name "general" matches the SharedPreferences file that onCreate imports from.
        super(context, "general", 1);
    }

    public String getLastReadQuran() {
        return getString("last_read_quran", "");
    }

    /**
     * With nothing stored this returns 1, so callers always see a verse number of at least 1.
     */
    public int getLastReadVerse() {
        // value is 0 based internally, +1 when read
        return getInt("last_read_verse", 0) + 1;
    }

    public long getLastReadVerseMs() {
        return getLong("last_read_verse_ms", 0L);
    }

    public int getLoopTime() {
        // Defaults to 1, so the first cycleLoopTime call stores and returns 2.
        return getInt("loopTime", 1);
    }

    public String getMethod() {
        // Uses the current mode, falling back to the other mode's method as getMethodFor
        // describes.
        return getMethodFor(isAuto());
    }

    public String getQuranThemeUrl() {
        return getString("quranThemeUrl", "");
    }

    public float getTextSizeChange() {
        return getFloat("text_size_change", 1.0f);
    }

    public int getTheme() {
        return getInt("theme", 0);
    }

    public boolean isAddressLocated() {
        return getBoolean("addressLocated", false);
    }

    public boolean isFirstTime() {
        return getBoolean("firstTime", true);
    }

    /**
     * Returns the flag as it was before the call, so the first call returns false and sets it, and
     * every later call returns true.
     */
    public boolean checkAndMarkJumpNotified() {
        boolean notified = getBoolean("isJumpToLastReadNotified", false);
        if (!notified) {
            put("isJumpToLastReadNotified", true);
        }
        return notified;
    }

    public boolean isMainActivityAlive() {
        return getBoolean("mainActivityAlive", false);
    }

    public boolean isNewsHubEnabled() {
        return getBoolean("news_hub_enabled", true);
    }

    public boolean isNotificationEnabled() {
        return getBoolean("isNotificationEnabled", false);
    }

    public boolean isJumpToLastRead() {
        return getBoolean("jumpToLastRead", true);
    }

    public boolean isAnnotation() {
        return getBoolean("annotation", true);
    }

    public boolean isNeedGuideOnQuran() {
        return getBoolean("needGuideOnQuran", true);
    }

    public void resetAzanPlayCount() {
        clearAzanPlayCount();
    }

    public void incrementAzanPlayCount() {
        // An absent count reads as 0, so the first increment stores 1.
        put("azanNotificationPlayCount", getAzanPlayCount() + 1);
    }

    public void markLastReadVerseNow() {
        put("last_read_verse_ms", System.currentTimeMillis());
    }

    /**
     * The key is "country" followed by "true" or "false", matching setCountry. If that key is
     * absent, the plain "country" key is used, then "".
     */
    public String getCountryFor(boolean auto) {
        return getString("country" + auto, getString("country", ""));
    }

    public void setBrightChange(float value) {
        put("bright_change", value);
    }

    public void setInAppLastDisplayedInterstitial(long value) {
        put("in_app_last_displayed_interstitial", value);
    }

    public void saveLocation(Location location, boolean manual) {
        // Coordinates are stored as strings via concatenation with "". Manual picks go to
        // lat_manual/lng_manual and automatic ones to lat/lng, and getLocation parses them back.
        put("lat" + (manual ? "_manual" : ""), location.getLatitude() + "");
        put("lng" + (manual ? "_manual" : ""), location.getLongitude() + "");
    }

    public String getMethodFor(boolean auto) {
        // Tries the current mode's key first, then the other mode's. For example, with auto true,
        // an empty "method_auto" falls back to "method". The result is "" only when both are
        // empty.
        String method = getString("method" + (auto ? "_auto" : ""), "");
        if (method.equals("")) {
            method = getString("method" + (auto ? "" : "_auto"), "");
        }
        return method;
    }

    public void setTextSizeChange(float value) {
        put("text_size_change", value);
    }

    @Override
    protected void onCreate(int version) {
        super.onCreate(version);

        // import every key of the old "general" SharedPreferences
        SharedPreferences preferences = getContext().getSharedPreferences("general", Context.MODE_PRIVATE);
        // Each key is imported under the same name, so existing values keep their keys after the
        // move to Tray.
        for (String key : preferences.getAll().keySet()) {
            migrate(new SharedPreferencesImport(getContext(), "general", key, key));
        }
    }

    public void setLastDisplayedXad(long displayedXad) {
        put("last_displayed_xad", displayedXad);
    }

    /**
     * Each sura has its own key, for example "last_read_verse:2". An absent key gives 1, and a
     * stored 6 gives 7.
     */
    public int getLastReadVerseFor(int suraNumber) {
        // value is 0 based internally, +1 when read
        return getInt("last_read_verse:" + suraNumber, 0) + 1;
    }

    public void setLastReadVerseFor(int suraNumber, int verseNumber) {
        put("last_read_verse:" + suraNumber, verseNumber);
    }

    public void setLastModifiedDateQuranPatch(long lastModifiedDate) {
        put("lastModifiedDateQuranPatch", lastModifiedDate);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void setAddress(String state, String zone) {
        // The suffix is fixed by the mode at write time, and getState/getZone apply the same rule
        // on read. A later mode switch therefore reads the other pair.
        String suffix = isAuto() ? "_auto" : "";

        LogHelper.Companion.getInstance().debug("PrayTime", "setAddress: " + state + ", " + zone + "," + suffix, null);

        put("state" + suffix, state);
        put("zone" + suffix, zone);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void setJumpToLastRead(boolean newValue) {
        put("jumpToLastRead", newValue);
    }

    public void setLastModifiedDateQuranThemes(long modifiedDate) {
        put("last_modified_date_quran_themes", modifiedDate);
    }

    public void setAnnotation(boolean newValue) {
        put("annotation", newValue);
    }

    public boolean isPushEnabled(int type) {
        // One flag per push type, keyed "push_enabled" plus the type number; every type is on
        // until set otherwise.
        return getBoolean("push_enabled" + type, true);
    }

    public void setAdjustment(int adjustment) {
        put("adjustment", adjustment);
    }

    public void setNeedGuideOnQuran(boolean needed) {
        put("needGuideOnQuran", needed);
    }

    public int cycleLoopTime() {
        // Cycles through 0 to 3 and wraps: 1 becomes 2, then 3, then 0, then 1.
        int loopTime = (getLoopTime() + 1) % 4;
        put("loopTime", loopTime);
        return loopTime;
    }

    /**
     * 0 = en
     * 1 = ms
     * 2 = id
     * 3 = hi
     *
     * @param newLang index of the language code
     */
    public void setLang(int newLang) {
        getLangCode();
        put("lang", newLang);
    }

    public void setAddressLocated(boolean addressLocated) {
        put("addressLocated", addressLocated);
    }

    public void clearAzanPlayCount() {
        put("azanNotificationPlayCount", 0);
    }

    public void setLastReadVerse(int verseNumber) {
        put("last_read_verse", verseNumber);
    }

    public void setAuto(boolean newAuto) {
        put("auto", newAuto);
    }

    public boolean consumeFirstTime(String idText) {
        // A flag for each id. It returns true exactly once per id and false on every later call.
        boolean firstTime = getBoolean("firstTime-" + idText, true);
        if (firstTime) {
            put("firstTime-" + idText, false);
        }
        return firstTime;
    }

    public void setTheme(int theme) {
        put("theme", theme);
    }

    public void setCountry(String country) {
        // Writes "countrytrue" or "countryfalse" according to the current mode, the keys
        // getCountryFor reads.
        put("country" + isAuto(), country);
    }

    public void setNotificationEnabled(boolean enabled) {
        putBoolean("isNotificationEnabled", enabled);
    }

    public boolean isAuto() {
        // Automatic location mode is the default until setAuto(false) is stored.
        return getBoolean("auto", true);
    }

    public int getAzanPlayCount() {
        return getInt("azanNotificationPlayCount", 0);
    }

    public void markVersionUpdated(int version) {
        // One marker key per version number, for example "vUpdateExcuted12".
        put("vUpdateExcuted" + version, true);
    }

    public void setInAppLastDisplayedInterstitialLocation(String location) {
        put("in_app_last_displayed_interstitial_location", location);
    }

    public float getBrightChange() {
        return getFloat("bright_change", 0.0f);
    }

    public void setLastModifiedDateAzan(String lastModifiedDate) {
        put("last_modified_date_azan", lastModifiedDate);
    }

    public String getCountry() {
        return getCountryFor(isAuto());
    }

    public void setLastModifiedDateJuz(String lastModifiedDate) {
        put("last_modified_date_juz", lastModifiedDate);
    }

    public int getEffectiveAdjustment() {
        // The stored value is offset by 2, so the default 2 means no adjustment. A stored 0 gives
        // -2 and a stored 4 gives +2.
        return getAdjustment() - 2;
    }

    public void setLastModifiedDateQuranTitle(String lastModifiedDate) {
        put("last_modified_date_quran_title", lastModifiedDate);
    }

    public int getAdjustment() {
        return getInt("adjustment", 2);
    }

    public void setLastReadJuz(String juzAndPage) {
        put("last_read_juz", juzAndPage);
    }

    public long getInAppLastDisplayedInterstitial() {
        return getLong("in_app_last_displayed_interstitial", 0L);
    }

    public void setLastReadQuran(String suraOrSuras) {
        put("last_read_quran", suraOrSuras);
    }

    public String getInAppLastDisplayedInterstitialLocation() {
        // Returns "Unknown" rather than "" when no interstitial location has been recorded.
        return getString("in_app_last_displayed_interstitial_location", "Unknown");
    }

    public void setQuranThemeUrl(String quranThemeUrl) {
        put("quranThemeUrl", quranThemeUrl);
    }

    public int getLang() {
        return getInt("lang", 0);
    }

    public String getLangCode() {
        // Maps the stored index to a code, for example 1 to "ms". An index outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
        return LanguageCodes.codes[getLang()];
    }

    public long getLastDisplayedXad() {
        return getLong("last_displayed_xad", 0L);
    }

    public Location getLocation() {
        String lat, lng;
        boolean autoLocation = isAuto();

        // This returns null when neither latitude key holds text, and below when the current
        // mode's latitude is empty.
        if (getString("lat", "").isEmpty() && getString("lat_manual", "").isEmpty()) {
            return null;
        }
        lat = getString("lat", "");
        lng = getString("lng", "");
        if (!autoLocation) {
            // In manual mode a missing manual coordinate falls back to the automatic one just
            // read. For example, an absent lat_manual with lat "3.1" yields 3.1.
            lat = getString("lat_manual", lat);
            lng = getString("lng_manual", lng);
        }
        // The current mode's coordinates may still be unsaved, e.g. auto mode after only a manual
        // pick; no location is known then.
        if (lat.isEmpty()) {
            return null;
        }
        Location selectedLocation = new Location("");
        selectedLocation.setLatitude(BasePreferences.parseDouble(lat));
        selectedLocation.setLongitude(BasePreferences.parseDouble(lng));
        return selectedLocation;
    }

    public String getState() {
        boolean auto = isAuto();
        // Reads the same suffixed key that setAddress writes for the current mode, and logs the
        // value with the mode.
        String value = getString("state" + (auto ? "_auto" : ""), "");

        LogHelper.Companion.getInstance().debug("PrayTime", "state: " + value + "," + auto, null);

        return value;
    }

    public String getZone() {
        boolean auto = isAuto();

        // Reads the same suffixed key that setAddress writes for the current mode, and logs it.
        String value = getString("zone" + (auto ? "_auto" : ""), "");

        LogHelper.Companion.getInstance().debug("PrayTime", "zone: " + value + "," + auto, null);

        return value;
    }

    public String getLastModifiedDateAzan() {
        return getString("last_modified_date_azan", "");
    }

    public String getLastModifiedDateJuz() {
        return getString("last_modified_date_juz", "");
    }

    public long getLastModifiedDateQuranPatch() {
        return getLong("lastModifiedDateQuranPatch", 0L);
    }

    public Long getLastModifiedDateQuranThemes() {
        // Boxes the stored long, which defaults to 0 when absent.
        return Long.valueOf(getLong("last_modified_date_quran_themes", 0L));
    }

    public String getLastModifiedDateQuranTitle() {
        return getString("last_modified_date_quran_title", "");
    }

    // Analytics of the prayer-time fetch (PrayTimeTracker): the first success, and later ones.
    public void reportFirstPrayTime() {
        trackEvent("first_pray_time_get");
    }

    public void trackEvent(String eventName) {
        // Logs a single int parameter "count" of 1 under the given event name. A new logger is
        // created from the factory on each call.
        app.analytics.EventLogger.factory.create(getContext()).logInt(eventName, "count", 1);
    }
}
