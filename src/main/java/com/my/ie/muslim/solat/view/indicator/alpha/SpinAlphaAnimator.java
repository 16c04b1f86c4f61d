/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with RotateAnimator for default
 * mode 101.
 */
package com.my.ie.muslim.solat.view.indicator.alpha;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class SpinAlphaAnimator extends IndicatorAnimator {
}
