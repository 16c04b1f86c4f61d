/*
 * Each constant copies the int of the same-named R.color field, so these colour ids always equal
 * the app's own values.
 */
package app.core.lib.prayer.ui;

/**
 * Colour resources, forwarded to the app's R.
 */
public final class ColorIds {
    public static final int theme = com.my.ie.muslim.R.color.theme;
    public static final int transparent = com.my.ie.muslim.R.color.transparent;
    public static final int white = com.my.ie.muslim.R.color.white;
}
