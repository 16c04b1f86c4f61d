/*
 * Each constant copies the int of the same-named R.drawable field when this class is initialised,
 * so every icon and background id here resolves to the app's own drawables. The values are read
 * from R rather than written as numbers, so they stay right when a new build renumbers resources.
 * Removing or renaming one of these drawables means editing its line here, or the build fails on
 * the missing R field.
 */
package app.resources;

/**
 * Drawable resources, forwarded to the app's R.
 */
public final class IconIds {
    public static final int ic_asar = com.my.ie.muslim.R.drawable.ic_asar;
    public static final int ic_disable_white = com.my.ie.muslim.R.drawable.ic_disable_white;
    public static final int ic_fajr = com.my.ie.muslim.R.drawable.ic_fajr;
    public static final int ic_isha = com.my.ie.muslim.R.drawable.ic_isha;
    public static final int ic_maghrib = com.my.ie.muslim.R.drawable.ic_maghrib;
    public static final int ic_notification = com.my.ie.muslim.R.drawable.ic_notification;
    public static final int ic_sound_off_white = com.my.ie.muslim.R.drawable.ic_sound_off_white;
    public static final int ic_sound_on_white = com.my.ie.muslim.R.drawable.ic_sound_on_white;
    public static final int ic_sunrise = com.my.ie.muslim.R.drawable.ic_sunrise;
    public static final int ic_zuhr = com.my.ie.muslim.R.drawable.ic_zuhr;
    public static final int qiblat_base_default = com.my.ie.muslim.R.drawable.qiblat_base_default;
    public static final int qiblat_pointer_default = com.my.ie.muslim.R.drawable.qiblat_pointer_default;
    public static final int top_bcg_evening = com.my.ie.muslim.R.drawable.top_bcg_evening;
    public static final int top_bcg_morning = com.my.ie.muslim.R.drawable.top_bcg_morning;
    public static final int top_bcg_noon = com.my.ie.muslim.R.drawable.top_bcg_noon;
}
