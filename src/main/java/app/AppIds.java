/*
 * Each constant copies the int of the same-named field in the app's R.id, so these view ids always
 * equal R's and need no separate upkeep.
 */
package app;

/**
 * View id resources, forwarded to the app's R.
 */
public final class AppIds {
    public static final int share_fb = com.my.ie.muslim.R.id.share_fb;
    public static final int share_ins = com.my.ie.muslim.R.id.share_ins;
    public static final int share_more = com.my.ie.muslim.R.id.share_more;
    public static final int share_whatsapp = com.my.ie.muslim.R.id.share_whatsapp;
}
