/*
 * Re-exports string ids from the app's R: the app name, the rate, setting and share labels, and
 * the privacy policy title and URL.
 */
package com.my.ie.muslim.app;

/**
 * String resources, forwarded to the app's R.
 */
public final class Strings {
    public static final int app_name = com.my.ie.muslim.R.string.app_name;
    public static final int policy_url = com.my.ie.muslim.R.string.policy_url;
    public static final int privacy_policy = com.my.ie.muslim.R.string.privacy_policy;
    public static final int rate_us = com.my.ie.muslim.R.string.rate_us;
    public static final int setting = com.my.ie.muslim.R.string.setting;
    public static final int share = com.my.ie.muslim.R.string.share;
}
