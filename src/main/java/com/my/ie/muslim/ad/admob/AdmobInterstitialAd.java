package com.my.ie.muslim.ad.admob;

import android.content.Context;

import androidx.annotation.Keep;

import ad.mediation.base.AdError2;
import ads.api.ShowableAd;
import app.common.LogHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.my.ie.muslim.ad.support.AdListener2;

@Keep
public final class AdmobInterstitialAd implements ShowableAd {
    private final String TAG;
    private InterstitialAd ad;

    public AdmobInterstitialAd(Context context, String placementId, final AdListener2 listener) {
        TAG = AdmobInterstitialAd.class.getSimpleName();
        ad = new InterstitialAd(context);
        ad.setAdUnitId(placementId);
        // Each callback calls super first, then forwards to AdListener2 with this wrapper as the
        // source.
        ad.setAdListener(new AdListener() {
            @Override
            public void J() {
                super.J();
                listener.onAdImpression(AdmobInterstitialAd.this);
            }

            @Override
            public void a() {
                super.a();
                listener.onAdClicked(AdmobInterstitialAd.this);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The raw code is passed along with its text from describeError.
                listener.onAdError(AdmobInterstitialAd.this, new AdError2(i, AdmobAdsHelper.instance.describeError(i)));
            }

            @Override
            public void b() {
                super.b();
                listener.onAdOpened(AdmobInterstitialAd.this);
            }

            @Override
            public void c() {
                super.c();
                // This event is only logged and never forwarded to the listener.
                LogHelper.debug(LogHelper.Companion.getInstance(), TAG, "onAdLeftApplication", null, 4, null);
            }

            @Override
            public void d() {
                super.d();
                listener.onAdClosed(AdmobInterstitialAd.this);
            }

            @Override
            public void e() {
                super.e();
                listener.onAdLoaded(AdmobInterstitialAd.this);
            }
        });
    }

    /**
     * Does nothing, so the ad object can still be used afterwards.
     */
    @Override
    public void destroy() {
    }

    @Override
    public boolean isAdInvalid() {
        // Both checks read ad.b() on every call, so they always return opposite values.
        return !ad.b();
    }

    @Override
    public boolean isAdLoaded() {
        return ad.b();
    }

    @Override
    public void loadAd() {
        ad.loadAd(AdmobAdsHelper.instance.createAdRequest());
    }

    @Override
    public void show() {
        // This method makes no isAdLoaded check. Callers check first when that matters.
        ad.c();
    }
}
