/*
 * Re-exports the two terminal activity layouts and the title-bar title layout. Each field holds
 * the id from the app's R.
 */
package com.my.ie.core;

/**
 * Layout resources, forwarded to the app's R.
 */
public final class AppLayouts {
    public static final int activity_terminal = com.my.ie.muslim.R.layout.activity_terminal;
    public static final int activity_terminal_classic = com.my.ie.muslim.R.layout.activity_terminal_classic;
    public static final int layout_title_bar_title = com.my.ie.muslim.R.layout.layout_title_bar_title;
}
