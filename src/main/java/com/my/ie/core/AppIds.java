/*
 * Re-exports the view ids used by the terminal screen: its app bar, toolbar, toolbar content and
 * placeholder.
 */
package com.my.ie.core;

/**
 * View id resources, forwarded to the app's R.
 */
public final class AppIds {
    public static final int appbar = com.my.ie.muslim.R.id.appbar;
    public static final int terminal_place_holder = com.my.ie.muslim.R.id.terminal_place_holder;
    public static final int terminal_toolbar = com.my.ie.muslim.R.id.terminal_toolbar;
    public static final int terminal_toolbar_content = com.my.ie.muslim.R.id.terminal_toolbar_content;
}
