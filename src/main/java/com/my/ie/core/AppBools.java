/*
 * Re-exports the app's right-to-left boolean resource id under this package.
 */
package com.my.ie.core;

/**
 * Boolean resources, forwarded to the app's R.
 */
public final class AppBools {
    public static final int is_right_to_left = com.my.ie.muslim.R.bool.is_right_to_left;
}
