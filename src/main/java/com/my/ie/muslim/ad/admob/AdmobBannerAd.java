package com.my.ie.muslim.ad.admob;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import ad.mediation.base.AdError2;
import ads.api.AdHandle;
import app.common.LogHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.my.ie.muslim.ad.support.AdListener2;

@Keep
public final class AdmobBannerAd implements AdHandle {
    private final String TAG;
    private AdView bannerAd;
    private boolean isAdLoaded;

    public AdmobBannerAd(Context context, String placementId, AdSize size, final AdListener2 listener) {
        TAG = AdmobBannerAd.class.getSimpleName();
        bannerAd = new AdView(context);
        bannerAd.setAdSize(size);
        bannerAd.setAdUnitId(placementId);
        // Each callback calls super first, then forwards to AdListener2 with this wrapper as the
        // source.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void J() {
                super.J();
                listener.onAdImpression(AdmobBannerAd.this);
            }

            @Override
            public void a() {
                super.a();
                listener.onAdClicked(AdmobBannerAd.this);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The raw code is passed along with its text from describeError. Unrecognised
                // codes are described as "Unknown".
                listener.onAdError(AdmobBannerAd.this, new AdError2(i, AdmobAdsHelper.instance.describeError(i)));
            }

            @Override
            public void b() {
                super.b();
                listener.onAdOpened(AdmobBannerAd.this);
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
                listener.onAdClosed(AdmobBannerAd.this);
            }

            @Override
            public void e() {
                super.e();
                listener.onAdLoaded(AdmobBannerAd.this);
            }
        });
    }

    @Override
    public void destroy() {
        // The bannerAd reference is kept, so getView still returns the same view afterwards.
        bannerAd.a();
    }

    public View getView() {
        return bannerAd;
    }

    @Override
    public boolean isAdInvalid() {
        return !isAdLoaded;
    }

    @Override
    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    @Override
    public void loadAd() {
        // A fresh request is built on each load, so test-device settings stored by init apply to
        // it.
        bannerAd.loadAd(AdmobAdsHelper.instance.createAdRequest());
    }
}
