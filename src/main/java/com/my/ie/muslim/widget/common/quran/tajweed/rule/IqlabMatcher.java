package com.my.ie.muslim.widget.common.quran.tajweed.rule;

import static com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters.*;

import com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters;
import com.my.ie.muslim.widget.common.quran.tajweed.model.MatchRange;
import com.my.ie.muslim.widget.common.quran.tajweed.model.RuleType;

import java.util.ArrayList;
import java.util.List;

public class IqlabMatcher implements RuleMatcher {

    /**
     * An Iqlab begins with a noon sakin or tanween followed by a "ba".
     * An Iqlab ends after the first letter following the begin.
     */
    @Override
    public List<MatchRange> findMatches(String input) {
        List<MatchRange> results = new ArrayList<>();

        // 0     1    2    3
        // noon  sukun space ba
        // noon  sukun meem ba
        int[] chars;
        int first, second, third, fourth;
        int distance;
        int length = input.length();
        for (int i = 0; i < length; i++) {
            chars = ArabicLetters.codePointsFrom(input, i);
            first = chars[0];
            second = chars[1];
            third = chars[2];
            // chars is read up to index 4 when a small meem is followed by a space.
            fourth = chars[3];

            // get next meaningful character
            if (third == SMALL_HIGH_MEEM || third == SMALL_LOW_MEEM) {
                if (fourth == SPACE) {
                    third = chars[4];
                    distance = 5;
                } else {
                    third = chars[3];
                    distance = 4;
                }
            } else if (third == SPACE) {
                // get the next character if we stopped on a space
                third = chars[3];
                distance = 4;
            } else {
                third = chars[2];
                distance = 3;
            }

            if (first == NOON) {
                // noon sakin
                if (second == SUKUN || second == SMALL_HIGH_DOT) {
                    // followed by "ba"
                    if (third == BA) {
                        // Distance is the window index just past the ba. The end is relative to
                        // the window, so i is added back.
                        results.add(new MatchRange(RuleType.IQLAB, i, indexOfNextLetter(chars, distance) + i));
                    }
                }
            }
            // The tanween carrier is tested with isMainLetter. At most one branch fires per index,
            // since second cannot be both sukun and tanween.
            if (isMainLetter(first)) {
                // tanween
                if (second == FATHATAN || second == DAMMATAN || second == KASRATAN) {
                    // followed by "ba"
                    if (third == BA) {
                        results.add(new MatchRange(RuleType.IQLAB, i, indexOfNextLetter(chars, distance) + i));
                    }
                }
            }
        }

        return results;
    }
}
