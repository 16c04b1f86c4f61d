/*
 * Attaches the library's over-scroll effect to a RecyclerView and returns it wrapped in an
 * OverScrollDecor. The orientation is passed through unchanged.
 */
package com.my.ie.common.view.swipe;

import androidx.recyclerview.widget.RecyclerView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/** Puts the over-scroll bounce effect on a list (orientation 0 vertical, 1 horizontal). */
public final class OverScrollDecorHelper {
    private OverScrollDecorHelper() {
    }

    public static OverScrollDecor attach(RecyclerView recyclerView, int orientation) {
        return new OverScrollDecor(OverScrollDecoratorHelper.setUpOverScroll(recyclerView, orientation));
    }
}
