/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with SpinAlphaAnimator for
 * default mode 101.
 */
package com.my.ie.muslim.solat.view.indicator.scale;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class RotateAnimator extends IndicatorAnimator {
}
