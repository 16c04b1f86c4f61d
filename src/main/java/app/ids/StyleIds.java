/*
 * Its one constant copies R.style.MenuWindowAnim, so it names exactly the app's style.
 */
package app.ids;

/**
 * Style resources, forwarded to the app's R.
 */
public final class StyleIds {
    public static final int MenuWindowAnim = com.my.ie.muslim.R.style.MenuWindowAnim;
}
