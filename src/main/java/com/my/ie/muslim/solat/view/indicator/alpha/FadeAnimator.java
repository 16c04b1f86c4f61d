/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with BounceAnimator for mode
 * 107.
 */
package com.my.ie.muslim.solat.view.indicator.alpha;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class FadeAnimator extends IndicatorAnimator {
}
