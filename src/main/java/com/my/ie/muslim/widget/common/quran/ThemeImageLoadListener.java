/*
 * Image-load callback for one theme grid cell that hides the cell's progress bar when the preview
 * bitmap arrives. On failure or cancel it does nothing, so the progress bar stays visible.
 */
package com.my.ie.muslim.widget.common.quran;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ImageLoader;
import com.my.ie.muslim.R;

public final class ThemeImageLoadListener implements ImageLoader.ImageLoadCallback {
    final BaseViewHolder holder;

    ThemeImageLoadListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCancelled(String str) {
    }

    @Override
    public void onComplete(String str, Bitmap bitmap) {
        // Only the progress bar is changed. The bitmap itself is not used here.
        this.holder.setVisible(R.id.progressBar, false);
    }

    @Override
    public void onFailed(String str) {
    }
}
