/*
 * Holds two int id constants, cal_qiblat and invisible_menu, both prefixed 0x7F0D.
 */
package app.resources;

public final class MiscIds {
    public static final int cal_qiblat = 0x7F0D0001;
    public static final int invisible_menu = 0x7F0D0002;
}
