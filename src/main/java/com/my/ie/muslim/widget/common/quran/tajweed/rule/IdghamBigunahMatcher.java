/*
 * Scans the text position by position for a noon with sukun or small high dot, or a base letter
 * with tanween, followed by a yamron letter that carries a vowel mark, with at most one space
 * between. Each hit becomes an IDGHAMBIGUNAH range from that position to the offset
 * indexOfNextLetter gives, plus the position. Results come back in order of start position.
 */
package com.my.ie.muslim.widget.common.quran.tajweed.rule;

import static com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters.*;

import com.my.ie.muslim.widget.common.quran.tajweed.letters.ArabicLetters;
import com.my.ie.muslim.widget.common.quran.tajweed.model.MatchRange;
import com.my.ie.muslim.widget.common.quran.tajweed.model.RuleType;

import java.util.ArrayList;
import java.util.List;

public class IdghamBigunahMatcher implements RuleMatcher {

    /**
     * A idghambigunah begins with a noon sakin or tanween followed by a "yamron".
     * A idghambigunah ends after the first letter following the begin.
     */
    @Override
    public List<MatchRange> findMatches(String input) {
        List<MatchRange> results = new ArrayList<>();

        int[] chars;
        int first;
        int second;
        int third;
        int fourth;
        int distance;
        int length = input.length();
        // Every char index is tried as a start, so matches can begin at neighbouring indices.
        for (int i = 0; i < length; i++) {
            chars = ArabicLetters.codePointsFrom(input, i);
            first = chars[0];
            second = chars[1];
            third = chars[2];

            // get next special character
            if (third == SPACE) {
                // A single space between the sign and the next letter shifts the window by one.
                // Noon, sukun, space, meem, fatha reads meem from chars[3] and fatha from
                // chars[4], with distance 5. Without the space the same word gives distance 4.
                third = chars[3];
                fourth = chars[4];
                distance = 5;
            } else {
                fourth = chars[3];
                distance = 4;
            }

            if (first == NOON) {
                // noon sakin
                if (second == SUKUN || second == SMALL_HIGH_DOT) {
                    // yamron
                    if (third == FARSI_YEH || third == MEEM || third == NOON || third == WAW || third == YA) {
                        // vowelled
                        if (fourth == SMALL_HIGH_MADDA || fourth == FATHATAN || fourth == DAMMATAN || fourth == KASRATAN
                                || fourth == FATHA || fourth == DAMMA || fourth == KASRA || fourth == SHADDA_ALIAS
                                || fourth == INVERTED_DAMMA || fourth == SUPERSCRIPT_ALEF_ALIAS) {
                            // indexOfNextLetter works on window positions, so i is added to turn
                            // its result into an input offset.
                            results.add(new MatchRange(RuleType.IDGHAMBIGUNAH, i, indexOfNextLetter(chars, distance) + i));
                        }
                    }
                }
            }
            // tanween
            if (isBaseLetter(first)) {
                // Tanween is any base letter carrying fathatan, dammatan or kasratan. It then
                // faces the same yamron and vowel checks as the noon branch, tested independently
                // of it.
                if (second == FATHATAN || second == DAMMATAN || second == KASRATAN) {
                    // yamron
                    if (third == FARSI_YEH || third == MEEM || third == NOON || third == WAW || third == YA) {
                        // vowelled
                        if (fourth == SMALL_HIGH_MADDA || fourth == FATHATAN || fourth == DAMMATAN || fourth == KASRATAN
                                || fourth == FATHA || fourth == DAMMA || fourth == KASRA || fourth == SHADDA_ALIAS
                                || fourth == INVERTED_DAMMA || fourth == SUPERSCRIPT_ALEF_ALIAS) {
                            results.add(new MatchRange(RuleType.IDGHAMBIGUNAH, i, indexOfNextLetter(chars, distance) + i));
                        }
                    }
                }
            }
        }

        return results;
    }
}
