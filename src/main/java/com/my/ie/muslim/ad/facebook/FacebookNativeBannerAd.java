/*
 * Adapts an Audience Network NativeBannerAd to the app's AdLifecycle interface. The constructor
 * keeps the Activity and the AdSpec and creates the SDK ad against the Activity. It passes click,
 * load, error and impression callbacks on to the AdLifecycleListener as this wrapper, and logs
 * media downloads instead of forwarding them. The remaining methods delegate to the SDK ad.
 */
package com.my.ie.muslim.ad.facebook;

import android.app.Activity;

import androidx.annotation.Keep;

import ad.mediation.base.AdLoadError;
import ads.api.AdLifecycle;
import app.common.LogHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.my.ie.muslim.ad.support.AdSpec;
import com.my.ie.muslim.ad.support.AdLifecycleListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same shape as the full native wrapper, but built on NativeBannerAd and laid out from an
 * AdSpec.
 */
@Keep
public final class FacebookNativeBannerAd
implements AdLifecycle {

    /**
     * Context for the NativeBannerAd and the value getActivity returns.
     */
    private final Activity
            activity;
    /**
     * Of this class's methods, only inflateAd reads these ids.
     */
    private final AdSpec
            resIds;
    /**
     * Equals the simple class name, FacebookNativeBannerAd; the media-download log is its only
     * use.
     */
    private final String
            TAG;
    private NativeBannerAd
            nativeAd;

    public FacebookNativeBannerAd(
            Activity activity,
            String placementId,
            AdSpec resIds,
            final AdLifecycleListener listener
    ) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(resIds, "resIds");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = activity;
        this.resIds = resIds;
        String simpleName = FacebookNativeBannerAd.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        TAG = simpleName;
        nativeAd = new NativeBannerAd(this.activity, placementId);
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked(FacebookNativeBannerAd.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoaded(FacebookNativeBannerAd.this);
            }

            @Override
            public void onError(Ad ad, AdError p1) {
                AdLoadError error;
                // With no SDK error, the listener still gets onError, with a null AdLoadError.
                if (p1 != null) {
                    int errorCode = p1.getErrorCode();
                    String errorMessage = p1.getErrorMessage();
                    // The message is checked for null here; a null one throws, and the listener
                    // never gets onError.
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "p1.errorMessage");
                    error = new AdLoadError(errorCode, errorMessage);
                } else {
                    error = null;
                }
                listener.onError(FacebookNativeBannerAd.this, error);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onAdImpression(FacebookNativeBannerAd.this);
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Logged only; no listener method is called for this event.
                LogHelper.debug$default(LogHelper.Companion.getInstance(), TAG, "onMediaDownloaded", null, 4, null);
            }
        });
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }

    public final Activity getActivity() {
        return activity;
    }

    public void inflateAd() {
        nativeAd.unregisterView();
        resIds.getMediaViewResId();
        throw null;
    }

    @Override
    public boolean isAdInvalid() {
        return nativeAd.isAdInvalidated();
    }

    @Override
    public boolean isAdLoaded() {
        // Delegates to the SDK ad, so no loaded flag is kept in this class.
        return nativeAd.isAdLoaded();
    }

    @Override
    public void loadAd() {
        // Uses the same ALL media cache flag as the full native wrapper; completed downloads are
        // seen only in the log above.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }
}
