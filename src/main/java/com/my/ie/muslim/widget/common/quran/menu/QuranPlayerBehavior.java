/*
 * Behavior that slides a player view with nested scrolling between -actionBarHeight and the view's
 * own height. At that height it posts PlayerHiddenEvent on the default EventBus. Pre-scrolls shift
 * offset by dy, and flings animate over 400 ms to one end. The first layout places the view at
 * -actionBarHeight. offset tracks the intended translation and can run ahead of the view when the
 * hidden case returns early.
 */
package com.my.ie.muslim.widget.common.quran.menu;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.greenrobot.eventbus.EventBus;

public class QuranPlayerBehavior extends CoordinatorLayout.Behavior<View> {
    private int actionBarHeight;
    private boolean laidOut;
    private int offset;

    public QuranPlayerBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.laidOut = false;
        this.offset = 0;
        // Pixel height of the default appcompat action bar. Its negative is the upper resting
        // position.
        this.actionBarHeight = (int) context.getResources().getDimension(androidx.appcompat.R.dimen.abc_action_bar_default_height_material);
    }

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
        super.onAttachedToLayoutParams(layoutParams);
        Log.d("PlayerBehavior", "onAttachedToLayoutParams: ");
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        Log.d("PlayerBehavior", "2onLayoutChild: " + view.getTranslationY());
        // Only the first layout sets the start position, so relayouts don't undo scrolling.
        if (!this.laidOut) {
            this.laidOut = true;
            this.offset = -this.actionBarHeight;
            view.setTranslationY((float) (-this.actionBarHeight));
        }
        return super.onLayoutChild(coordinatorLayout, view, i);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, final View view, View view2, int i, int i2, int[] ints) {
        // Example with actionBarHeight 56 and view height 120: from -56, dy 100 gives 44, and a
        // further dy 100 caps at min(120, 144) = 120. That posts the event and returns before the
        // translation is set, so the view stays at 44. From then on, every pre-scroll with dy of
        // zero or more posts the event again, because offset remains 120.
        if (i2 < 0) {
            // An upward scroll leaves the hidden cap. From 120, dy -30 gives 90, and this time the
            // translation is applied.
            this.offset = Math.max(-this.actionBarHeight, this.offset + i2);
        } else {
            this.offset = Math.min(view.getHeight(), this.offset + i2);
            if (this.offset == view.getHeight()) {
                EventBus.getDefault().post(new PlayerHiddenEvent());
                return;
            }
        }
        Log.d("PlayerBehavior", "onNestedPreScroll: " + this.offset);
        view.setTranslationY((float) this.offset);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, View view3, int i) {
        // Accepts every nested scroll on any axis.
        return true;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, final View view, View view2, float f, float f2) {
        Log.d("PlayerBehavior", "onNestedPreFling: " + f2 + ", visibility: " + view.getVisibility());
        // A gone player ignores flings.
        if (view.getVisibility() == View.GONE) {
            return false;
        }
        ViewPropertyAnimator animate = view.animate();
        animate.setDuration(400);
        // A downward fling animates to the full view height over 400 ms and posts
        // PlayerHiddenEvent when the animation ends. Any other fling animates back to
        // -actionBarHeight, without that listener.
        if (f2 > 0.0f) {
            this.offset = view.getHeight();
            animate.translationY((float) this.offset);
            // A ViewPropertyAnimator listener stays set for later animations on the same view
            // until it is replaced, which is why the other branch clears it.
            animate.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    EventBus.getDefault().post(new PlayerHiddenEvent());
                }
            });
        } else {
            this.offset = -this.actionBarHeight;
            animate.translationY((float) (-this.actionBarHeight));
            // Clearing the listener stops this upward animation's end from posting
            // PlayerHiddenEvent through the listener set by an earlier downward fling.
            animate.setListener(null);
        }
        // Always returns false, so the scrolling child still performs its own fling.
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        Log.d("PlayerBehavior", "onDependentViewChanged: ");
        return super.onDependentViewChanged(coordinatorLayout, view, view2);
    }
}
