/*
 * Re-exports the AppCompat dialog theme id from the app's R.
 */
package com.my.ie.muslim.app;

/**
 * Style resources, forwarded to the app's R.
 */
public final class StyleRes {
    public static final int Theme_AppCompat_Dialog = com.my.ie.muslim.R.style.Theme_AppCompat_Dialog;
}
