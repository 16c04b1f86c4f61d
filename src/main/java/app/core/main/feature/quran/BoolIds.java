/*
 * Its one constant copies R.bool.is_right_to_left, so it resolves to the app's own boolean
 * resource of that name.
 */
package app.core.main.feature.quran;

/**
 * Boolean resources, forwarded to the app's R.
 */
public final class BoolIds {
    public static final int is_right_to_left = com.my.ie.muslim.R.bool.is_right_to_left;
}
