// Stand-in for Facebook Audience Network 5.x (com.facebook.ads.NativeAdBase): a native ad whose loads answer
// no fill (1001) unless AudienceNetworkAds.setTestFill(true).
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        NONE,
        ALL
    }

    private NativeAdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.adListener = listener;
    }

    /** Loads the ad; with ALL its media is fetched too (the test ad has none to fetch). */
    public void loadAd(MediaCacheFlag mediaCacheFlag) {
        // No onMediaDownloaded call ever follows here, where the SDK sends one once the ad's media
        // is fetched.
        AudienceNetworkAds.answerLoad(this, () -> destroyed, fill -> loaded = fill, () -> adListener);
    }

    /** Detaches the ad from the views it was shown in; the stand-in registers none. */
    public void unregisterView() {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        adListener = null;
    }
}
