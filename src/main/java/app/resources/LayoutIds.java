/*
 * Each constant copies the int of the same-named R.layout field, so inflating with these ids uses
 * the app's own layouts; removing one of those layouts breaks compilation here.
 */
package app.resources;

/**
 * Layout resources, forwarded to the app's R.
 */
public final class LayoutIds {
    public static final int autocomplete_list_text = com.my.ie.muslim.R.layout.autocomplete_list_text;
    public static final int fragment_place_input = com.my.ie.muslim.R.layout.fragment_place_input;
    public static final int fragment_praytime_setting_classic = com.my.ie.muslim.R.layout.fragment_praytime_setting_classic;
    public static final int pray_time_list_item = com.my.ie.muslim.R.layout.pray_time_list_item;
}
