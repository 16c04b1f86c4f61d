/*
 * Its one constant copies R.color.quran_item_bg_color, so both always hold the same colour id.
 */
package app.prayer.modules.feature.quran;

/**
 * Colour resources, forwarded to the app's R.
 */
public final class ColorIds {
    public static final int quran_item_bg_color = com.my.ie.muslim.R.color.quran_item_bg_color;
}
