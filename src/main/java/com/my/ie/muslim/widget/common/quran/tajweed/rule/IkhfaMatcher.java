/*
 * Finds a noon with sukun or small high dot, or a letter with tanween, followed by one of the
 * listed ikhfa letters, with at most one space between. Unlike the idgham scan, no vowel mark on
 * the following letter is checked. Each hit becomes an IKHFA range from the position to the offset
 * indexOfNextLetter returns, plus the position.
 */
package com.my.ie.muslim.widget.common.quran.tajweed.rule;

import static com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters.*;

import com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters;
import com.my.ie.muslim.widget.common.quran.tajweed.model.MatchRange;
import com.my.ie.muslim.widget.common.quran.tajweed.model.RuleType;

import java.util.ArrayList;
import java.util.List;

public class IkhfaMatcher implements RuleMatcher {

    /**
     * A ikhfa begins with a noon sakin or tanween followed by a ikhfa-letter.
     * A ikhfa ends after the first letter following the begin.
     */
    @Override
    public List<MatchRange> findMatches(String input) {
        List<MatchRange> results = new ArrayList<>();

        int[] chars;
        int first;
        int second;
        int third;
        int distance;
        int length = input.length();
        for (int i = 0; i < length; i++) {
            chars = ArabicLetters.codePointsFrom(input, i);
            first = chars[0];
            second = chars[1];
            third = chars[2];

            if (third == SPACE) {
                // get the next character if we stopped on a space
                third = chars[3];
                // Example: noon, sukun, space, ta gives third = ta and distance 4, while noon,
                // sukun, ta gives distance 3.
                distance = 4;
            } else {
                distance = 3;
            }

            if (first == NOON) {
                // noon sakin
                if (second == SUKUN || second == SMALL_HIGH_DOT) {
                    // ikhfa
                    if (third == TA || third == THA || third == JEEM || third == DAL || third == THAL || third == ZAY
                            || third == SEEN || third == SHEEN || third == SAD || third == DAD || third == TAA
                            || third == ZA || third == FA || third == QAF || third == KAF || third == KEHEH || third == SWASH_KAF) {
                        results.add(new MatchRange(RuleType.IKHFA, i, indexOfNextLetter(chars, distance) + i));
                    }
                }
            }
            // tanween
            if (isLetter(first)) {
                // This branch accepts any letter that passes isLetter, and it runs whether or not
                // the noon branch matched.
                if (second == FATHATAN || second == DAMMATAN || second == KASRATAN) {
                    // ikhfa
                    if (third == TA || third == THA || third == JEEM || third == DAL || third == THAL || third == ZAY
                            || third == SEEN || third == SHEEN || third == SAD || third == DAD || third == TAA
                            || third == ZA || third == FA || third == QAF || third == KAF || third == KEHEH || third == SWASH_KAF) {
                        // The highlighter treats start as inclusive and end as exclusive, so the
                        // coloured span runs from the tanween letter up to the end offset.
                        results.add(new MatchRange(RuleType.IKHFA, i, indexOfNextLetter(chars, distance) + i));
                    }
                }
            }
        }

        return results;
    }
}
