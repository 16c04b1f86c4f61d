/*
 * Each constant copies the int of the same-named R.color field, so these colour ids always equal
 * the app's own values.
 */
package com.app.core.muslim.main;

/**
 * Colour resources, forwarded to the app's R.
 */
public final class ColorIds {
    public static final int black = com.my.ie.muslim.R.color.black;
    public static final int gray_text = com.my.ie.muslim.R.color.gray_text;
    public static final int grayer_text = com.my.ie.muslim.R.color.grayer_text;
}
