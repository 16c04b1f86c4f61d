/*
 * Parses a preference string as a double after trimming it, so " 2.5 " gives 2.5 while "abc" falls
 * back to 0; text such as "NaN" counts as a number for Double.parseDouble and comes back as NaN.
 */
package app.prefs;

/**
 * Helpers for values kept as text in the preferences.
 */
public class BasePreferences {

    /**
     * The number in text, or 0 when the text is empty or not a number.
     */
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
