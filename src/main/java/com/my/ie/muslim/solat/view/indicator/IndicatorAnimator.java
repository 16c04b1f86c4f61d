/*
 * Base class for indicator animators. Each instance owns one AnimatorSet, created in the
 * constructor, and both cancel and isRunning delegate to it.
 */
package com.my.ie.muslim.solat.view.indicator;

import android.animation.AnimatorSet;

public abstract class IndicatorAnimator {

    protected AnimatorSet animatorSet;

    public IndicatorAnimator() {
        animatorSet = new AnimatorSet();
    }

    public void cancel() {
        animatorSet.cancel();
    }

    public boolean isRunning() {
        return animatorSet.isRunning();
    }
}
