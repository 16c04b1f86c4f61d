/*
 * The Qiblat tab. It gives BaseTabFragment the layout to inflate, and when its hidden state
 * changes it logs the change and passes it on to the fragment in qiblat_container.
 */
package com.my.ie.muslim.app.tabs;

import androidx.fragment.app.Fragment;

import com.my.ie.muslim.app.Layout;
import com.my.ie.muslim.app.ViewIds;
import com.my.ie.muslim.app.base.BaseTabFragment;

import java.util.HashMap;

public final class QiblatTabFragment extends BaseTabFragment {

    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Passes the same hidden flag on to the child fragment in qiblat_container. This is
     * skipped when there is none.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.log("onHiddenChanged:" + hidden);
        // The child is found by its container id within this fragment's child manager.
        Fragment child = getChildFragmentManager().findFragmentById(ViewIds.qiblat_container);
        if (child != null) {
            child.onHiddenChanged(hidden);
        }

    }

    @Override
    public int getLayoutId() {
        // BaseTabFragment.onCreateView inflates this layout id.
        return Layout.fragment_qiblat_tab;
    }
}
