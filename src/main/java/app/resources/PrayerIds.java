/*
 * Each constant copies the int of the same-named R.array field, so a string-array lookup with
 * these ids returns the app's own arrays. The values are read from R, not written out, so they
 * stay right when resource ids are renumbered; removing an array stops this class compiling.
 */
package app.resources;

/**
 * String-array resources, forwarded to the app's R.
 */
public final class PrayerIds {
    public static final int array_asar = com.my.ie.muslim.R.array.array_asar;
    public static final int array_duha = com.my.ie.muslim.R.array.array_duha;
    public static final int array_imsak = com.my.ie.muslim.R.array.array_imsak;
    public static final int array_isyak = com.my.ie.muslim.R.array.array_isyak;
    public static final int array_maghrib = com.my.ie.muslim.R.array.array_maghrib;
    public static final int array_subuh = com.my.ie.muslim.R.array.array_subuh;
    public static final int array_syuruk = com.my.ie.muslim.R.array.array_syuruk;
    public static final int array_terbit = com.my.ie.muslim.R.array.array_terbit;
    public static final int array_zohor = com.my.ie.muslim.R.array.array_zohor;
}
