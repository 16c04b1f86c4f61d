/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with BlinkAnimator for mode 105.
 */
package com.my.ie.muslim.solat.view.indicator.scale;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class PulseAnimator extends IndicatorAnimator {
}
