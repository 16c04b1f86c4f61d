/*
 * View holder for a Quran list row that binds the Arabic, romaji and translation text views from
 * the item layout. On a play-state change it rebinds every row through the owning adapter, and it
 * uses BaseQuranItemHolder's own handling only when it was built without an adapter.
 */
package com.my.ie.muslim.widget.common.quran;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.ie.muslim.R;

public class QuranItemViewHolder extends BaseQuranItemHolder {
    private RecyclerView.Adapter adapter;
    public TextView arabicTv;
    public TextView romajiTv;
    public TextView translationTv;

    public QuranItemViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view);

        this.adapter = adapter;
        this.arabicTv = view.findViewById(R.id.base_quran_item_arabic_tv);
        this.romajiTv = view.findViewById(R.id.base_quran_item_romaji_tv);
        this.translationTv = view.findViewById(R.id.base_quran_item_translation_tv);
    }

    @Override
    protected void onPlayStateChanged(boolean playing, String url) {
        if (this.adapter != null) {
            // notifyDataSetChanged rebinds all rows, so every row sees the new play state, not
            // only this one.
            this.adapter.notifyDataSetChanged();
        } else {
            super.onPlayStateChanged(playing, url);
        }
    }
}
