/*
 * Delays autocomplete filtering until the text stops changing. Each call records a timestamp and
 * posts a check after DELAY, and only a check that sees no newer change runs the real filtering.
 */
package com.my.ie.muslim.solat.place;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import app.common.LogHelper;

public final class BetterAutoCompleteTextView extends AutoCompleteTextView {
    private final Handler handler;
    private long lastTextChangedTime;
    private final long DELAY;

    public final long getLastTextChangedTime() {
        return this.lastTextChangedTime;
    }

    public final void setLastTextChangedTime(long time) {
        this.lastTextChangedTime = time;
    }

    private final void log(String s) {
        LogHelper.Companion.getInstance().debug("BetterAutoCompleteTextView", s, null);
    }

    // Filters only after the text has stayed unchanged for DELAY milliseconds
    @Override
    protected void performFiltering(final CharSequence text, final int keyCode) {
        log("performFiltering");
        this.lastTextChangedTime = System.currentTimeMillis();
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                long gap = System.currentTimeMillis() - getLastTextChangedTime();
                log("gap: " + gap);
                // The 20 ms slack absorbs timer lag. Example: with calls at 0 and 200 ms, the
                // first check at 500 sees a gap of 300, under 480, and skips; the second check at
                // 700 sees a gap of 500 and filters.
                if (gap > getDELAY() - 20L) {
                    log("do filtering");
                    BetterAutoCompleteTextView.super.performFiltering(text, keyCode);
                }

            }
        }, this.DELAY);
    }

    public final long getDELAY() {
        return this.DELAY;
    }

    public BetterAutoCompleteTextView(Context c, AttributeSet attr) {
        super(c, attr);
        // The Handler is bound to the constructing thread's looper, which is where the delayed
        // checks run.
        this.handler = new Handler();
        this.DELAY = 500L;
    }
}
