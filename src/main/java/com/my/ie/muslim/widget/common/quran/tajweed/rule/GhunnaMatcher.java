package com.my.ie.muslim.widget.common.quran.tajweed.rule;

import static com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters.*;

import com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters;
import com.my.ie.muslim.widget.common.quran.tajweed.model.MatchRange;
import com.my.ie.muslim.widget.common.quran.tajweed.model.RuleType;

import java.util.ArrayList;
import java.util.List;

public class GhunnaMatcher implements RuleMatcher {
    /**
     * A ghunna begins with a noon or meem with a shaddaa following it.
     * A ghunna ends after the first non-vowel letter following the begin.
     */
    @Override
    public List<MatchRange> findMatches(String input) {
        List<MatchRange> results = new ArrayList<>();

        int length = input.length();
        int[] chars;
        // Every char index is tried as a start. Only meem or noon can start a match, and each
        // start gives at most one range.
        for (int i = 0; i < length; i++) {
            chars = ArabicLetters.codePointsFrom(input, i);
            int current = chars[0];
            if (current == MEEM || current == NOON) {
                // The shadda may come directly after the letter or one mark later, for example
                // noon, fatha, shadda.
                if (chars[1] == SHADDA_ALIAS || chars[2] == SHADDA_ALIAS) {
                    // The offset from indexOfFirstNonVowel is relative to the window, so i is
                    // added back.
                    results.add(new MatchRange(RuleType.GHUNNA, i, indexOfFirstNonVowel(chars) + i));
                }
            }
        }

        return results;
    }
}
