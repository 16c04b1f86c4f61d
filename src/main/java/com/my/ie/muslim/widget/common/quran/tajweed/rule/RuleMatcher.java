/*
 * One rule's scan: given the text, returns the MatchRanges it finds.
 */
package com.my.ie.muslim.widget.common.quran.tajweed.rule;

import com.my.ie.muslim.widget.common.quran.tajweed.model.MatchRange;

import java.util.List;

public interface RuleMatcher {
    List<MatchRange> findMatches(String input);
}
