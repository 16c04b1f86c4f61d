/*
 * Checks TajweedHighlighter rule by rule. coloured highlights a word and looks for a span in the
 * rule's parsed colour. The first test builds a string of + and - marks per rule, so a single
 * failure shows every mismatch at once.
 */
package com.my.ie.muslim.widget.common.quran.tajweed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.my.ie.muslim.widget.common.quran.tajweed.model.RuleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TajweedHighlighterTest {
    /** Each rule: words that have it, and a word that doesn't; marked as the reader shows verses ("  ." after). */
    private static final Object[][] WORDS = {
            {RuleType.GHUNNA, "إِنَّ", "ثُمَّ", "إِنْ"},
            {RuleType.IKHFASYAFAWI, "هُمْ بِهِ", "تَرْمِيهِمْ بِحِجَارَةٍ", "هُمْ فِيهَا"},
            {RuleType.IKHFA, "أَنْتُمْ", "مِنْ قَبْلُ", "مِنْهُ"},
            {RuleType.IQLAB, "مِنْ بَعْدِ", "سَمِيعٌ بَصِيرٌ", "مِنْهُ"},
            {RuleType.IDGHAMBIGUNAH, "مَنْ يَقُولُ", "خَيْرٌ وَأَبْقَى", "مِنْهُ"},
            {RuleType.IDGHAMBILAGUNAH, "مِنْ رَبِّهِمْ", "غَفُورٌ رَحِيمٌ", "مِنْهُ"},
            {RuleType.QALQALAH, "أَحَدٌ", "يَقْطَعُونَ", "هُوَ"},
    };

    private static boolean coloured(String word, RuleType rule) {
        Spanned text = new TajweedHighlighter().highlight(word + "  .");
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            // Any span in the rule's colour counts, wherever in the text it lies.
            if (span.getForegroundColor() == Color.parseColor(rule.color)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachRuleColoursTheWordsThatHaveItAndNotOneThatDoesNot() {
        StringBuilder found = new StringBuilder(), expected = new StringBuilder();
        for (Object[] row : WORDS) {
            for (int i = 1; i < row.length; i++) {
                found.append(coloured((String) row[i], (RuleType) row[0]) ? "+" : "-");
                // Each rule's expected marks are "++-", because the last word is the one without
                // the rule; GHUNNA, for example, adds "++- ".
                expected.append(i < row.length - 1 ? "+" : "-");
            }
            found.append(' ');
            expected.append(' ');
        }
        // Comparing whole strings reports all seven rules' results together.
        assertEquals(expected.toString(), found.toString());
    }

    @Test
    public void aRuleWhoseWordsLieInsideALaterRulesWordsKeepsItsColour() {
        // The idgham of a noon sakin before a doubled noon covers that noon's ghunna.
        assertTrue(coloured("مِنْ نِّعْمَةٍ", RuleType.IDGHAMBIGUNAH));
        // Both colours must be present, so the later rule's span does not replace the earlier
        // rule's colour.
        assertTrue(coloured("مِنْ نِّعْمَةٍ", RuleType.GHUNNA));
    }
}
