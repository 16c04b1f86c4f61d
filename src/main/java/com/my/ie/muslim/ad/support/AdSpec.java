/*
 * An immutable holder for the media view resource id that a native ad layout uses.
 */
package com.my.ie.muslim.ad.support;

/**
 * Resource ids a native ad is laid out with.
 */
public final class AdSpec {
    private final int mediaViewResId;

    public AdSpec(int mediaViewResId) {
        this.mediaViewResId = mediaViewResId;
    }

    public int getMediaViewResId() {
        return mediaViewResId;
    }
}
