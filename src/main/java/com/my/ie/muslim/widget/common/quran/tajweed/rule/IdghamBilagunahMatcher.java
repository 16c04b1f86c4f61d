package com.my.ie.muslim.widget.common.quran.tajweed.rule;

import static com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters.*;

import com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters;
import com.my.ie.muslim.widget.common.quran.tajweed.model.MatchRange;
import com.my.ie.muslim.widget.common.quran.tajweed.model.RuleType;

import java.util.ArrayList;
import java.util.List;

public class IdghamBilagunahMatcher implements RuleMatcher {

    /**
     * A idghambilagunah begins with a noon sakin or tanween followed by a RA or LAM.
     * A idghambilagunah ends after the first letter following the begin.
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
                distance = 4;
            } else {
                distance = 3;
            }

            // Unlike the bigunah matcher, no vowel mark is required on the RA or LAM here.
            if (first == NOON) {
                // noon sakin
                if (second == SUKUN || second == SMALL_HIGH_DOT) {
                    // RA or LAM
                    if (third == RA || third == LAM) {
                        results.add(new MatchRange(RuleType.IDGHAMBILAGUNAH, i, indexOfNextLetter(chars, distance) + i));
                    }
                }
            }
            // At most one branch fires per index, since second cannot be both sukun and tanween.
            if (isBaseLetter(first)) {
                // tanween
                if (second == FATHATAN || second == DAMMATAN || second == KASRATAN) {
                    // RA or LAM
                    if (third == RA || third == LAM) {
                        // The end from indexOfNextLetter is relative to the window, so i is added
                        // back.
                        results.add(new MatchRange(RuleType.IDGHAMBILAGUNAH, i, indexOfNextLetter(chars, distance) + i));
                    }
                }
            }
        }

        return results;
    }
}
