/*
 * Callbacks through which ad network wrappers report an ad's load, failure, display, impression,
 * click and close. Each callback receives the AdLifecycle concerned. The error argument of onError
 * may be omitted, in which case it is null.
 */
package com.my.ie.muslim.ad.support

import ad.mediation.base.AdLoadError
import ads.api.AdLifecycle

/**
 * The network wrappers report each SDK event of an ad under the method of the same meaning.
 */
interface AdLifecycleListener {
    /** The ad has loaded and can be shown. */
    fun onAdLoaded(ad: AdLifecycle)

    /** The ad failed to load. */
    fun onError(ad: AdLifecycle, error: AdLoadError? = null)

    /** The ad is on screen (interstitial displayed, AdMob opened). */
    fun onAdShown(ad: AdLifecycle)

    /** The network logged an impression. */
    fun onAdImpression(ad: AdLifecycle)

    fun onAdClicked(ad: AdLifecycle)

    /** The ad was dismissed. */
    fun onAdClosed(ad: AdLifecycle)
}
