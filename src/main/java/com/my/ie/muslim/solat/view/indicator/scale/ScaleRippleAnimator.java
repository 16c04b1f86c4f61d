/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with TwinkleAnimator for mode
 * 106.
 */
package com.my.ie.muslim.solat.view.indicator.scale;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class ScaleRippleAnimator extends IndicatorAnimator {
}
