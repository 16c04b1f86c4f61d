package com.my.ie.muslim.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.my.ie.common.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tab fragments supply a layout id and a view-cache reset. This base inflates that layout and
 * calls clearViewCache after super.onDestroyView().
 */
public abstract class BaseTabFragment extends BaseFragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Inflates with attachToRoot false because the caller attaches the returned view. Passing true
     * would add it to the container twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflate the layout for this fragment
        return getLayoutInflater().inflate(getLayoutId(), container, false);
    }

    abstract public int getLayoutId();

    abstract public void clearViewCache();
}
