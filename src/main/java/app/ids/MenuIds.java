/*
 * Holds three menu resource ids as constants; quran is assigned in a static block.
 */
package app.ids;

/**
 * Menu resource ids
 */
public final class MenuIds
{
    public static final int base_menu = 2131558400;
    public static final int invisible_menu = 2131558402;
    public static final int quran;

    static
    {
        quran = 2131558403;
    }
}
