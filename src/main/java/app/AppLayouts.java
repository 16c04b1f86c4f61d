/*
 * Its one constant copies the int of the app's R.layout.menu_share, so the two never differ.
 */
package app;

/**
 * Layout resources, forwarded to the app's R.
 */
public final class AppLayouts {
    public static final int menu_share = com.my.ie.muslim.R.layout.menu_share;
}
