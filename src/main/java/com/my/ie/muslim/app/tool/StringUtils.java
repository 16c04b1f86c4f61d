/*
 * Null-or-empty check; a whitespace-only string counts as non-empty.
 */
package com.my.ie.muslim.app.tool;

public class StringUtils {
    public static boolean isNullOrEmpty(String s) {
        return (s == null || s.isEmpty());
    }
}
