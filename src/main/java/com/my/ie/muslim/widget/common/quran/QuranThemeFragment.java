/*
 * Lists the stored Quran themes in a two-column grid, with the built-in drawable theme placed
 * first. Each cell loads its preview and shows a tick when its theme equals the theme URL stored
 * when the view was created. Tapping a different theme stores it, posts ThemeChangedEvent on the
 * default EventBus and finishes the host activity. findCachedViewById memoizes view lookups in
 * viewCache, and onDestroyView empties that cache.
 */
package com.my.ie.muslim.widget.common.quran;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.my.ie.common.base.BaseFragment;
import app.common.ImageLoader;
import com.my.ie.muslim.R;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class QuranThemeFragment extends BaseFragment {

    /**
     * Maps an Integer view id to the View found for it. It is created on first lookup.
     */
    private HashMap viewCache;

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops a later view from being served views of the destroyed layout.
        clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_quran_theme, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Read once and captured by the adapter, so ticks compare against this value for as long
        // as the adapter lives.
        final String currentTheme = this.mGeneralStorage.getQuranThemeUrl();
        // Loads every QuranTheme row through ActiveAndroid's Select. The returned list is then
        // modified in place.
        List<QuranTheme> list = new Select().from(QuranTheme.class).execute();
        // Built-in default theme is always listed first
        list.add(0, new QuranTheme("", "drawable://" + R.drawable.quran_theme_1));
        // findCachedViewById returns null when getView() is null, so each use is null-checked.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setAdapter(new BaseQuickAdapter<QuranTheme, BaseViewHolder>(R.layout.item_quran_theme, list) {
                @Override
                protected void convert(BaseViewHolder helper, final QuranTheme quranTheme) {
                    if (helper != null && quranTheme != null) {
                        // ThemeImageLoadListener hides this cell's progress bar once the preview
                        // has loaded.
                        ImageLoader.create().loadWithCallback(quranTheme.getPreview(), (ImageView) helper.getView(R.id.theme), new ThemeImageLoadListener(helper));
                        // Intrinsics.areEqual also accepts nulls, so a null stored URL ticks only
                        // a theme whose value is also null.
                        helper.setVisible(R.id.tick, Intrinsics.areEqual(currentTheme, quranTheme.getTheme()));
                        helper.setOnClickListener(R.id.theme, new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                // Tapping the already current theme does nothing. Any other theme
                                // is saved before the event is posted, so subscribers reading
                                // storage see the new value.
                                if (!Intrinsics.areEqual(currentTheme, quranTheme.getTheme())) {
                                    QuranThemeFragment.this.mGeneralStorage.setQuranThemeUrl(quranTheme.getTheme());
                                    EventBus.getDefault().post(new ThemeChangedEvent(quranTheme.getTheme()));
                                    Activity activity = QuranThemeFragment.this.getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
        // This second lookup is answered from viewCache instead of another findViewById.
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.recyclerView);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
    }

    /**
     * On a cache miss it calls findViewById and stores the result, even a null one. A stored null
     * still counts as a miss, so a missing id is searched again on every call. It returns null
     * without caching when the fragment has no view.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
