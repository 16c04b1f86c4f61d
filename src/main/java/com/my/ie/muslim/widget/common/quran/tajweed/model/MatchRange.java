/*
 * One match: the rule type that picks its colour, and the half-open span [start, end) it covers.
 */
package com.my.ie.muslim.widget.common.quran.tajweed.model;

public class MatchRange {
    public final RuleType rule;
    public int start;
    public int end;

    public MatchRange(RuleType rule, int start, int end) {
        this.start = start;
        this.end = end;
        this.rule = rule;
    }
}
