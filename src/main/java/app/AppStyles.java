/*
 * Its one constant copies the int of the app's R.style.MenuWindowAnim, so both name the same
 * style.
 */
package app;

/**
 * Style resources, forwarded to the app's R.
 */
public final class AppStyles {
    public static final int MenuWindowAnim = com.my.ie.muslim.R.style.MenuWindowAnim;
}
