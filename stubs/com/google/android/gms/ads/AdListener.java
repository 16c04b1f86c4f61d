// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener): ad events, all no-ops here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /** errorCode: one of AdRequest.ERROR_CODE_*. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
