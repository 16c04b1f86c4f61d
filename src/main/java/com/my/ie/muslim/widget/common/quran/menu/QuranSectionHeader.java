package com.my.ie.muslim.widget.common.quran.menu;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Expandable level-0 header grouping QuranSectionItem children. The start and end indices are
 * stored as given, unchecked.
 */
public final class QuranSectionHeader extends AbstractExpandableItem<QuranSectionItem> implements MultiItemEntity {
    private final int endIndex;
    private final int startIndex;

    public QuranSectionHeader(int i, int j) {
        this.startIndex = i;
        this.endIndex = j;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    @Override
    public int getItemType() {
        // The item type equals the level, so headers always report type 0.
        return getLevel();
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
