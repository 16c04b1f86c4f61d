/*
 * Its one constant copies R.layout.fragment_qiblat, so both always name the same layout.
 */
package app.prayer.modules.feature.solat;

/**
 * Layout resources, forwarded to the app's R.
 */
public final class LayoutIds {
    public static final int fragment_qiblat = com.my.ie.muslim.R.layout.fragment_qiblat;
}
