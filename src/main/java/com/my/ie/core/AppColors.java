/*
 * Gives the core package its own names for five app colour ids. Each field holds the id from the
 * app's R.
 */
package com.my.ie.core;

/**
 * Colour resources, forwarded to the app's R.
 */
public final class AppColors {
    public static final int black = com.my.ie.muslim.R.color.black;
    public static final int dim_transparent = com.my.ie.muslim.R.color.dim_transparent;
    public static final int theme = com.my.ie.muslim.R.color.theme;
    public static final int theme_day = com.my.ie.muslim.R.color.theme_day;
    public static final int transparent = com.my.ie.muslim.R.color.transparent;
}
