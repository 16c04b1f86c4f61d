/*
 * Behavior that moves its child between -actionBarHeight and 0 with vertical nested pre-scrolls,
 * starting at -actionBarHeight after the first layout. Positive dy brings it down toward 0, and
 * negative dy pushes it back up. Flings don't move it. They only reapply the tracked offset.
 * onNestedScroll adds nothing beyond the base class.
 */
package com.my.ie.muslim.widget.common.quran.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class StatyBehavior extends CoordinatorLayout.Behavior<View> {
    private int actionBarHeight;
    private boolean laidOut;
    private int offset;

    public StatyBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.laidOut = false;
        this.offset = 0;
        // Default appcompat action bar height in pixels. It bounds how far the child can move
        // upward.
        this.actionBarHeight = (int) context.getResources().getDimension(androidx.appcompat.R.dimen.abc_action_bar_default_height_material);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, View view3, int i) {
        // only vertical nested scrolls
        return (i & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        Log.d("QuickReturn", "2onLayoutChild: " + view.getTranslationY());
        // Only the first layout sets the start position. Later layouts keep the scrolled
        // translation.
        if (!this.laidOut) {
            this.laidOut = true;
            this.offset = -this.actionBarHeight;
            view.setTranslationY((float) (-this.actionBarHeight));
        }
        return super.onLayoutChild(coordinatorLayout, view, i);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View view, View view2, float f, float f2) {
        Log.d("QuickReturn", "onNestedPreFling: " + f2);
        // Reapplying offset overwrites any translation the view got from elsewhere with the
        // tracked value.
        view.setTranslationY((float) this.offset);
        return super.onNestedPreFling(coordinatorLayout, view, view2, f, f2);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int i3, int i4) {
        super.onNestedScroll(coordinatorLayout, view, view2, i, i2, i3, i4);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int[] ints) {
        // Example with actionBarHeight 56: from -56, dy 30 gives -26, and a further dy 40 caps at
        // 0. From 0, dy -100 caps at -56.
        if (i2 < 0) {
            this.offset = Math.max(-this.actionBarHeight, this.offset + i2);
        } else {
            this.offset = Math.min(0, this.offset + i2);
        }
        // The consumed array is left untouched, so the scrolling child still receives the whole
        // distance.
        view.setTranslationY((float) this.offset);
        Log.d("QuickReturn", "onNestedPreScroll: " + this.offset);
    }
}
