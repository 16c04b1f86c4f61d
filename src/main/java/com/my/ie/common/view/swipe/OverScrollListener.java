/*
 * The callback type for OverScrollDecor.setUpdateListener. It receives the wrapper, not the
 * library's own decor object.
 */
package com.my.ie.common.view.swipe;

/**
 * Told of each over-scroll update of a decorated view: state is the served overscroll-decor's
 * (0 idle, 1 and 2 dragging past the start or the end, 3 bouncing back), offset its distance.
 */
public interface OverScrollListener {
    void onOverScrollUpdate(OverScrollDecor decor, int state, float offset);
}
