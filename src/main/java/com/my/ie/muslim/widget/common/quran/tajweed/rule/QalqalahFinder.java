/*
 * Marks qalqalah on the letters BA, JEEM, DAL, TAA and QAF, taking an 8-entry window at each char
 * index. A letter matches when a tanween or short vowel follows it and no further letter comes
 * before the line end. At any index but 0, it also matches when followed by SUKUN or
 * SMALL_HIGH_DOT. Each range runs from the letter to the next letter found in its window.
 */
package com.my.ie.muslim.widget.common.quran.tajweed.rule;

import static com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters.*;

import com.my.ie.muslim.widget.common.quran.tajweed.model.MatchRange;
import com.my.ie.muslim.widget.common.quran.tajweed.model.RuleType;

import java.util.ArrayList;
import java.util.List;

public class QalqalahFinder implements RuleMatcher {
    @Override
    public List<MatchRange> findMatches(String line) {
        List<MatchRange> ranges = new ArrayList<>();

        int len = line.length();
        for (int i = 0; i < len; i++) {
            int[] codePoints = codePointsFrom(line, i);
            int letter = codePoints[0];
            int vowel = codePoints[1];

            if (letter == BA || letter == JEEM || letter == DAL || letter == TAA || letter == QAF) {
                if (vowel == FATHATAN || vowel == DAMMATAN || vowel == KASRATAN
                        || vowel == FATHA || vowel == DAMMA || vowel == KASRA) { // tanween or short vowel
                    // next equals len only when the window reaches its zero padding before any
                    // letter. For example, DAL at len - 2 and DAMMA at len - 1 give index 2, so
                    // next = len.
                    int next = i + indexOfNextLetter(codePoints, 2);
                    if (next == len) {
                        MatchRange spn = new MatchRange(RuleType.QALQALAH, i, next);
                        ranges.add(spn);
                    }
                }
            }

            if (i != 0) {
                if (letter == BA || letter == JEEM || letter == DAL || letter == TAA || letter == QAF) {
                    if (vowel == SUKUN || vowel == SMALL_HIGH_DOT) {
                        MatchRange spn = new MatchRange(RuleType.QALQALAH, i, i + indexOfNextLetter(codePoints, 2));
                        ranges.add(spn);
                    }
                }
            }
        }

        return ranges;
    }
}
