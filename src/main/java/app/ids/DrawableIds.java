/*
 * Each constant copies the int of the same-named R.drawable field when this class is initialised,
 * so every id here resolves to the app's own drawables. Because each value is read from R,
 * renaming or removing a drawable means editing its line here, or the build fails on the missing R
 * field.
 */
package app.ids;

/**
 * Drawable resources, forwarded to the app's R.
 */
public final class DrawableIds {
    public static final int btn_book = com.my.ie.muslim.R.drawable.btn_book;
    public static final int btn_fav = com.my.ie.muslim.R.drawable.btn_fav;
    public static final int btn_note = com.my.ie.muslim.R.drawable.btn_note;
    public static final int btn_refresh_theme = com.my.ie.muslim.R.drawable.btn_refresh_theme;
    public static final int ic_juz = com.my.ie.muslim.R.drawable.ic_juz;
    public static final int ic_lang_new = com.my.ie.muslim.R.drawable.ic_lang_new;
    public static final int ic_numberic = com.my.ie.muslim.R.drawable.ic_numberic;
    public static final int ic_quran = com.my.ie.muslim.R.drawable.ic_quran;
    public static final int ic_verse_new = com.my.ie.muslim.R.drawable.ic_verse_new;
}
