/*
 * Holds the set of rule scanners that TajweedHighlighter runs. RULES wraps one matcher per rule,
 * and the highlighter calls each matcher's findMatches in list order, concatenating all results
 * before colouring. A match's colour comes from the RuleType its matcher stamps on it, not from
 * this wrapper.
 */
package com.my.ie.muslim.widget.common.quran.tajweed.model;

import com.my.ie.muslim.widget.common.quran.tajweed.rule.GhunnaMatcher;
import com.my.ie.muslim.widget.common.quran.tajweed.rule.IdghamBigunahMatcher;
import com.my.ie.muslim.widget.common.quran.tajweed.rule.IdghamBilagunahMatcher;
import com.my.ie.muslim.widget.common.quran.tajweed.rule.IkhfaMatcher;
import com.my.ie.muslim.widget.common.quran.tajweed.rule.IkhfaSyafawiMatcher;
import com.my.ie.muslim.widget.common.quran.tajweed.rule.IqlabMatcher;
import com.my.ie.muslim.widget.common.quran.tajweed.rule.QalqalahFinder;
import com.my.ie.muslim.widget.common.quran.tajweed.rule.RuleMatcher;

import java.util.Arrays;
import java.util.List;

public class TajweedRule {

    /**
     * List order fixes the order in which matches are coloured. Arrays.asList makes the list
     * fixed-size, so adding or removing throws UnsupportedOperationException.
     */
    public static final List<TajweedRule> RULES = Arrays.asList(
            new TajweedRule(new GhunnaMatcher()),
            new TajweedRule(new IkhfaSyafawiMatcher()),
            new TajweedRule(new IkhfaMatcher()),
            new TajweedRule(new IqlabMatcher()),
            new TajweedRule(new IdghamBigunahMatcher()),
            new TajweedRule(new IdghamBilagunahMatcher()),
            new TajweedRule(new QalqalahFinder())
    );

    public final RuleMatcher matcher;

    public TajweedRule(RuleMatcher matcher) {
        this.matcher = matcher;
    }
}
