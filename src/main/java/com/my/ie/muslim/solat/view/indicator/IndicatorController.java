/*
 * Holds the settings for one indicator animation. A mode code selects a pair of animators, one
 * from the scale package and one from the alpha package; the other settings are an interpolator, a
 * start delay and a duration. The constructor builds the same pair that mode 101 selects and uses
 * a linear interpolator, so a new controller already matches its default mode without calling
 * setMode. stop cancels each animator of the current pair, but only if that animator reports that
 * it is running.
 */
package com.my.ie.muslim.solat.view.indicator;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.my.ie.muslim.solat.view.indicator.alpha.AlphaAnimator;
import com.my.ie.muslim.solat.view.indicator.alpha.BlinkAnimator;
import com.my.ie.muslim.solat.view.indicator.alpha.FadeAnimator;
import com.my.ie.muslim.solat.view.indicator.alpha.SpinAlphaAnimator;
import com.my.ie.muslim.solat.view.indicator.alpha.TwinkleAnimator;
import com.my.ie.muslim.solat.view.indicator.scale.BounceAnimator;
import com.my.ie.muslim.solat.view.indicator.scale.PulseAnimator;
import com.my.ie.muslim.solat.view.indicator.scale.RotateAnimator;
import com.my.ie.muslim.solat.view.indicator.scale.ScaleAnimator;
import com.my.ie.muslim.solat.view.indicator.scale.ScaleRippleAnimator;

public final class IndicatorController {

    /**
     * The default code is 101, which matches the animators the constructor creates.
     */
    private int mode = 101;
    private IndicatorAnimator scaleAnimator;
    private IndicatorAnimator alphaAnimator;
    private Interpolator interpolator;
    /**
     * The start delay is 0 until setDelay is called. The duration defaults to 400.
     */
    private int delay;
    private int duration = 400;

    public IndicatorController() {
        scaleAnimator = new RotateAnimator();
        alphaAnimator = new SpinAlphaAnimator();
        interpolator = new LinearInterpolator();
    }

    public int getMode() {
        return mode;
    }

    /**
     * The code is stored before the switch, so getMode returns it even when it is not 101 or 104
     * to 107. Each known code replaces both animators with fresh instances and does not cancel the
     * old pair, so call stop first if an animation may still be running.
     */
    public void setMode(int mode) {
        this.mode = mode;
        // Unknown modes keep the current animators
        switch (mode) {
            case 104:
                scaleAnimator = new ScaleAnimator();
                alphaAnimator = new AlphaAnimator();
                break;
            case 105:
                scaleAnimator = new PulseAnimator();
                alphaAnimator = new BlinkAnimator();
                break;
            case 106:
                scaleAnimator = new ScaleRippleAnimator();
                alphaAnimator = new TwinkleAnimator();
                break;
            case 107:
                scaleAnimator = new BounceAnimator();
                alphaAnimator = new FadeAnimator();
                break;
            case 101:
                scaleAnimator = new RotateAnimator();
                alphaAnimator = new SpinAlphaAnimator();
                break;
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getDelay() {
        return delay;
    }

    public void stop() {
        // The two checks are independent, so a running animator is cancelled even when the other
        // one is idle.
        if (scaleAnimator.isRunning()) {
            scaleAnimator.cancel();
        }
        if (alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
        }
    }
}
