/*
 * Each constant copies the int of the same-named R.layout field, so inflating with these ids uses
 * the app's own layouts. The values are read from R at class initialisation rather than written as
 * numbers, so they follow any renumbering of resources in a new build. Renaming or removing a
 * layout file means changing its line here, or the reference to the missing R field fails to
 * compile.
 */
package app.ids;

/**
 * Layout resources, forwarded to the app's R.
 */
public final class LayoutIds {
    public static final int item_bottom_menu = com.my.ie.muslim.R.layout.item_bottom_menu;
    public static final int item_daily_verse = com.my.ie.muslim.R.layout.item_daily_verse;
    public static final int item_quran_menu_group = com.my.ie.muslim.R.layout.item_quran_menu_group;
    public static final int layout_bottom_menu = com.my.ie.muslim.R.layout.layout_bottom_menu;
    public static final int layout_quran_detail = com.my.ie.muslim.R.layout.layout_quran_detail;
    public static final int layout_quran_head = com.my.ie.muslim.R.layout.layout_quran_head;
    public static final int layout_quran_head_text = com.my.ie.muslim.R.layout.layout_quran_head_text;
    public static final int layout_simple_verse = com.my.ie.muslim.R.layout.layout_simple_verse;
    public static final int menu_component_bright = com.my.ie.muslim.R.layout.menu_component_bright;
    public static final int menu_component_text_size = com.my.ie.muslim.R.layout.menu_component_text_size;
    public static final int quran_detail_item_new = com.my.ie.muslim.R.layout.quran_detail_item_new;
    public static final int simple_verse_item = com.my.ie.muslim.R.layout.simple_verse_item;
}
