/*
 * Adapts an Audience Network InterstitialAd to the app's ShowableAd interface. The constructor
 * builds the SDK ad and maps each of its callbacks onto the AdLifecycleListener, with this wrapper
 * as the source. Dismissal becomes onAdClosed and display becomes onAdShown, alongside click,
 * load, error and impression. Every other method forwards to the one SDK ad.
 */
package com.my.ie.muslim.ad.facebook;

import android.content.Context;

import androidx.annotation.Keep;

import ad.mediation.base.AdLoadError;
import ads.api.ShowableAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.my.ie.muslim.ad.support.AdLifecycleListener;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class FacebookInterstitialAd
implements ShowableAd {
    /**
     * The only state in this class; loaded and invalid status are read from it rather than tracked
     * here.
     */
    private InterstitialAd ad;

    public FacebookInterstitialAd(
            Context context,
            String placementId,
            final AdLifecycleListener listener
    ) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The listener is attached once, here, so every load and show on this instance reports to
        // the same AdLifecycleListener.
        ad = new InterstitialAd(context, placementId);
        ad.setAdListener(new InterstitialAdListener() {

            @Override
            public void onAdClicked(Ad p0) {
                listener.onAdClicked(FacebookInterstitialAd.this);
            }

            @Override
            public void onAdLoaded(Ad p0) {
                listener.onAdLoaded(FacebookInterstitialAd.this);
            }

            @Override
            public void onError(Ad p0, AdError p1) {
                if (p1 != null) {
                    int errorCode = p1.getErrorCode();
                    String errorMessage = p1.getErrorMessage();
                    // A null message from the SDK throws at this check, so no AdLoadError is built
                    // and the listener is not called.
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "p1.errorMessage");
                    listener.onError(FacebookInterstitialAd.this, new AdLoadError(errorCode, errorMessage));
                } else {
                    // Without an SDK error, the listener's default error value is used
                    listener.onError(FacebookInterstitialAd.this, null);
                }
            }

            @Override
            public void onInterstitialDismissed(Ad p0) {
                listener.onAdClosed(FacebookInterstitialAd.this);
            }

            @Override
            public void onInterstitialDisplayed(Ad p0) {
                listener.onAdShown(FacebookInterstitialAd.this);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onAdImpression(FacebookInterstitialAd.this);
            }
        });
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public boolean isAdInvalid() {
        return ad.isAdInvalidated();
    }

    @Override
    public boolean isAdLoaded() {
        // Unlike the banner wrapper, no flag is kept here; the SDK is asked on each call.
        return ad.isAdLoaded();
    }

    @Override
    public void loadAd() {
        ad.loadAd();
    }

    @Override
    public void show() {
        // No isAdLoaded or isAdInvalid check is made before showing; that is left to the caller.
        ad.show();
    }
}
