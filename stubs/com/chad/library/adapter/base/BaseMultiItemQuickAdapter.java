// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BaseMultiItemQuickAdapter): a BaseQuickAdapter
// whose rows pick their layout by the item's type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    @SuppressWarnings("unchecked")
    public BaseMultiItemQuickAdapter(List<? extends T> data) {
        super(0, (List<T>) data);
    }

    public BaseMultiItemQuickAdapter() {
        super(0, null);
    }

    /** Rows of this item type use this layout. */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    int getLayoutResId(int viewType) {
        // An unregistered type gives 0 here, while the library gives -404 (TYPE_NOT_FOUND).
        return layouts.get(viewType);
    }
}
