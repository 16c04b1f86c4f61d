/*
 * Turns NumberPicker into a wheel over a list of labels, where the picker's value is the label's
 * index. setEntries sets the range and the labels, setCurrentIndex and getCurrentIndex move and
 * read the value, and the listener installed in the constructor passes each change on to the one
 * OnWheelSelectedListener.
 */
package com.my.ie.muslim.widget.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of text entries, built on the platform NumberPicker: the value is the entry index.
 */
public class WheelView extends NumberPicker {
    private OnWheelSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps focus away from the picker's inner edit field, so the wheel scrolls but its text
        // can't be typed in.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The listener is null until setOnWheelSelectedListener is called, and changes
                // made before then are dropped.
                if (listener != null) {
                    listener.onWheelSelected(WheelView.this, newVal);
                }
            }
        });
    }

    /**
     * Replaces the entries; the current index is kept inside the new range.
     */
    public void setEntries(List<? extends CharSequence> entries) {
        // The old labels must go before the range shrinks, or NumberPicker rejects them.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, entries.size() - 1));
        // NumberPicker needs one label per value. For an empty list the range is 0..0 and a single
        // blank label fills it; for three entries the range is 0..2 with three labels.
        String[] labels = new String[Math.max(1, entries.size())];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = i < entries.size() ? String.valueOf(entries.get(i)) : "";
        }
        setDisplayedValues(labels);
    }

    /**
     * Turns the wheel to the entry, clamped to the range. NumberPicker sets its value without a
     * scroll animation, so both forms jump.
     */
    public void setCurrentIndex(int index, boolean animated) {
        // With 5 entries, an index of 7 becomes 4 and an index of -1 becomes 0.
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
    }

    public int getCurrentIndex() {
        return getValue();
    }

    public void setOnWheelSelectedListener(OnWheelSelectedListener listener) {
        this.listener = listener;
    }
}
