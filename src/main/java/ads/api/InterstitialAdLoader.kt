/*
 * Loader for full-screen ads of one placement label. It overrides createAd to build the ad wrapper
 * for currentPlacement from its source, handing each wrapper stateListener. It adds show, which
 * displays currentAd only once loading has finished and the ad is loaded and valid, and reports
 * the outcome to an optional AdActionListener.
 */
package ads.api

import android.content.Context
import ad.mediation.base.AdActionListener
import ad.mediation.base.AdEventListener
import ad.mediation.base.BaseAdLoader
import ad.mediation.base.Placement
import app.common.LogHelper
import com.my.ie.muslim.ad.admob.AdmobInterstitialAd
import com.my.ie.muslim.ad.facebook.FacebookInterstitialAd

class InterstitialAdLoader(context: Context, placementLabel: String, placements: ArrayList<Placement>,
        listener: AdEventListener?)
    : BaseAdLoader(context, placementLabel, placements, listener) {
    override fun createAd(): ShowableAd? {
        // createAd requires a current placement; without one this throws NullPointerException.
        val placement = currentPlacement!!
        // These source names must match the networks AdsHelper accepts; any other source yields no
        // ad.
        return when (placement.source) {
            "FB" -> FacebookInterstitialAd(context, placement.placementId, stateListener)
            "AB" -> AdmobInterstitialAd(context, placement.placementId, stateListener)
            else -> null
        }
    }

    /**
     * listener defaults to null, so a caller that passes none gets no callback either way; the
     * checks read the loader's live state, so a call before loading ends always takes the failure
     * branch.
     */
    fun show(listener: AdActionListener? = null) {
        // Shows only when isLoadFinished() is true, the current ad is loaded and not invalid;
        // the cast requires currentAd to be a ShowableAd.
        if (isLoadFinished() && isCurrentAdLoaded() && !isCurrentAdInvalid()) {
            (LogHelper.Companion).instance.debug(adTypeName,
                    "show ad: [$placementLabel], doShow[done = ${isLoadFinished()}, " +
                            "isAdLoaded = ${isCurrentAdLoaded()}, isAdInvalid = " +
                            "${isCurrentAdInvalid()}, isDisplayed = ${isDisplayed()}]", null)
            (currentAd as ShowableAd).show()
            // onSuccess fires right after show() returns, not after the ad closes.
            listener?.onSuccess(null)
        } else {
            (LogHelper.Companion).instance.debug(adTypeName,
                    "show ad: [$placementLabel], failed[done = ${isLoadFinished()}, " +
                            "isAdLoaded = ${isCurrentAdLoaded()}, isAdInvalid = " +
                            "${isCurrentAdInvalid()}]", null)
            // The failure message carries all three flags so the blocking condition can be seen.
            listener?.onFailure("done = ${isLoadFinished()}, isAdLoaded = " +
                    "${isCurrentAdLoaded()}, isAdInvalid = ${isCurrentAdInvalid()}")
        }
    }
}
