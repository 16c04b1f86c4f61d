/*
 * Each constant copies the int of the same-named R.string field, so a lookup through these names
 * gets exactly the app's own strings.
 */
package app;

/**
 * String resources, forwarded to the app's R.
 */
public final class AppStrings {
    public static final int app_name = com.my.ie.muslim.R.string.app_name;
    public static final int app_not_installed = com.my.ie.muslim.R.string.app_not_installed;
    public static final int notifications_channel_description = com.my.ie.muslim.R.string.notifications_channel_description;
}
