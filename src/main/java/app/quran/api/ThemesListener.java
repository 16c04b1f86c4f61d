package app.quran.api;

import com.android.volley.Response;

import app.prefs.PrayPrefs;
import com.my.ie.muslim.widget.common.quran.QuranTheme;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Records the reply's lastModifiedDate and saves each theme object found under "contents".
 */
final class ThemesListener<T> implements Response.Listener<String> {
    final PrayPrefs prefs;

    ThemesListener(PrayPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void onResponse(String str) {
        try {
            if (str != null && !StringsKt.isBlank((CharSequence) str)) {
                JSONObject json = new JSONObject(str);
                // A reply without lastModifiedDate is ignored entirely.
                if (json.has("lastModifiedDate")) {
                    long lastModifiedDate = json.getLong("lastModifiedDate");
                    JSONArray items = json.getJSONArray("contents");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        Intrinsics.checkExpressionValueIsNotNull(item, "array.getJSONObject(i++)");
                        QuranTheme theme = new QuranTheme(item);
                        theme.save();
                    }
                    // The date is stored only once every theme is saved. If one theme throws, the
                    // rest are skipped and the old date is sent again, so they come once more.
                    this.prefs.setLastModifiedDateQuranThemes(lastModifiedDate);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
