/*
 * The Quran tab. It gives BaseTabFragment its layout and, each time handleVisible runs, sets the
 * tab root's background to a morning, noon or evening image chosen by the current hour. The
 * quran_tab root is found through a memo of view lookups, which is cleared in onDestroyView.
 */
package com.my.ie.muslim.app.tabs;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.my.ie.muslim.app.Drawables;
import com.my.ie.muslim.app.Layout;
import com.my.ie.muslim.app.ViewIds;
import com.my.ie.muslim.app.base.BaseTabFragment;

import java.util.Calendar;
import java.util.HashMap;

public final class QuranTabFragment extends BaseTabFragment {

    private HashMap viewCache;

    /**
     * Picks a background by clock hour. Calendar.HOUR_OF_DAY runs from 0 to 23.
     */
    private void updateBackground() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // This is null before the view exists or when the layout lacks quran_tab. In that case the
        // background is left as it is.
        ConstraintLayout quranTab = (ConstraintLayout)findCachedView(ViewIds.quran_tab);
        if (quranTab != null) {
            // For example, hour 8 gives morning and hour 14 gives noon. Hours 19 and 5 both fall
            // outside the 6 to 18 range, so they give evening.
            int drawable = hour < 19 && hour > 5 ? (hour >= 10 ? Drawables.prayer_bcg_noon : Drawables.prayer_bcg_morning) : Drawables.prayer_bcg_evening;
            quranTab.setBackgroundResource(drawable);
        }
    }



    @Override
    public void handleVisible() {
        super.handleVisible();
        // Runs after the base visibility handling, so the image follows the clock each time the
        // tab becomes visible.
        this.updateBackground();
    }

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


    @Override
    public int getLayoutId() {
        // BaseTabFragment.onCreateView inflates this layout, which contains the quran_tab root.
        return Layout.fragment_quran_tab;
    }

    /**
     * Memoizing lookup: cached nulls are retried, and when getView() gives no view, null is returned
     * uncached.
     */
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
