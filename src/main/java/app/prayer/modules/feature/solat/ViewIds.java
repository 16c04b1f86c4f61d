/*
 * Each constant copies the int of the same-named R.id field, so lookups with these ids find the
 * views declared in the app's layouts. Because they are read from R, removing one of those ids
 * from the layouts stops this class compiling.
 */
package app.prayer.modules.feature.solat;

/**
 * View id resources, forwarded to the app's R.
 */
public final class ViewIds {
    public static final int background = com.my.ie.muslim.R.id.background;
    public static final int compass_base = com.my.ie.muslim.R.id.compass_base;
    public static final int compass_groupview = com.my.ie.muslim.R.id.compass_groupview;
    public static final int compass_pointer = com.my.ie.muslim.R.id.compass_pointer;
    public static final int qiblat_direction = com.my.ie.muslim.R.id.qiblat_direction;
    public static final int qiblat_distance = com.my.ie.muslim.R.id.qiblat_distance;
    public static final int qiblat_location = com.my.ie.muslim.R.id.qiblat_location;
    public static final int qiblat_theme = com.my.ie.muslim.R.id.qiblat_theme;
}
