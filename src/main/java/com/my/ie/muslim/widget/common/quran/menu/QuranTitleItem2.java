package com.my.ie.muslim.widget.common.quran.menu;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.my.ie.muslim.widget.common.quran.QuranTitle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Child row under a QuranSectionHeader. The index is stored separately from the title, and
 * selected starts false.
 */
public final class QuranTitleItem2 implements MultiItemEntity {
    private int index;
    private boolean selected;
    /**
     * True for rows of the daily verse section, which show a weekday.
     */
    private boolean dailyVerse;
    private QuranTitle title;

    public QuranTitleItem2(QuranTitle quran_title, int i) {
        Intrinsics.checkParameterIsNotNull(quran_title, "title");

        this.title = quran_title;
        this.index = i;
    }

    public final QuranTitle getTitle() {
        return this.title;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final int getIndex() {
        return this.index;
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
