/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with AlphaAnimator for mode 104.
 */
package com.my.ie.muslim.solat.view.indicator.scale;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class ScaleAnimator extends IndicatorAnimator {
}
