package app.quran.api;

import c.a.b.p;

import app.prefs.PrayPrefs;
import com.my.ie.muslim.widget.common.quran.QuranTheme;

import f.d0.d_2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Records the reply's lastModifiedDate and saves each theme object found under "contents".
 */
final class ThemesListener<T> implements p.b_2<String> {
    final PrayPrefs prefs;

    ThemesListener(PrayPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void a(String str) {
        try {
            if (str != null && !d_2.a((CharSequence) str)) {
                JSONObject json = new JSONObject(str);
                // A reply without lastModifiedDate is ignored entirely.
                if (json.has("lastModifiedDate")) {
                    long lastModifiedDate = json.getLong("lastModifiedDate");
                    // The date is stored before any theme is parsed. If one theme throws, the rest
                    // are skipped, but the new date is still sent next time.
                    this.prefs.setLastModifiedDateQuranThemes(lastModifiedDate);
                    JSONArray items = json.getJSONArray("contents");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        Intrinsics.checkExpressionValueIsNotNull(item, "array.getJSONObject(i++)");
                        QuranTheme theme = new QuranTheme(item);
                        theme.save();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
