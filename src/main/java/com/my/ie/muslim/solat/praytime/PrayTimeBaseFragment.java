/*
 * Base fragment that loads today's prayer times from the database when its view is created and
 * hands them to the subclass through updateList. It replaces them whenever a PrayTimesEvent
 * arrives on the default EventBus. Subscription is active from onCreateView until onDestroyView.
 * Subclasses supply the layout id, the touch listeners and the list rendering.
 */
package com.my.ie.muslim.solat.praytime;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activeandroid.query.Select;
import com.my.ie.common.base.BaseMenuFragment;
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

import app.util.TimeUtil;
import app.location.event.PrayTimesEvent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class PrayTimeBaseFragment extends BaseMenuFragment {

    /**
     * A TreeSet without a comparator, so entries are ordered by PrayTimeEntity's natural ordering,
     * and entries that compare equal are kept once.
     */
    protected TreeSet<PrayTimeEntity> entries;

    protected abstract int getLayoutId();

    protected abstract void applyTouchListeners(View view);

    protected abstract void updateList(TreeSet<PrayTimeEntity> entries);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("onCreateView start");

        new WeakHandler(this);

        // Registered here and unregistered in onDestroyView, so onPrayTimeEvent is only called
        // between these two callbacks.
        EventBus.getDefault().register(this);
        log("onCreateView end");
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyTouchListeners(view);
        // Data is loaded after the touch listeners are attached, so updateList runs with the
        // inflated view in place.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        log("onDestroyView");
    }

    private void initData() {
        log("init data start");

        String dateKey = TimeUtil.getDateKey();
        // Only rows whose cDate matches today's date key are loaded.
        List<PrayTimeEntity> entries = new Select().from(PrayTimeEntity.class)
                .where("cDate = ?", dateKey)
                .execute();

        if (entries != null) {
            this.entries = new TreeSet<>();
            for (PrayTimeEntity entry : entries) {
                this.entries.add(entry);
            }

            dispatchEntries();
        }

        log("init data end");
    }

    private void dispatchEntries() {
        // A null or empty set is never passed to the subclass, so the last shown list stays on
        // screen.
        if (this.entries != null && this.entries.size() != 0) {
            updateList(this.entries);
        }
    }

    @Subscribe
    public void onPrayTimeEvent(PrayTimesEvent event) {
        // The event's set replaces the current one as a whole rather than being merged into it.
        this.entries = event.prayTimes;
        log("get event");
        dispatchEntries();
    }

    /**
     * The weak reference keeps a queued message from holding the fragment in memory. If the
     * fragment has already been collected, the message is ignored.
     */
    static class WeakHandler extends Handler {
        private WeakReference<PrayTimeBaseFragment> ref;

        public WeakHandler(PrayTimeBaseFragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PrayTimeBaseFragment fragment = ref.get();
            if (fragment != null) {
                fragment.dispatchEntries();
            }
        }
    }
}
