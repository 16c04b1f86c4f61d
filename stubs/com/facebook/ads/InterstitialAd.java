// Stand-in for Facebook Audience Network 5.x (com.facebook.ads.InterstitialAd): loads answer no fill (1001)
// unless AudienceNetworkAds.setTestFill(true); a filled ad shows once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    /**
     * The context and placement id are ignored here, unlike the SDK, which needs them to request
     * and show the ad.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }

    public void loadAd() {
        AudienceNetworkAds.answerLoad(this, () -> destroyed, fill -> loaded = fill, () -> adListener);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    /** Shows a loaded ad, once; false if none is loaded. */
    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        AudienceNetworkAds.setShownInterstitial(this);
        AudienceNetworkAds.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                    adListener.onLoggingImpression(InterstitialAd.this);
                }
            }
        });
        return true;
    }

    void dismiss() {
        AudienceNetworkAds.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        adListener = null;
    }
}
