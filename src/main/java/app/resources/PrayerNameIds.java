/*
 * Each constant copies the int of the same-named R.string field, so text looked up through these
 * ids is the app's own, picked by Android's resource selection for the current locale. The values
 * come from R when this class is initialised rather than being written out, so they stay right
 * when resource ids are renumbered between builds. Removing or renaming one of these strings means
 * editing its line here, or the build fails on the missing R field.
 */
package app.resources;

/**
 * String resources, forwarded to the app's R.
 */
public final class PrayerNameIds {
    public static final int asar = com.my.ie.muslim.R.string.asar;
    public static final int azan_noti_msg = com.my.ie.muslim.R.string.azan_noti_msg;
    public static final int distance_from_mekka = com.my.ie.muslim.R.string.distance_from_mekka;
    public static final int duha = com.my.ie.muslim.R.string.duha;
    public static final int imsak = com.my.ie.muslim.R.string.imsak;
    public static final int isyak = com.my.ie.muslim.R.string.isyak;
    public static final int loading = com.my.ie.muslim.R.string.loading;
    public static final int loading_location_failed = com.my.ie.muslim.R.string.loading_location_failed;
    public static final int maghrib = com.my.ie.muslim.R.string.maghrib;
    public static final int main_qiblat = com.my.ie.muslim.R.string.main_qiblat;
    public static final int notity_notification_content = com.my.ie.muslim.R.string.notity_notification_content;
    public static final int notity_notification_title = com.my.ie.muslim.R.string.notity_notification_title;
    public static final int subuh = com.my.ie.muslim.R.string.subuh;
    public static final int syuruk = com.my.ie.muslim.R.string.syuruk;
    public static final int terbit = com.my.ie.muslim.R.string.terbit;
    public static final int zohor = com.my.ie.muslim.R.string.zohor;
}
