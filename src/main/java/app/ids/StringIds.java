/*
 * Each constant copies the int of the same-named R.string field, so text looked up through these
 * ids is the app's own, chosen by Android's resource selection for the current locale. The values
 * come from R when this class is initialised rather than being written out, so they stay right
 * when resource ids are renumbered between builds. Removing or renaming a string resource means
 * editing its line here, or the build fails on the missing R field.
 */
package app.ids;

/**
 * String resources, forwarded to the app's R.
 */
public final class StringIds {
    public static final int certificate = com.my.ie.muslim.R.string.certificate;
    public static final int daily_verse = com.my.ie.muslim.R.string.daily_verse;
    public static final int favourite = com.my.ie.muslim.R.string.favourite;
    public static final int home_quran = com.my.ie.muslim.R.string.home_quran;
    public static final int juz = com.my.ie.muslim.R.string.juz;
    public static final int language = com.my.ie.muslim.R.string.language;
    public static final int last_read_hint_msg = com.my.ie.muslim.R.string.last_read_hint_msg;
    public static final int last_read_hint_title = com.my.ie.muslim.R.string.last_read_hint_title;
    public static final int mute_all = com.my.ie.muslim.R.string.mute_all;
    public static final int note = com.my.ie.muslim.R.string.note;
    public static final int ok = com.my.ie.muslim.R.string.ok;
    public static final int read = com.my.ie.muslim.R.string.read;
    public static final int refresh = com.my.ie.muslim.R.string.refresh;
    public static final int reset = com.my.ie.muslim.R.string.reset;
    public static final int sentence = com.my.ie.muslim.R.string.sentence;
    public static final int unmute_all = com.my.ie.muslim.R.string.unmute_all;
    public static final int verse = com.my.ie.muslim.R.string.verse;
}
