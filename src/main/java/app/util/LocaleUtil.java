/*
 * Derives a short language code ("ms", "id" or "en") from the device language, country and time
 * zone. It can also rewrite resource URLs to a mirror host, a branch that stays off while
 * useChinaMirror returns false.
 */
package app.util;

import java.util.Locale;
import java.util.TimeZone;

public class LocaleUtil {

    public static String getLocaleCode() {
        TimeZone tz = TimeZone.getDefault();
        String timezoneName = tz.getID();

        String localeCode;
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();

        // The Malay test runs first, so a device matching both rules, for example language "in" in
        // time zone Asia/Kuala_Lumpur, gets "ms".
        if ("ms".equals(language) || "MY".equals(country) || "Asia/Kuala_Lumpur".equals(timezoneName) || "Asia/Shanghai".equals(timezoneName)) {
            localeCode = "ms";
        } else if ("in".equals(language) || "ID".equals(country) || "Asia/Jakarta".equals(timezoneName) || "Asia/Jayapura".equals(timezoneName)) {
            localeCode = "id";
        } else {
            localeCode = "en";
        }
        return localeCode;
    }

    public static boolean useChinaMirror() {
        return false;
    }

    public static String fixResourceUrl(String url) {
        // A null URL becomes "" so callers can use the result without a null check.
        if (url == null) {
            return "";
        }
        // useChinaMirror returns false, so every non-null URL comes back unchanged.
        if (url.startsWith("http://res.prayer-app.example") && useChinaMirror()) {
            return url.replaceFirst("http://res", "http://res.chn");
        } else {
            return url;
        }
    }

}
