/*
 * Each constant copies the int of the same-named R.color field, so these three colour ids always
 * equal the app's own.
 */
package app.ids;

/**
 * Colour resources, forwarded to the app's R.
 */
public final class ColorIds {
    public static final int playing = com.my.ie.muslim.R.color.playing;
    public static final int transparent = com.my.ie.muslim.R.color.transparent;
    public static final int white = com.my.ie.muslim.R.color.white;
}
