package app.startup;

/**
 * String resources, forwarded to the app's R.
 */
public final class AppResources {
    public static final int app_name = com.my.ie.muslim.R.string.app_name;
}
