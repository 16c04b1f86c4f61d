// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (entity.AbstractExpandableItem): a row that holds
// sub items and can be expanded or collapsed by the adapter.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's class, this stub implements no IExpandable interface.
 */
public abstract class AbstractExpandableItem<T> {
    private boolean expanded;
    private List<T> subItems;

    /** Depth of the row: 0 for the top rows. */
    public abstract int getLevel();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<T> list) {
        subItems = list;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }
}
