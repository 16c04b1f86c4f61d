package com.my.ie.muslim.widget.common.quran.tajweed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.my.ie.muslim.widget.common.quran.tajweed.model.MatchRange;
import com.my.ie.muslim.widget.common.quran.tajweed.model.TajweedRule;

import java.util.ArrayList;
import java.util.List;

public class TajweedHighlighter {

    /**
     * Matches from all rules are gathered unsorted. Overlapping ranges each get their own span,
     * added in RULES order.
     */
    public Spanned highlight(String input) {
        // find matches for every rule
        List<MatchRange> ruleMatches = new ArrayList<>();
        for (TajweedRule rule : TajweedRule.RULES) {
            ruleMatches.addAll(rule.matcher.findMatches(input));
        }

        // colorize text
        SpannableStringBuilder output = new SpannableStringBuilder(input);
        for (MatchRange m : ruleMatches) {
            // The range is overwritten with its own characters and spans, so the text length
            // never changes, later match offsets stay valid and spans inside the range stay.
            output = output.replace(m.start, m.end, output.subSequence(m.start, m.end), 0, m.end - m.start);
            // Color.parseColor throws IllegalArgumentException if a rule color is not a valid
            // color string.
            output.setSpan(new ForegroundColorSpan(Color.parseColor(m.rule.color)), m.start, m.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return output;
    }
}
