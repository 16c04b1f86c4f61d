/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with PulseAnimator for mode 105.
 */
package com.my.ie.muslim.solat.view.indicator.alpha;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class BlinkAnimator extends IndicatorAnimator {
}
