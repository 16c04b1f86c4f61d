/*
 * Level-0 entry for BaseQuickAdapter's expandable multi-item lists, holding the title and icon
 * resource ids a header row displays.
 */
package com.my.ie.muslim.widget.common.quran.menu;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Expandable level-0 header grouping QuranSectionItem children. The title and icon resources are
 * stored as given, unchecked.
 */
public final class QuranSectionHeader extends AbstractExpandableItem<QuranSectionItem> implements MultiItemEntity {
    private final int iconRes;
    private final int titleRes;

    public QuranSectionHeader(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * The item type is taken from the level, so every header reports view type 0. Child items need
     * a different type to get a different layout.
     */
    @Override
    public int getItemType() {
        return getLevel();
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
