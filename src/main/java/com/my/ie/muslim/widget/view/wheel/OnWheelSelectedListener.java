/*
 * The callback that WheelView uses to report each value the user picks.
 */
package com.my.ie.muslim.widget.view.wheel;

/**
 * Told the entry index the user turned the wheel to.
 */
public interface OnWheelSelectedListener {
    void onWheelSelected(WheelView wheelView, int position);
}
