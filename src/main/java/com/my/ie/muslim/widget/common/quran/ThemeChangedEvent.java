/*
 * EventBus message carrying the theme value that QuranThemeFragment just stored after a different
 * theme was tapped.
 */
package com.my.ie.muslim.widget.common.quran;

public final class ThemeChangedEvent {
    private final String theme;

    public ThemeChangedEvent(String theme) {
        this.theme = theme;
    }

    public final String getTheme() {
        return this.theme;
    }
}
