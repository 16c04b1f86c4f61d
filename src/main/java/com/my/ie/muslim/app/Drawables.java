/*
 * Re-exports drawable ids from the app's R. There are four icons (rate us, setting, share and
 * privacy) and two background sets, prayer_bcg_ and top_bcg_. Each set has morning, noon and
 * evening variants.
 */
package com.my.ie.muslim.app;

/**
 * Drawable resources, forwarded to the app's R.
 */
public final class Drawables {
    public static final int ic_me_rate_us = com.my.ie.muslim.R.drawable.ic_me_rate_us;
    public static final int ic_me_setting = com.my.ie.muslim.R.drawable.ic_me_setting;
    public static final int ic_me_share = com.my.ie.muslim.R.drawable.ic_me_share;
    public static final int ic_privacy = com.my.ie.muslim.R.drawable.ic_privacy;
    public static final int prayer_bcg_evening = com.my.ie.muslim.R.drawable.prayer_bcg_evening;
    public static final int prayer_bcg_morning = com.my.ie.muslim.R.drawable.prayer_bcg_morning;
    public static final int prayer_bcg_noon = com.my.ie.muslim.R.drawable.prayer_bcg_noon;
    public static final int top_bcg_evening = com.my.ie.muslim.R.drawable.top_bcg_evening;
    public static final int top_bcg_morning = com.my.ie.muslim.R.drawable.top_bcg_morning;
    public static final int top_bcg_noon = com.my.ie.muslim.R.drawable.top_bcg_noon;
}
