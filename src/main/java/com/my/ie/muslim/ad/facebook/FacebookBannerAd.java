/*
 * Adapts an Audience Network banner AdView to the app's AdLifecycle interface. The constructor
 * creates the view and attaches an SDK listener that passes clicks, loads, errors and impressions
 * on to the supplied AdLifecycleListener, turning SDK errors into AdLoadError. Load, destroy and
 * invalidation checks go straight to the view.
 */
package com.my.ie.muslim.ad.facebook;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import ad.mediation.base.AdLoadError;
import ads.api.AdLifecycle;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.my.ie.muslim.ad.support.AdLifecycleListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an Audience Network AdView as an AdLifecycle. Every listener call receives this wrapper,
 * never the SDK Ad object.
 */
@Keep
public final class FacebookBannerAd
implements AdLifecycle {

    /**
     * Created in the constructor with its listener already set, so callbacks are wired before any
     * loadAd.
     */
    private AdView
            bannerAd;
    /**
     * Kept here rather than asked of the SDK: onAdLoaded sets it to true, and this class never
     * sets it back to false, so it stays true after destroy or a later failed load.
     */
    private boolean
            isAdLoaded;

    public FacebookBannerAd(
            Context context,
            String placementId,
            AdSize size,
            final AdLifecycleListener listener
    ) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(listener, "listener");
        bannerAd = new AdView(context, placementId, size);
        bannerAd.setAdListener(new AdListener() {

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked(FacebookBannerAd.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The flag is set before the listener is told, so a listener that calls
                // isAdLoaded() from onAdLoaded sees true.
                isAdLoaded = true;
                listener.onAdLoaded(FacebookBannerAd.this);
            }

            @Override
            public void onError(Ad ad, AdError p1) {
                AdLoadError error;
                // A missing SDK error still reaches the listener, as a null AdLoadError.
                if (p1 != null) {
                    int errorCode = p1.getErrorCode();
                    String errorMessage = p1.getErrorMessage();
                    // The error message is checked for null here; a null message throws at this
                    // point instead of reaching AdLoadError.
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "p1.errorMessage");
                    error = new AdLoadError(errorCode, errorMessage);
                } else {
                    error = null;
                }
                listener.onError(FacebookBannerAd.this, error);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onAdImpression(FacebookBannerAd.this);
            }
        });
    }

    @Override
    public void destroy() {
        bannerAd.destroy();
    }

    /**
     * Returns the same AdView every time. It is not part of AdLifecycle, so callers need this
     * concrete type to get the view.
     */
    public View getView() {
        return bannerAd;
    }

    @Override
    public boolean isAdInvalid() {
        // Unlike isAdLoaded, this asks the AdView directly on each call.
        return bannerAd.isAdInvalidated();
    }

    @Override
    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    @Override
    public void loadAd() {
        bannerAd.loadAd();
    }
}
