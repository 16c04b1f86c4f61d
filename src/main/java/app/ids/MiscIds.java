/*
 * Its one constant copies R.drawable.divider, so it always equals the app's drawable id.
 */
package app.ids;

/**
 * Drawable resources, forwarded to the app's R.
 * divider is the drawable drawn between the verses of the Quran reader.
 */
public final class MiscIds {
    public static final int divider = com.my.ie.muslim.R.drawable.divider;
}
