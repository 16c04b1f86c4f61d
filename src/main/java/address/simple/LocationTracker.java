/*
 * Keeps the device location and the stored address in step with pray time data, and leaves the
 * address lookup itself to subclasses. Locations come from the network provider listener, from the
 * last known fix in startLocationUpdates, or from a LocationSelectedEvent on the EventBus. Each
 * one goes through onLocationChanged, which posts a LocationChangedEvent, runs processLocation and
 * then saves the location. processLocation uses auto mode, the current pray time and the distance
 * moved to choose between calling lookForAddress and just finishing. Subclasses report results
 * through storeAddress, and onCreate and onDestroy pair the EventBus registration.
 */
package address.simple;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.common.LogHelper;
import app.prefs.PrayPrefs;
import app.util.GeoUtil;
import app.location.event.AddressLoadedEvent;
import app.location.event.LocationChangedEvent;
import app.prayer.location.LocationSelectedEvent;

import com.my.ie.muslim.solat.praytime.PrayTimeRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class LocationTracker {
    private final Context context;
    /**
     * getSystemService can return null, so every use below checks this field first.
     */
    private final LocationManager locationManager;
    /**
     * Every fix delivered to this listener counts as automatic rather than manual, and it gets a
     * no-op finish callback.
     */
    private final LocationListener locationListener;
    private final PrayPrefs storage;
    /**
     * Set only through setRunning; processLocation replays the stored address to onAddressLoaded
     * only while this is true.
     */
    private boolean running;
    private boolean addressPending;
    public LocationTracker(Context context) {
        this.locationListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                // Mask 4 makes the helper replace the null callback with DefaultChangeCallback.
                LocationTracker.onLocationChanged$default(LocationTracker.this, location, false, null, 4, null);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        this.context = context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.storage = new PrayPrefs(this.context);
    }

    /**
     * Checked only while running, after processLocation has handled the new fix, to decide whether
     * the stored address is replayed through onAddressLoaded.
     */
    protected abstract boolean isAddressNeeded();

    /**
     * Receives the same finish callback that processLocation was given, so the implementation is
     * the one that reports when the lookup ends.
     */
    protected abstract void lookForAddress(Location location, Function0<Unit> finishCallback);

    /**
     * processLocation passes the address read back from PrayPrefs here, not a newly looked-up one.
     */
    protected abstract void onAddressLoaded(SimpleAddress address, Location location, Function0<Unit> finishCallback);

    /**
     * Runs just before the lookup when an automatic fix is more than 5000 m from the stored one.
     */
    protected abstract void onFarLocationChange();

    private boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Registers for LocationSelectedEvent. If no address has been located yet but a location was
     * saved earlier, it retries the lookup with that location; mask 2 selects the no-op
     * DefaultLookupCallback.
     */
    public void onCreate() {
        log("onCreate");
        EventBus.getDefault().register(this);
        if (!this.storage.isAddressLocated()) {
            log("on create address not located");
            Location loc = this.storage.getLocation();
            if (loc != null) {
                lookForAddress$default(this, loc, null, 2, null);
            }
        }
    }

    /**
     * The stored location is read before onLocationChanged overwrites it, so the distance is
     * measured from the previous fix. When auto mode is off, the move is not manual and a pray
     * time already exists, no branch below runs and finishCallback is not invoked here.
     */
    public final void processLocation(Location location, boolean manuallySelect, Function0<Unit> finishCallback) {
        boolean isAuto = this.storage.isAuto();
        log("onChangeLocation:" + manuallySelect + "," + isAuto + "," + getRunning() + "," + this.addressPending);
        Location previousLocation = this.storage.getLocation();
        // A manual pick while auto mode is off always triggers one lookup, and the checks below are
        // skipped.
        if (manuallySelect && !isAuto) {
            lookForAddress(location, finishCallback);
            return;
        }
        // Without a current pray time the lookup runs whatever the auto mode or distance.
        if (PrayTimeRepository.queries.getCurrentPrayTime() == null) {
            log("no pray time found!");
            lookForAddress(location, finishCallback);
        } else if (isAuto) {
            if (previousLocation != null) {
                // Example: a fix 7000 m from the stored one is over 5000, so onFarLocationChange
                // runs and then the lookup. At 3000 m only finishCallback runs.
                double distance = GeoUtil.distanceMeters(location.getLatitude(), location.getLongitude(), previousLocation.getLatitude(), previousLocation.getLongitude());
                log("distance: " + distance);
                if (distance > 5000) {
                    log("location change > 5000");
                    onFarLocationChange();
                    lookForAddress(location, finishCallback);
                } else {
                    log("location change <= 5000");
                    finishCallback.invoke();
                }
            } else {
                log("previous location is null");
                lookForAddress(location, finishCallback);
            }
            // This check runs after either branch above, so while running the stored address can
            // be replayed even when a lookup was just started. The replay uses a no-op callback.
            if (getRunning() && isAddressNeeded()) {
                log("need notify when address loaded");
                String country = this.storage.getCountry();
                String state = this.storage.getState();
                String zone = this.storage.getZone();
                onAddressLoaded$default(this, new SimpleAddress(country, state, zone), location, null, 4, null);
            }
        }
    }

    /**
     * Reverses the EventBus registration made in onCreate and stops the listener updates started
     * by startLocationUpdates.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) {
            locationManager.removeUpdates(this.locationListener);
        }
    }

    /**
     * Sets the located flag first. Country is overwritten only when it is non-empty, while state
     * and zone are always written as given, even when null or empty. The AddressLoadedEvent is
     * posted only after storage has been updated.
     */
    protected final void storeAddress(SimpleAddress address) {
        this.storage.setAddressLocated(true);
        String country = address.getCountry();
        String state = address.getState();
        String zone = address.getZone();
        if (!isNullOrEmpty(country)) {
            this.storage.setCountry(country);
        }
        this.storage.setAddress(state, zone);
        EventBus.getDefault().post(new AddressLoadedEvent(address));
    }

    public final void startLocationUpdates(Function0<Unit> finishCallback) {
        // Either fine or coarse permission is enough. Without either,
        // only finishCallback runs.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = this.locationManager;
            if (locationManager != null) {
                // The network provider is requested with 0 ms and 0 m minimums, so every update it
                // produces reaches the listener.
                locationManager.requestLocationUpdates("network", 0L, 0.0f, this.locationListener);
            }
            // A cached fix is handled at once with this finishCallback, and processLocation then
            // decides whether the callback is invoked.
            Location lastKnown = locationManager != null ? locationManager.getLastKnownLocation("network") : null;
            if (lastKnown != null) {
                log("last known location:" + lastKnown.getLatitude() + "," + lastKnown.getLongitude());
                onLocationChanged(lastKnown, false, finishCallback);
                return;
            }
            // With no cached fix the call finishes at once, and later fixes arrive only through
            // the listener.
            finishCallback.invoke();
            return;
        }
        finishCallback.invoke();
    }

    public final void log(String msg) {
        // The log tag is the runtime subclass name, for example PrayTimeTracker.
        LogHelper.debug$default(LogHelper.Companion.getInstance(), getClass().getSimpleName(), msg, null, 4, null);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean getRunning() {
        return this.running;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * An exception from posting the LocationChangedEvent is printed and processing continues.
     * processLocation has to run before saveLocation because it compares the new fix with the
     * stored previous one.
     */
    public final void onLocationChanged(Location location, boolean manuallyChange, Function0<Unit> finishCallback) {
        log("on location changed: " + location.getLatitude() + ", " + location.getLongitude());
        try {
            EventBus.getDefault().post(new LocationChangedEvent(location));
        } catch (Exception e) {
            e.printStackTrace();
        }
        processLocation(location, manuallyChange, finishCallback);
        this.storage.saveLocation(location, manuallyChange);
    }

    /**
     * When mask bit 4 is set, the passed callback is replaced with DefaultChangeCallback. A
     * non-null marker throws UnsupportedOperationException.
     */
    public static void onLocationChanged$default(LocationTracker locationTracker, Location location, boolean manuallyChange, Function0 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLocationChanged");
        }
        if ((mask & 4) != 0) {
            callback = DefaultChangeCallback.INSTANCE;
        }
        locationTracker.onLocationChanged(location, manuallyChange, callback);
    }

    public final PrayPrefs getStorage() {
        return this.storage;
    }

    @Subscribe
    public void onLocationSelected(LocationSelectedEvent event) {
        // A picked location is treated as a manual change with a no-op finish callback.
        onLocationChanged$default(this, event.getLocation(), true, null, 4, null);
    }

    /**
     * When mask bit 2 is set, the passed callback is replaced with DefaultLookupCallback. A
     * non-null marker throws.
     */
    public static void lookForAddress$default(LocationTracker locationTracker, Location location, Function0 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lookForAddress");
        }
        if ((mask & 2) != 0) {
            callback = DefaultLookupCallback.INSTANCE;
        }
        locationTracker.lookForAddress(location, callback);
    }

    /**
     * When mask bit 4 is set, the passed callback is replaced with DefaultAddressCallback. A
     * non-null marker throws.
     */
    public static void onAddressLoaded$default(LocationTracker locationTracker, SimpleAddress simpleAddress, Location location, Function0 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAddressLoaded");
        }
        if ((mask & 4) != 0) {
            callback = DefaultAddressCallback.INSTANCE;
        }
        locationTracker.onAddressLoaded(simpleAddress, location, callback);
    }

    /**
     * When mask bit 1 is set, the passed callback is replaced with DefaultStartCallback. A
     * non-null marker throws.
     */
    public static void startLocationUpdates$default(LocationTracker locationTracker, Function0 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startLocationUpdates");
        }
        if ((mask & 1) != 0) {
            callback = DefaultStartCallback.INSTANCE;
        }
        locationTracker.startLocationUpdates(callback);
    }
}
