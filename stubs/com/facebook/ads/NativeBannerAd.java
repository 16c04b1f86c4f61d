// Stand-in for Facebook Audience Network 5.x (com.facebook.ads.NativeBannerAd): a native banner ad.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
