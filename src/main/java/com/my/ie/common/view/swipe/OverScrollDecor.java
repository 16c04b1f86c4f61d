/*
 * Wraps the library's IOverScrollDecor so callers deal only with this class. setUpdateListener
 * forwards each update with this wrapper in place of the library decor, and returns the wrapper
 * for chaining.
 */
package com.my.ie.common.view.swipe;

import me.everything.android.ui.overscroll.IOverScrollDecor;

/** The over-scroll bounce effect on one view, handing on to the served overscroll-decor. */
public class OverScrollDecor {
    private final IOverScrollDecor decor;

    OverScrollDecor(IOverScrollDecor decor) {
        this.decor = decor;
    }

    public OverScrollDecor setUpdateListener(final OverScrollListener listener) {
        decor.setOverScrollUpdateListener((d, state, offset) -> listener.onOverScrollUpdate(this, state, offset));
        return this;
    }
}
