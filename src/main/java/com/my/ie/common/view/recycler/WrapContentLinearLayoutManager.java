/*
 * Behaves exactly like LinearLayoutManager, except that an exception thrown while laying out
 * children is caught inside this layout pass instead of propagating out of RecyclerView.
 */
package com.my.ie.common.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose onLayoutChildren override wraps super.onLayoutChildren in a catch.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Logs and swallows exceptions thrown by the layout pass
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            // This fixed message is logged for every caught exception type, whatever it is; the
            // stack trace printed just above is what tells the cases apart.
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }
}
