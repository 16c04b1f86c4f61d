/*
 * Fragment base on the fragmentation library that logs lifecycle events and keeps paused and
 * destroyed flags. It turns hide/show and pause/resume into one pair of hooks, handleVisible and
 * handleInvisible. The visible flag, set only in onHiddenChanged, gates the pause and resume
 * calls, so a hidden fragment gets no extra hook. It also owns an optional progress dialog and the
 * preferences store created in onCreate.
 */
package com.my.ie.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.my.ie.core.AppStrings;
import app.prefs.PrayPrefs;
import app.common.LogHelper;

public class BaseFragment extends me.yokeyword.fragmentation.SupportFragment {
    protected PrayPrefs mGeneralStorage;
    protected ProgressDialog progressDialog;
    protected String tag = getClass().getSimpleName();
    protected boolean paused = false;
    protected boolean destroyed = false;
    /**
     * False while hidden; it starts true because only onHiddenChanged ever changes it.
     */
    private boolean visible = true;

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        log("onSaveInstanceState");
    }

    /**
     * Walks the view tree depth-first, children before their parent, and attaches the listener to
     * every view that has a click listener.
     */
    private void applyTouchListeners(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                applyTouchListeners(viewGroup.getChildAt(i));
            }
        }
        attachTouchListener(view);
    }

    private void attachTouchListener(View view) {
        if (view.hasOnClickListeners()) {
            try {
                getContext().getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException unused) {
            }
            // The listener returns false, so it never consumes the touch and click handling goes
            // on as before.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    motionEvent.getAction();
                    return false;
                }
            });
        }
    }

    public void dismissProgress() {
        ProgressDialog dialog = this.progressDialog;
        // After onDestroy the dialog is left alone and its reference is kept; otherwise it is
        // dismissed and cleared, so a second call does nothing.
        if (dialog != null && !this.destroyed) {
            dialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * Drops the preferences reference and reports whether onDestroy has already run.
     */
    public boolean releaseHelper() {
        this.mGeneralStorage = null;
        return this.destroyed;
    }

    public void handleInvisible() {
        log("onInvisible");
    }

    public void handleVisible() {
        log("onVisible");
    }

    protected void showProgress() {
        // Shown with an empty title, indeterminate and cancelable; the field is overwritten, so an
        // earlier dialog still showing is no longer reachable through it.
        this.progressDialog = ProgressDialog.show(getActivity(), "", getString(AppStrings.loading), true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("onDestroy");
        // Set after super returns; dismissProgress checks it.
        this.destroyed = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        log("onDestroyView");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        log("onAttach");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        log("onViewCreated");
        applyTouchListeners(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.visible = !hidden;
        log(hidden ? "onHiddenChanged - hidden" : "onHiddenChanged - visible");
        // Unlike pause and resume, a hide or show always fires one of the hooks.
        if (this.visible) {
            handleVisible();
        } else {
            handleInvisible();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        log("onDetach");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        log("onActivityCreated");
    }

    protected void log(String str) {
        if (str != null) {
            LogHelper.Companion.getInstance().debug(this.tag, str, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        log("onPause");
        this.paused = true;
        // A hidden fragment already got handleInvisible when it was hidden, so pausing does not
        // repeat it.
        if (this.visible) {
            handleInvisible();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        log("onCreate");
        this.mGeneralStorage = new PrayPrefs(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        log("onResume");
        this.paused = false;
        // Resuming while hidden fires nothing; the hook waits until the fragment is shown.
        if (this.visible) {
            handleVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        log("onStop");
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        log("onViewStateRestored");
    }
}
