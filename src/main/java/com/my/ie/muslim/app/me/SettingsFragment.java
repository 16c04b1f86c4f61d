package com.my.ie.muslim.app.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Reuses the parent settings screen and hides the rows that do not apply here.
 */
public final class SettingsFragment extends BaseSettingsFragment {


    /**
     * Kept separate from any parent cache. findCachedView fills it lazily and clearViewCache
     * empties it.
     */
    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * super.onDestroyView() runs first, then this class's own cache is dropped, so views from an old layout
     * are never handed out again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }



    /**
     * Every hidden row must exist. checkExpressionValueIsNotNull throws if the layout lacks one of
     * these ids or if getView() gives no view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout notificationGroup = (RelativeLayout)this.findCachedView(com.my.ie.muslim.app.ViewIds.setting_notification_group);
        Intrinsics.checkExpressionValueIsNotNull(notificationGroup, "setting_notification_group");
        notificationGroup.setVisibility(View.GONE);
        LinearLayout muslimGroup = (LinearLayout)this.findCachedView(com.my.ie.muslim.app.ViewIds.setting_group_muslim);
        Intrinsics.checkExpressionValueIsNotNull(muslimGroup, "setting_group_muslim");
        muslimGroup.setVisibility(View.GONE);
        RelativeLayout themeButton = (RelativeLayout)this.findCachedView(com.my.ie.muslim.app.ViewIds.btn_setting_theme);
        Intrinsics.checkExpressionValueIsNotNull(themeButton, "btn_setting_theme");
        themeButton.setVisibility(View.GONE);
        RelativeLayout callShowLayout = (RelativeLayout)this.findCachedView(com.my.ie.muslim.app.ViewIds.setting_callshow_layout);
        Intrinsics.checkExpressionValueIsNotNull(callShowLayout, "setting_callshow_layout");
        callShowLayout.setVisibility(View.GONE);
        RelativeLayout lockLayout = (RelativeLayout)this.findCachedView(com.my.ie.muslim.app.ViewIds.setting_lock_layout);
        Intrinsics.checkExpressionValueIsNotNull(lockLayout, "setting_lock_layout");
        lockLayout.setVisibility(View.GONE);
        LinearLayout calendarGroup = (LinearLayout)this.findCachedView(com.my.ie.muslim.app.ViewIds.setting_group_calnndar);
        Intrinsics.checkExpressionValueIsNotNull(calendarGroup, "setting_group_calnndar");
        calendarGroup.setVisibility(View.GONE);
        RelativeLayout adjustmentButton = (RelativeLayout)this.findCachedView(com.my.ie.muslim.app.ViewIds.setting_adjustment_btn);
        Intrinsics.checkExpressionValueIsNotNull(adjustmentButton, "setting_adjustment_btn");
        adjustmentButton.setVisibility(View.GONE);

        RelativeLayout clearDataButton = (RelativeLayout)this.findCachedView(com.my.ie.muslim.app.ViewIds.setting_clear_data);
        Intrinsics.checkExpressionValueIsNotNull(clearDataButton, "setting_clear_data");
        clearDataButton.setVisibility(View.GONE);
    }

    /**
     * Memoizes lookups by id. A stored null counts as a miss, so an absent id is searched again on
     * every call. When getView() gives null, null is returned and nothing is cached.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            this.viewCache.put(id, found);
            return found;
        } else {
            return cached;
        }
    }


}
