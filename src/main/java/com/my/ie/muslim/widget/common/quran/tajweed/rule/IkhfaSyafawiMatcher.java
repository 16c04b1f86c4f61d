package com.my.ie.muslim.widget.common.quran.tajweed.rule;

import static com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters.*;

import com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters;
import com.my.ie.muslim.widget.common.quran.tajweed.model.MatchRange;
import com.my.ie.muslim.widget.common.quran.tajweed.model.RuleType;

import java.util.ArrayList;
import java.util.List;

public class IkhfaSyafawiMatcher implements RuleMatcher {

    /**
     * An ikhfa-syafawi begins with a meem sakin followed by "ba".
     * An ikhfa-syafawi ends after the first letter following the begin.
     */
    @Override
    public List<MatchRange> findMatches(String input) {
        List<MatchRange> results = new ArrayList<>();

        int[] chars;
        int first, second, third;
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

            // Only meem sakin is matched. There is no tanween branch here.
            if (first == MEEM) {
                // meem sakin
                if (second == SUKUN || second == SMALL_HIGH_DOT) {
                    // followed by "ba"
                    if (third == BA) {
                        // The end from indexOfNextLetter is relative to the window, so i is added
                        // back.
                        results.add(new MatchRange(RuleType.IKHFASYAFAWI, i, indexOfNextLetter(chars, distance) + i));
                    }
                }
            }
        }

        return results;
    }
}
