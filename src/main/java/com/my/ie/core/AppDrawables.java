/*
 * Re-exports the two back-arrow drawable ids from the app's R under core.
 */
package com.my.ie.core;

/**
 * Drawable resources, forwarded to the app's R.
 */
public final class AppDrawables {
    public static final int icon_back_white = com.my.ie.muslim.R.drawable.icon_back_white;
    public static final int icon_back_white_rlt = com.my.ie.muslim.R.drawable.icon_back_white_rlt;
}
