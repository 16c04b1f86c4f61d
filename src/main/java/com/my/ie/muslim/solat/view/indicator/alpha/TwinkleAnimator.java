/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with ScaleRippleAnimator for
 * mode 106.
 */
package com.my.ie.muslim.solat.view.indicator.alpha;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class TwinkleAnimator extends IndicatorAnimator {
}
