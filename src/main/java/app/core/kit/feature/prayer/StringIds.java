/*
 * Both constants copy the ints of the same-named R.string fields, so these ids always match the
 * app's strings.
 */
package app.core.kit.feature.prayer;

/**
 * String resources, forwarded to the app's R.
 */
public final class StringIds {
    public static final int azan_noti_title = com.my.ie.muslim.R.string.azan_noti_title;
    public static final int mute = com.my.ie.muslim.R.string.mute;
}
