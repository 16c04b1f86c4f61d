/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with ScaleAnimator for mode 104.
 */
package com.my.ie.muslim.solat.view.indicator.alpha;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class AlphaAnimator extends IndicatorAnimator {
}
