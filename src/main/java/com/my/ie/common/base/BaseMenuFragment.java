/*
 * Fragment base that supplies an empty placeholder menu, asks the host to rebuild its options menu
 * whenever it becomes visible, and consumes every menu item.
 */
package com.my.ie.common.base;

import android.app.Activity;
import android.view.MenuItem;

import com.my.ie.core.AppMenus;

import java.util.HashMap;

public class BaseMenuFragment extends BaseFragment implements MenuProvider {
    private HashMap cache;

    @Override
    public int getMenuResId() {
        return AppMenus.invisible_menu;
    }

    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return true;
    }
}
