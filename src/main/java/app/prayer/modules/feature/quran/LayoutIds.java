/*
 * Both constants copy the ints of the same-named R.layout fields, so these layout ids always match
 * the app's own.
 */
package app.prayer.modules.feature.quran;

/**
 * Layout resources, forwarded to the app's R.
 */
public final class LayoutIds {
    public static final int fragment_chapter = com.my.ie.muslim.R.layout.fragment_chapter;
    public static final int quran_item = com.my.ie.muslim.R.layout.quran_item;
}
