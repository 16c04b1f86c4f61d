/*
 * Each constant copies the int of the same-named R.id field, so findViewById with these ids finds
 * the views declared in the app's layouts. The values are read from R, not written out, so they
 * stay right when ids are renumbered; removing one of these ids from the layouts breaks
 * compilation here.
 */
package app.prayer.modules.feature.quran;

/**
 * View id resources, forwarded to the app's R.
 */
public final class ViewIds {
    public static final int lastRead = com.my.ie.muslim.R.id.lastRead;
    public static final int progress = com.my.ie.muslim.R.id.progress;
    public static final int progressBar = com.my.ie.muslim.R.id.progressBar;
    public static final int quran_item_arabic = com.my.ie.muslim.R.id.quran_item_arabic;
    public static final int quran_item_english = com.my.ie.muslim.R.id.quran_item_english;
    public static final int quran_item_index = com.my.ie.muslim.R.id.quran_item_index;
    public static final int quran_item_latin = com.my.ie.muslim.R.id.quran_item_latin;
    public static final int quran_list = com.my.ie.muslim.R.id.quran_list;
    public static final int tv_lastRead = com.my.ie.muslim.R.id.tv_lastRead;
}
