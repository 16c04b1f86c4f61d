/*
 * Lets the user pick a place from autocomplete suggestions and saves it as the current address.
 * onCreateView registers with EventBus and reads the from argument, onViewCreated wires the
 * adapter and click handling, and onDestroyView unregisters. A tapped suggestion is written to
 * prefs, then AddressLoadedEvent and LocationSelectedEvent are posted. For the default from, a
 * loading dialog then waits until a PrayTimesEvent reaches onPrayTimesLoaded, which dismisses the
 * dialog and finishes the activity.
 */
package com.my.ie.muslim.solat.place;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import app.prefs.PrayPrefs;
import app.common.TerminalLauncher;
import app.resources.LayoutIds;
import app.resources.PrayerNameIds;
import app.resources.ViewIds;
import app.location.event.AddressLoadedEvent;
import app.location.event.PrayTimesEvent;
import app.prayer.location.LocationSelectedEvent;
import address.simple.SimpleAddress;

import com.my.ie.common.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class PlaceInputFragment extends BaseFragment {
    /**
     * The initializer sees defaultFrom as 2, since static setup runs before any instance exists;
     * onCreateView then replaces it with the argument.
     */
    private int from = defaultFrom;
    private static int defaultFrom = 2;
    /**
     * When true, a tap skips saving and posting but still shows the dialog or finishes the
     * activity.
     */
    private boolean selectionInProgress;
    public static final PlaceInputFragment.Companion Companion = new PlaceInputFragment.Companion(null);
    private ProgressDialog progress;
    private HashMap _$_findViewCache;

    public final boolean isSelectionInProgress() {
        return this.selectionInProgress;
    }

    public final int getFrom() {
        return this.from;
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering ends delivery of PrayTimesEvent, so a load that completes after this no
        // longer closes the activity.
        EventBus.getDefault().unregister(this);
        this._$_clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Registration here pairs with unregister in onDestroyView, so events reach
        // onPrayTimesLoaded only while the view exists.
        EventBus.getDefault().register(this);
        Bundle arguments = this.getArguments();
        // Missing arguments or a missing key fall back to 2; for example, open(context, 1) yields
        // from 1.
        this.from = arguments != null?arguments.getInt("from", defaultFrom):defaultFrom;
        return inflater.inflate(LayoutIds.fragment_place_input, container, false);
    }

    public final void setProgress(ProgressDialog p) {
        this.progress = p;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = this.getContext();
        if(context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        int itemLayout = LayoutIds.autocomplete_list_text;
        final MapboxAutoCompleteAdapter adapter = new MapboxAutoCompleteAdapter(context, itemLayout);
        AutoCompleteTextView placeTv = view.findViewById(ViewIds.autoPlaceTv);
        Intrinsics.checkExpressionValueIsNotNull(placeTv, "placeTv");
        // Suggestions are requested only once three characters have been typed.
        placeTv.setThreshold(3);
        placeTv.setAdapter(adapter);
        placeTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Looked up before the progress check; if it is null, nothing is saved or posted.
                PlaceItem item = adapter.getSuggestionAt(position);
                if(!PlaceInputFragment.this.isSelectionInProgress()) {
                    PrayPrefs prefs = new PrayPrefs(PlaceInputFragment.this.getContext());
                    // Turns off the automatic mode on every accepted tap, even one whose item is
                    // null.
                    prefs.setAuto(false);
                    if(item != null) {
                        Location location = item.getLocation();
                        // The address takes country, state and zone from the item; the item's name
                        // is not used.
                        SimpleAddress address = new SimpleAddress(item.getCountry(), item.getState(), item.getZone());
                        // The address is stored and AddressLoadedEvent is posted before
                        // LocationSelectedEvent is posted.
                        PlaceInputFragment.this.onAddressSelected(address);
                        EventBus.getDefault().post(new LocationSelectedEvent(location));
                    }
                }
                // With the default from, a cancellable dialog stays up until onPrayTimesLoaded
                // dismisses it and finishes. Any other from finishes immediately.
                if(from == PlaceInputFragment.Companion.getDefaultFrom()) {
                    // Shows an empty title, an indeterminate bar and a cancelable dialog;
                    // cancelling it leaves the activity open until a PrayTimesEvent arrives.
                    progress = ProgressDialog.show(PlaceInputFragment.this.getContext(), "", getString(PrayerNameIds.loading), true, true);
                } else {
                    Activity activity = getActivity();
                    if(activity != null) {
                        activity.finish();
                    }
                }
            }
        });
    }

    protected final void onAddressSelected(SimpleAddress address) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        // The inherited prefs store; the located flag is set before the address fields are
        // written.
        PrayPrefs storage = this.mGeneralStorage;
        Intrinsics.checkExpressionValueIsNotNull(storage, "mGeneralStorage");
        storage.setAddressLocated(true);
        String country = address.getCountry();
        // Null parts are stored and logged as empty strings.
        if(country == null) {
            country = "";
        }

        String state = address.getState();
        if(state == null) {
            state = "";
        }

        String zone = address.getZone();
        if(zone == null) {
            zone = "";
        }

        StringBuilder message = (new StringBuilder()).append("address:").append(state).append(", ").append(zone);
        this.log(message.toString());
        PrayPrefs stateStorage = this.mGeneralStorage;
        Intrinsics.checkExpressionValueIsNotNull(stateStorage, "mGeneralStorage");
        // The previous state and zone are read only for logging, before setAddress overwrites
        // them.
        String previousState = stateStorage.getState();
        PrayPrefs zoneStorage = this.mGeneralStorage;
        Intrinsics.checkExpressionValueIsNotNull(zoneStorage, "mGeneralStorage");
        message = (new StringBuilder()).append("address before:").append(previousState).append(", ").append(zoneStorage.getZone());
        this.log(message.toString());
        this.log("on address loaded. trying request");
        storage = this.mGeneralStorage;
        Intrinsics.checkExpressionValueIsNotNull(storage, "mGeneralStorage");
        // Country, state and zone are all written before AddressLoadedEvent is posted.
        storage.setCountry(country);
        this.mGeneralStorage.setAddress(state, zone);
        EventBus.getDefault().post(new AddressLoadedEvent(address));
    }

    @Subscribe
    public final void onPrayTimesLoaded(PrayTimesEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // dismiss runs only when a dialog was shown, which happens only when from equals the
        // default; the activity is finished either way.
        if(this.progress != null) {
            ProgressDialog dialog = this.progress;
            if(dialog == null) {
                Intrinsics.throwNpe();
            }

            dialog.dismiss();
        }

        Activity activity = this.getActivity();
        if(activity != null) {
            activity.finish();
        }

    }

    static {
        defaultFrom = 2;
    }

    public static final class Companion {
        public final int getDefaultFrom() {
            return PlaceInputFragment.defaultFrom;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Passes from under the key "from", which onCreateView reads back, and starts the fragment
         * via TerminalLauncher.
         */
        public final void open(Context context, int from) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Bundle bundle = new Bundle();
            bundle.putInt("from", from);
            TerminalLauncher.Companion.launch(context, PlaceInputFragment.class, bundle);
        }
    }
}
