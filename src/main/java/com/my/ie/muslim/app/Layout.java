/*
 * Re-exports layout ids from the app's R under this package. They cover the rate-us dialog, the
 * me, policy, prayer time, qiblat and quran fragments, and the me list item. Each field only
 * copies the R constant.
 */
package com.my.ie.muslim.app;

/**
 * Layout resources, forwarded to the app's R.
 */
public final class Layout {
    public static final int dialog_rate_us = com.my.ie.muslim.R.layout.dialog_rate_us;
    public static final int fragment_me = com.my.ie.muslim.R.layout.fragment_me;
    public static final int fragment_policy = com.my.ie.muslim.R.layout.fragment_policy;
    public static final int fragment_pray_time_list = com.my.ie.muslim.R.layout.fragment_pray_time_list;
    public static final int fragment_pray_time_tab = com.my.ie.muslim.R.layout.fragment_pray_time_tab;
    public static final int fragment_qiblat_tab = com.my.ie.muslim.R.layout.fragment_qiblat_tab;
    public static final int fragment_quran_tab = com.my.ie.muslim.R.layout.fragment_quran_tab;
    public static final int layout_item_me = com.my.ie.muslim.R.layout.layout_item_me;
}
