/*
 * Adapts an Audience Network NativeAd to the app's AdLifecycle interface. The constructor stores
 * the Activity and the AdSpec and builds the SDK ad on that Activity. It also attaches a listener
 * that passes clicks, loads, errors and impressions on to the AdLifecycleListener, with this
 * wrapper as the source; media-download events are only logged. Loading, destroying and state
 * checks go straight to the SDK ad.
 */
package com.my.ie.muslim.ad.facebook;

import android.app.Activity;

import androidx.annotation.Keep;

import ad.mediation.base.AdLoadError;
import ads.api.AdLifecycle;
import app.common.LogHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.my.ie.muslim.ad.support.AdLifecycleListener;
import com.my.ie.muslim.ad.support.AdSpec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an Audience Network NativeAd as an AdLifecycle. It holds the Activity and the AdSpec for as
 * long as the wrapper lives.
 */
@Keep
public final class FacebookNativeAd
implements AdLifecycle {

    /**
     * Serves as the SDK ad's context and is returned by getActivity.
     */
    private final Activity
            activity;
    /**
     * Layout resource ids; of the methods here, only inflateAd reads them.
     */
    private final AdSpec
            resIds;
    /**
     * Taken from the class's simple name, FacebookNativeAd, and used only as the log tag for media
     * downloads.
     */
    private final String
            TAG;
    private NativeAd
            nativeAd;

    public FacebookNativeAd(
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
        String simpleName = FacebookNativeAd.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        TAG = simpleName;
        nativeAd = new NativeAd(this.activity, placementId);
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked(FacebookNativeAd.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoaded(FacebookNativeAd.this);
            }

            @Override
            public void onError(Ad ad, AdError p1) {
                AdLoadError error;
                // A null SDK error is passed on as a null AdLoadError, so onError always fires once
                // per SDK error callback.
                if (p1 != null) {
                    int errorCode = p1.getErrorCode();
                    String errorMessage = p1.getErrorMessage();
                    // A null SDK message throws at this check before the listener is reached.
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "p1.errorMessage");
                    error = new AdLoadError(errorCode, errorMessage);
                } else {
                    error = null;
                }
                listener.onError(FacebookNativeAd.this, error);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onAdImpression(FacebookNativeAd.this);
            }

            // Not forwarded: the AdLifecycleListener is not told when media finishes downloading.
            @Override
            public void onMediaDownloaded(Ad ad) {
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
        // Loaded state comes from the SDK ad, not from a flag kept here.
        return nativeAd.isAdLoaded();
    }

    @Override
    public void loadAd() {
        // Loads with media caching set to ALL; when media download completes, it shows up only as
        // the debug log in onMediaDownloaded.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }
}
