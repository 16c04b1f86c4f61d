/*
 * Wraps an AdMob AdView as an AdLifecycle. The constructor sets the size and unit id and installs
 * a listener that forwards SDK events to an AdLifecycleListener. loadAd builds each request
 * through AdmobAdsHelper. The loaded state is a local flag that becomes true on the first
 * onAdLoaded and is never cleared, not by a failed load and not by destroy.
 */
package com.my.ie.muslim.ad.admob;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import ad.mediation.base.AdLoadError;
import ads.api.AdLifecycle;
import app.common.LogHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.my.ie.muslim.ad.support.AdLifecycleListener;

@Keep
public final class AdmobBannerAd implements AdLifecycle {
    /**
     * TAG is used only for the left-application log line.
     */
    private final String TAG;
    private AdView bannerAd;
    private boolean isAdLoaded;

    public AdmobBannerAd(Context context, String placementId, AdSize size, final AdLifecycleListener listener) {
        TAG = AdmobBannerAd.class.getSimpleName();
        bannerAd = new AdView(context);
        bannerAd.setAdSize(size);
        bannerAd.setAdUnitId(placementId);
        // Each callback calls super first, then forwards to AdLifecycleListener with this wrapper as the
        // source.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression(AdmobBannerAd.this);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked(AdmobBannerAd.this);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The numeric code is kept and paired with its text from describeError.
                listener.onError(AdmobBannerAd.this, new AdLoadError(i, AdmobAdsHelper.instance.describeError(i)));
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // An opened ad is reported as shown.
                listener.onAdShown(AdmobBannerAd.this);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the app is only logged, not forwarded to the listener.
                LogHelper.debug$default(LogHelper.Companion.getInstance(), TAG, "onAdLeftApplication", null, 4, null);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed(AdmobBannerAd.this);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The flag is set before notifying, so the listener already sees isAdLoaded as
                // true.
                isAdLoaded = true;
                listener.onAdLoaded(AdmobBannerAd.this);
            }
        });
    }

    @Override
    public void destroy() {
        // Destroying the view does not reset isAdLoaded.
        bannerAd.destroy();
    }

    /**
     * Returns the AdView that the caller places in its layout.
     */
    public View getView() {
        return bannerAd;
    }

    @Override
    public boolean isAdInvalid() {
        // isAdInvalid is always the inverse of the cached flag.
        return !isAdLoaded;
    }

    @Override
    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    @Override
    public void loadAd() {
        // Each load builds a fresh request, using the test settings in effect at that moment.
        bannerAd.loadAd(AdmobAdsHelper.instance.createAdRequest());
    }
}
