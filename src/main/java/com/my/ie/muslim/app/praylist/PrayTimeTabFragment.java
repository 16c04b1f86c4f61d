/*
 * Hosts the prayer-time tab. onViewCreated disables the header display fragment, registers with
 * EventBus, builds a PrayTimeTracker, posts EventParamKeys and sets a time-of-day background. A
 * single lazily created list fragment goes into prayTime_container when location permission is
 * held at resume, or when a PrayTimesEvent or LocationGrantedEvent arrives. The PrayTimeCallback
 * load hooks forward to the tracker, and each does nothing until initPrayTime has set it. The
 * EventBus registration made in onViewCreated is undone in onDestroyView.
 */
package com.my.ie.muslim.app.praylist;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.models.EventParamKeys;
import app.location.event.PrayTimesEvent;
import address.simple.LocationTracker;
import address.simple.PrayTimeTracker;

import com.my.ie.muslim.app.Drawables;
import com.my.ie.muslim.app.Layout;
import com.my.ie.muslim.app.ViewIds;
import com.my.ie.muslim.solat.home.LocationDeniedEvent;
import com.my.ie.muslim.solat.home.LocationGrantedEvent;
import com.my.ie.muslim.solat.home.PrayTimeCallback;
import com.my.ie.muslim.solat.home.PrayTimeDisplayFragment;
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class PrayTimeTabFragment extends Fragment implements PrayTimeCallback {
    /**
     * Holds the Kotlin property reference for listFragment. It is filled in by the static
     * initializer.
     */
    static final KProperty[] delegatedProperties;
    /**
     * The list fragment is built on the first getListFragment call and the same instance is
     * returned after that, which lets showFragment rely on isAdded.
     */
    private final Lazy listFragment$delegate = LazyKt.lazy(ListFragmentFactory.INSTANCE);
    /**
     * Null until initPrayTime runs. The load callbacks test it before use.
     */
    private PrayTimeTracker controller;
    /**
     * Created on demand by findCachedView and emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * onResume, gotPrayTime and onLocationGranted all pass the same lazily created instance. The isAdded()
     * check decides whether the transaction runs at all, so the add is committed at once: a later call
     * then finds the fragment added.
     */
    private final void showFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.add(ViewIds.prayTime_container, fragment);
            transaction.commitNow();
        }
    }

    /**
     * Throws NullPointerException when getContext() is null. The tracker is built, onCreate is called, and
     * retry state is reset, all before EventParamKeys is posted.
     */
    private void initPrayTime() {
        Context currentContext = this.getContext();
        if (currentContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Context context = currentContext;
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // Each onViewCreated builds a fresh tracker, replacing the one from any earlier view.
        this.controller = new PrayTimeTracker(context);
        PrayTimeTracker tracker = this.controller;
        if (tracker == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        tracker.onCreate();
        PrayTimeTracker retryTracker = this.controller;
        if (retryTracker != null) {
            retryTracker.resetRetry();
        }
        // EventBus registration happens in onViewCreated before this method runs, so this fragment
        // is already subscribed when the post is made.
        EventBus.getDefault().post(new EventParamKeys());
    }

    private void updateBackground() {
        // Hours 6 to 9 give the morning image and 10 to 18 the noon image. 19 to 23 and 0 to 5
        // give the evening image. For example, 9 gives morning, 10 gives noon and 5 gives evening.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        ImageView background;
        if (hour < 19 && hour > 5) {
            if (hour >= 10) {
                background = (ImageView)this.findCachedView(ViewIds.pray_time_background);

                int noon = Drawables.prayer_bcg_noon;
                background.setImageResource(noon);
            } else {
                background = (ImageView)this.findCachedView(ViewIds.pray_time_background);
                int morning = Drawables.prayer_bcg_morning;
                background.setImageResource(morning);
            }
        } else {
            background = (ImageView)this.findCachedView(ViewIds.pray_time_background);
            int evening = Drawables.prayer_bcg_evening;
            background.setImageResource(evening);
        }

    }

    /**
     * Returns the single lazily created list fragment from the delegate.
     */
    private PrayTimeListFragment getListFragment() {
        Lazy delegate = this.listFragment$delegate;
        KProperty property = delegatedProperties[0];
        return (PrayTimeListFragment)delegate.getValue();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onViewCreated, so bus events stop reaching
        // this fragment once its view is gone.
        EventBus.getDefault().unregister(this);
        this.clearViewCache();
    }

    /**
     * This inflates the tab layout, which holds prayTime_header, prayTime_container and
     * pray_time_background.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(Layout.fragment_pray_time_tab, container, false);
    }

    /**
     * Only checks entity for null. None of the values are used.
     */
    public void onPrayTimeUpdated(int soundIcon, int prayerIcon, PrayTimeEntity entity) {
        Intrinsics.checkParameterIsNotNull(entity, "time");
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The header slot may hold no fragment or a different type. In either case it is treated
        // as null and nothing is disabled.
        Fragment headerFragment = this.getChildFragmentManager().findFragmentById(ViewIds.prayTime_header);
        PrayTimeDisplayFragment displayFragment;
        if (!(headerFragment instanceof PrayTimeDisplayFragment)) {
            headerFragment = null;
        }

        displayFragment = (PrayTimeDisplayFragment)headerFragment;
        if (displayFragment != null) {
            displayFragment.setEnabled(false);
        }

        // Registration comes before initPrayTime so that the fragment is subscribed before
        // anything is posted.
        EventBus.getDefault().register(this);
        this.initPrayTime();
        this.updateBackground();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    /**
     * Throws when getActivity() is null. The list is shown only if ACCESS_FINE_LOCATION is granted.
     * Otherwise it waits for onLocationGranted or gotPrayTime.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, and only the
        // granted value shows the list here.
        int permission = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
        if (permission == PackageManager.PERMISSION_GRANTED) {
            this.showFragment(this.getListFragment());
        }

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

    public void onLoadStarted() {
        if (this.controller != null) {
            // The $default helper gets null with mask 1, so the tracker's first parameter takes
            // its Kotlin default value.
            LocationTracker.startLocationUpdates$default(this.controller, null, 1, null);
        }

    }

    @Subscribe
    public final void gotPrayTime(PrayTimesEvent e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        System.out.println("\u6210\u529f\u7684\u83b7\u53d6\u5230\u4e86\u62dc\u795e\u65f6\u95f4");
        this.showFragment(this.getListFragment());
    }

    /**
     * Once loading finishes, the tracker is asked to start its prayer-time request again.
     */
    public void onLoadFinished() {
        if (this.controller != null) {
            this.controller.restartPrayTimeRequest();
        }

    }

    /**
     * When loading fails, the tracker falls back to a GPS request.
     */
    public void onLoadFailed() {
        if (this.controller != null) {
            this.controller.requestFromGps();
        }

    }

    @Subscribe
    public final void onLocationDenied(LocationDeniedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
    }

    @Subscribe
    public final void onLocationGranted(LocationGrantedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.showFragment(this.getListFragment());
    }


    public void clearViewCache(){
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }



    static {
        // Builds the Kotlin reflection reference for the listFragment property and stores it at
        // index 0 of delegatedProperties.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl listFragmentProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PrayTimeTabFragment.class), "listFragment", "getListFragment()Lcom/my/ie/muslim/app/prayTime/PrayTimeListFragment;");
        Reflection.property1(listFragmentProperty);
        properties[0] = listFragmentProperty;
        delegatedProperties = properties;
    }
}
