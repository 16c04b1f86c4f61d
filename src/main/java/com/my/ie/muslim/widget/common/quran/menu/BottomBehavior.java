/*
 * CoordinatorLayout behavior that slides its child vertically within plus and minus
 * actionBarHeight in response to nested scrolling. The first layout puts it at -actionBarHeight.
 * Pre-scrolls shift offset by dy within those bounds. Flings jump it straight to one bound and set
 * animating, which blocks pre-scrolls until a runnable posted to the handler clears it. offset
 * always holds the translation last applied.
 */
package com.my.ie.muslim.widget.common.quran.menu;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Height of the default appcompat action bar in pixels, truncated to int. It is both the
     * travel bound and the step size of a fling.
     */
    private int actionBarHeight;
    /**
     * True from a fling until the posted runnable runs. While it is true, pre-scrolls and further
     * flings are ignored.
     */
    private boolean animating;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * created the behavior.
     */
    private Handler handler;
    private boolean laidOut;
    private int offset;

    public BottomBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.laidOut = false;
        this.offset = 0;
        this.animating = false;
        this.handler = new Handler();
        this.actionBarHeight = (int) context.getResources().getDimension(androidx.appcompat.R.dimen.abc_action_bar_default_height_material);
    }

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
        super.onAttachedToLayoutParams(layoutParams);
        Log.d("Bottom", "onAttachedToLayoutParams: ");
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        Log.d("Bottom", "2onLayoutChild: " + view.getTranslationY());
        // Only the first layout sets the start position. Later layouts keep whatever translation
        // scrolling has produced.
        if (!this.laidOut) {
            this.laidOut = true;
            this.offset = -this.actionBarHeight;
            view.setTranslationY((float) (-this.actionBarHeight));
        }
        return super.onLayoutChild(coordinatorLayout, view, i);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int[] ints) {
        Log.d("Bottom", "onNestedPreScroll: " + this.animating + ", " + this.offset);
        if (!this.animating) {
            int translationY = this.offset;
            // Negative dy moves the child up toward -actionBarHeight, and positive dy moves it
            // down toward +actionBarHeight. With actionBarHeight 56 and offset -56, dy 20 gives
            // -36, while dy 200 gives min(56, 144) = 56.
            if (i2 < 0) {
                // Already at a bound: it returns without touching the view or offset.
                if (translationY == (-this.actionBarHeight)) {
                    return;
                }
                translationY = Math.max(-this.actionBarHeight, translationY + i2);
            } else if (translationY == this.actionBarHeight) {
                return;
            } else {
                translationY = Math.min(this.actionBarHeight, translationY + i2);
            }
            this.offset = translationY;
            // The consumed array is never written, so the scrolling child still receives the full
            // scroll distance.
            view.setTranslationY((float) this.offset);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, View view3, int i) {
        // Accepts every nested scroll on any axis.
        return true;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View view, View view2, float f, float f2) {
        if (this.animating) {
            return false;
        }
        Log.d("Bottom", "onNestedPreFling: " + this.offset);
        ViewPropertyAnimator animate = view.animate();
        // Zero duration makes the fling snap to the bound instead of animating.
        animate.setDuration(0);
        // A positive y velocity moves the child to +actionBarHeight (logged as hiding). Anything
        // else moves it to -actionBarHeight. A fling toward the bound it already sits at returns
        // early without setting animating.
        if (f2 > 0.0f) {
            if (this.offset == this.actionBarHeight) {
                return false;
            }
            this.animating = true;
            // A zero delay still runs on a later pass of the message loop, so the pre-scrolls
            // already queued behind this fling are the ones skipped.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BottomBehavior.this.animating = false;
                }
            }, 0);
            Log.d("Bottom", "hiding: ");
            this.offset = this.actionBarHeight;
            animate.translationY(this.offset);
        } else if (this.offset == (-this.actionBarHeight)) {
            return false;
        } else {
            this.animating = true;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BottomBehavior.this.animating = false;
                }
            }, 0);
            Log.d("Bottom", "showing: ");
            this.offset = -this.actionBarHeight;
            animate.translationY(this.offset);
        }
        // Always returns false, so the fling is never consumed and the scrolling child still
        // flings.
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        Log.d("Bottom", "onDependentViewChanged: ");
        return super.onDependentViewChanged(coordinatorLayout, view, view2);
    }
}
