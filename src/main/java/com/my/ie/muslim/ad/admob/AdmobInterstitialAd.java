/*
 * Wraps an AdMob InterstitialAd as a ShowableAd, forwarding SDK callbacks to an
 * AdLifecycleListener with this wrapper as the source. Unlike the banner wrapper, it keeps no
 * loaded flag of its own: both loaded checks ask the SDK object directly, so the answer follows
 * each new load. The expected sequence is loadAd, then show once the listener reports loaded or
 * isAdLoaded returns true.
 */
package com.my.ie.muslim.ad.admob;

import android.content.Context;

import androidx.annotation.Keep;

import ad.mediation.base.AdLoadError;
import ads.api.ShowableAd;
import app.common.LogHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.my.ie.muslim.ad.support.AdLifecycleListener;

@Keep
public final class AdmobInterstitialAd implements ShowableAd {
    private final String TAG;
    private InterstitialAd ad;

    public AdmobInterstitialAd(Context context, String placementId, final AdLifecycleListener listener) {
        TAG = AdmobInterstitialAd.class.getSimpleName();
        ad = new InterstitialAd(context);
        ad.setAdUnitId(placementId);
        // Each callback calls super first, then forwards to AdLifecycleListener with this wrapper as the
        // source.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression(AdmobInterstitialAd.this);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked(AdmobInterstitialAd.this);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The code is wrapped in an AdLoadError together with its text from the shared
                // helper.
                listener.onError(AdmobInterstitialAd.this, new AdLoadError(i, AdmobAdsHelper.instance.describeError(i)));
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // An opened interstitial is reported to the listener as shown.
                listener.onAdShown(AdmobInterstitialAd.this);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // This event is only logged, not forwarded.
                LogHelper.debug$default(LogHelper.Companion.getInstance(), TAG, "onAdLeftApplication", null, 4, null);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed(AdmobInterstitialAd.this);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // No state is stored here; isAdLoaded reads the SDK directly.
                listener.onAdLoaded(AdmobInterstitialAd.this);
            }
        });
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isAdInvalid() {
        // Both checks read ad.isLoaded() on every call, so they always return opposite values.
        return !ad.isLoaded();
    }

    @Override
    public boolean isAdLoaded() {
        return ad.isLoaded();
    }

    @Override
    public void loadAd() {
        // Each load builds a fresh request through AdmobAdsHelper.
        ad.loadAd(AdmobAdsHelper.instance.createAdRequest());
    }

    @Override
    public void show() {
        // show calls straight through to the SDK, with no isLoaded check in this method.
        ad.show();
    }
}
