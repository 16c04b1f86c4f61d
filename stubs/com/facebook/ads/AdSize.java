// Stand-in for Facebook Audience Network 5.x (com.facebook.ads.AdSize): a banner's height in dp.
package com.facebook.ads;

public final class AdSize {
    /**
     * The SDK also offers other banner and rectangle sizes.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
