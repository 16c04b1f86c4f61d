package app.quran.api;

import c.a.b.p;

import com.my.ie.muslim.widget.common.quran.QuranAnnotationParser;

import f.d0.d_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Saves each key/value pair under "contents" through saveColor, then records the reply's
 * lastModifiedDate.
 */
final class QuranRulesListener<T> implements p.b_2<String> {

    final QuranAnnotationParser parser;

    QuranRulesListener(QuranAnnotationParser parser) {
        this.parser = parser;
    }

    @Override
    public final void a(String str) {
        try {
            // A null reply is ignored.
            if (str != null && !d_2.a((CharSequence) str)) {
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
                // The date is set only after every colour is saved. If any step throws, the
                // colours saved so far stay, but the old date is kept for the next fetchRules.
                this.parser.setLastModified(json.getLong("lastModifiedDate"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
