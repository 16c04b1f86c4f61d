// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (entity.MultiItemEntity): an item with a row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
