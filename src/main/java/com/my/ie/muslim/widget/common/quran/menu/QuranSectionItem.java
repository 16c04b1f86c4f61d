/*
 * Holds one row of a Quran section list: a non-null QuranTitle, a verse number and two flags that
 * the list sets after the row is built. It implements MultiItemEntity so that a multi-type adapter
 * can tell these rows from headers by getItemType.
 */
package com.my.ie.muslim.widget.common.quran.menu;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.my.ie.muslim.widget.common.quran.QuranTitle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Child row under a QuranSectionHeader. The verse is stored separately from the title, and
 * selected starts false.
 */
public final class QuranSectionItem implements MultiItemEntity {
    private int verse;
    /**
     * Only setSelected changes this value, so the list has to clear the old row itself when
     * another row is picked.
     */
    private boolean selected;
    /**
     * True for rows of the daily verse section, which show a weekday.
     */
    private boolean dailyVerse;
    private QuranTitle title;

    public QuranSectionItem(QuranTitle title, int verse) {
        // Throws before any field is set when title is null; title has no setter, so getTitle
        // never returns null.
        Intrinsics.checkParameterIsNotNull(title, "title");

        this.title = title;
        this.verse = verse;
    }

    public final QuranTitle getTitle() {
        return this.title;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final int getVerse() {
        return this.verse;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isDailyVerse() {
        return this.dailyVerse;
    }

    public final void setDailyVerse(boolean dailyVerse) {
        this.dailyVerse = dailyVerse;
    }

    @Override
    public int getItemType() {
        // Type 1 separates these rows from section headers, whose type is their level, 0.
        return 1;
    }
}
