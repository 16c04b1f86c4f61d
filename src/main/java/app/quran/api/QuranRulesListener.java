/*
 * Stores annotation color rules from the server's reply. Each key of the contents object is saved
 * through the shared QuranAnnotationParser as saveColor(key, value), and then the reply's
 * lastModifiedDate is recorded for the next fetchRules. A null or blank reply changes nothing, and
 * any parse error is printed and stops processing.
 */
package app.quran.api;

import com.android.volley.Response;

import com.my.ie.muslim.widget.common.quran.QuranAnnotationParser;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.json.JSONObject;

final class QuranRulesListener<T> implements Response.Listener<String> {

    final QuranAnnotationParser parser;

    QuranRulesListener(QuranAnnotationParser parser) {
        this.parser = parser;
    }

    @Override
    public final void onResponse(String str) {
        try {
            if (str != null && !StringsKt.isBlank((CharSequence) str)) {
                JSONObject json = new JSONObject(str);
                JSONObject json2 = json.getJSONObject("contents");
                Iterator iterator = json2.keys();
                while (iterator.hasNext()) {
                    String next = (String) iterator.next();
                    QuranAnnotationParser quranAnnotationParser = this.parser;
                    Intrinsics.checkExpressionValueIsNotNull(next, "key");
                    String string = json2.getString(next);
                    Intrinsics.checkExpressionValueIsNotNull(string, "json.getString(key)");
                    quranAnnotationParser.saveColor(next, string);
                }
                // The date is set only after every color is saved. A failure partway keeps colors
                // already written but leaves the old date, so the next fetch sends the old date
                // again.
                this.parser.setLastModified(json.getLong("lastModifiedDate"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
