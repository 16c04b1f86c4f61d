/*
 * Re-exports the loading string id from the app's R under core.
 */
package com.my.ie.core;

/**
 * String resources, forwarded to the app's R.
 */
public final class AppStrings {
    public static final int loading = com.my.ie.muslim.R.string.loading;
}
