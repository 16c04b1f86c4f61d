/*
 * Re-exports the invisible_menu id from the app's R under core.
 */
package com.my.ie.core;

/**
 * Menu resources, forwarded to the app's R.
 */
public final class AppMenus {
    public static final int invisible_menu = com.my.ie.muslim.R.menu.invisible_menu;
}
