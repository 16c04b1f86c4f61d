/*
 * Adds nothing to IndicatorAnimator. IndicatorController pairs it with FadeAnimator for mode 107.
 */
package com.my.ie.muslim.solat.view.indicator.scale;

import com.my.ie.muslim.solat.view.indicator.IndicatorAnimator;

public class BounceAnimator extends IndicatorAnimator {
}
