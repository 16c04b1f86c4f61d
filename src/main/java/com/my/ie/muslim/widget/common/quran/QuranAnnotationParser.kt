/*
 * Turns a QuranItem's Arabic text into styled Spanned text for display. When the build flag is on,
 * each annotation range is wrapped in a font tag whose color comes from a private preferences file
 * read at construction, and the result is cached per item. Otherwise a TajweedHighlighter colors
 * the text. saveColor writes colors into the same preferences store, which also holds the
 * timestamp read by lastModified and written by setLastModified.
 */
package com.my.ie.muslim.widget.common.quran

import android.content.Context
import android.content.SharedPreferences
import android.text.Html
import android.text.Spanned
import android.util.Log
import app.common.BuildFlags
import com.my.ie.muslim.widget.common.quran.tajweed.TajweedHighlighter
import com.my.ie.muslim.widget.quran.entity.QuranItem

class QuranAnnotationParser(context: Context){
    private val tag = "QuranAnotationParser"
    private val prefs: SharedPreferences = context.getSharedPreferences("annotation", Context.MODE_PRIVATE)
    private val annotations: Map<String, *>
    /**
     * Keyed by QuranItem, so hits depend on its equality; entries are never removed.
     */
    private val spannedCache = HashMap<QuranItem, Spanned>()

    init {
        annotations = prefs.all
        var k: String?
        for (key in annotations.keys) {
            k = key
            Log.d(tag, k + ", " + annotations[k])
        }
    }

    val lastModified: Long
        get() = prefs.getLong("lastmodifiedrules", 0)

    @Suppress("DEPRECATION")
    fun toSpanned(quran: QuranItem): Spanned {
        return if (BuildFlags.instance.isEnabled()) {
            val cached = spannedCache[quran]
            if (cached != null) {
                return cached
            }

            val builder = ArrayList<String>()
            // Annotations are walked from last to first, each cutting the text between its end and
            // previousEnd, so they are assumed to be ordered by start and not to overlap. For
            // example, with length 10 and one annotation 2..5, the pieces are 5..10, tagged 2..5,
            // then 0..2, and reversing restores the order.
            var previousEnd = quran.arabicText.length
            quran.annotations?.let { annotations ->
                for (i in annotations.indices.reversed()) {
                    val a = annotations[i]
                    // An annotation whose range makes substring throw is skipped, and previousEnd
                    // stays where it was.
                    try {
                        builder.add(quran.arabicText.substring(a.end, previousEnd))
                        builder.add(getFontTag(a.rule) + quran.arabicText.substring(a.start, a.end) + "</font>")
                        previousEnd = a.start
                    } catch (ex: Exception) {
                    }
                }
                if (previousEnd > 0) {
                    builder.add(quran.arabicText.substring(0, previousEnd))
                }
                val sb = StringBuilder()
                for (i in builder.indices.reversed()) {
                    sb.append(builder[i])
                }
                sb.append("  .")

                Log.d(tag, sb.toString())
                val spanned = Html.fromHtml(sb.toString())
                spannedCache[quran] = spanned
                return spanned
            }
            // With no annotations, the text is rendered as is, not cached. It gets the "  ." suffix
            // too, which the verse badge covers.
            Html.fromHtml(quran.arabicText + "  .")
        } else {
            val spanned = TajweedHighlighter().highlight(quran.arabicText + "  .")
            spanned
        }
    }

    fun getFontTag(rule: String): String {
        // A rule with no stored color gets a plain font tag, so its text stays uncolored.
        val color = annotations[rule] ?: return "<font>"
        return "<font color=\"$color\">"
    }

    fun setLastModified(time: Long) {
        prefs.edit().putLong("lastmodifiedrules", time).apply()
    }

    fun saveColor(rule: String, color: String) {
        val colors = color.split(",")
        try {
            // Input is decimal "r,g,b", e.g. "255,0,128" becomes "#ff0080"; malformed input leaves
            // the preference unchanged.
            val hex = String.format("#%02x%02x%02x", colors[0].toInt(), colors[1].toInt(), colors[2].toInt())
            prefs.edit().putString(rule, hex).apply()
        } catch (ex: Exception) {
            ex.printStackTrace();
        }
    }
}
