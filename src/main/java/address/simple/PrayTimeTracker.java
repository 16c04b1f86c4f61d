/*
 * Fetches pray times over the network for the tracked location or the stored state and zone, and
 * stores them as PrayTimeEntity rows. Lookups coming from LocationTracker and all the public
 * request methods end up in fetchPrayTime. That method throttles requests with a remote-config
 * time gap and a retry count, kept in lastRequestTime and retryCount. On a response it replaces
 * all stored rows, keeps today's entries in prayTimes, posts a PrayTimesEvent and triggers the
 * azan player. On an error or an empty result it posts a single PrayTimeFailedEvent and turns auto
 * mode off.
 */
package address.simple;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import app.prefs.PrayPrefs;
import app.remoteconfig.RemoteConfigStore;
import app.util.TimeUtil;
import app.location.event.PrayTimeFailedEvent;
import app.location.event.PrayTimesEvent;
import app.prayer.location.LocationSelectedEvent;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;
import com.my.ie.muslim.solat.home.entity.PrayTimesResult;
import com.my.ie.muslim.solat.praytime.AzanPlayer;
import com.my.ie.muslim.solat.praytime.PrayTimeRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrayTimeTracker extends ContextLocationTracker {
    /**
     * These bits are combined in fetchPrayTime: 1 when a location is known and 2 when a zone is
     * known. A value of 0 means there is nothing to send.
     */
    private static int FLAG_ADDRESS = 2;
    private static int FLAG_LOCATION = 1;
    /**
     * Request reasons are passed to fetchPrayTime, which only writes them into its log lines.
     */
    private static final int REQUEST_FROM_LOCATION = 0;
    private static int REQUEST_FROM_GPS = 1;
    private static int REQUEST_AUTO = 2;
    private static int REQUEST_ON_ADDRESS = 3;
    private static int REQUEST_MANUAL = 5;

    static {
        // Companion holds no state and is created once, when the class loads.
        new Companion(null);
    }

    /**
     * Time in ms of the last request that passed both the gap and the retry checks. resetRetry
     * sets it to 0, which lets the next call pass the gap check.
     */
    private long lastRequestTime;
    /**
     * While this is true, postFailedEvent does nothing. It is set after a failure or a successful
     * load and cleared only by requestAutomatically.
     */
    private boolean postedFailure;
    /**
     * Counts every call that passed the gap check since the last resetRetry, including calls then
     * cancelled for going over the maximum.
     */
    private int retryCount;

    /**
     * True from the moment a request is sent until one of its listeners runs; isAddressNeeded
     * reads it.
     */
    private boolean requesting;
    /**
     * Holds only today's entries from the latest successful response.
     */
    private TreeSet<PrayTimeEntity> prayTimes = new TreeSet<>();

    public PrayTimeTracker(Context context) {
        super(context);
    }

    /**
     * Posts at most one failure until postedFailure is cleared. It also turns auto mode off, so
     * processLocation stops its automatic distance checks.
     */
    private final void postFailedEvent() {
        if (!this.postedFailure) {
            log("post failed event");
            this.postedFailure = true;
            getStorage().setAuto(false);
            EventBus.getDefault().post(new PrayTimeFailedEvent());
        }
    }

    /**
     * Used when there is neither a stored address nor a location. After 6000 ms it posts the
     * failure unless a response has already set postedFailure. new Handler() binds to the calling
     * thread's Looper, so this must be called on a thread that has one.
     */
    private final void scheduleTimeout() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                log("cancel for timeout");
                postFailedEvent();
            }
        }, 6000);
    }

    /**
     * If today's entity is found, it is handed to the azan player as if its alarm had fired.
     */
    private final void notifyPrayTime() {
        log("notifyPrayTime");
        PrayTimeEntity entity = PrayTimeRepository.queries.getPrayTimeOfToday(false);
        if (entity != null) {
            AzanPlayer.getInstance(getContext()).onAlarmTriggered(getContext(), entity);
        }
    }

    /**
     * The flag defaults to true, which means no first result has arrived yet. The first success
     * clears the flag and reports. An earlier error also clears it, so a success after a failure
     * is tracked as first_pray_time_get_after_failure instead.
     */
    private final void reportFirstPrayTimeStatus() {
        if (getStorage().getBoolean("first_pray_time_status_reported", true)) {
            getStorage().putBoolean("first_pray_time_status_reported", false);
            getStorage().reportFirstPrayTime();
            return;
        }
        getStorage().trackEvent("first_pray_time_get_after_failure");
    }

    @Override
    protected void lookForAddress(Location location, Function0<Unit> finishCallback) {
        try {
            requestPrayTimeFromLocation(location, finishCallback);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onAddressLoaded(SimpleAddress address, Location location, Function0<Unit> finishCallback) {
        try {
            String state = address.getState();
            String zone = address.getZone();
            String country = address.getCountry();
            getStorage().setAddress(state, zone);
            log("request on address loaded");
            requestPrayTime(state, zone, country, REQUEST_ON_ADDRESS, finishCallback);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pairs the address with the last saved location, so the request flags can include both bits.
     */
    protected final void requestPrayTime(String state, String zone, String country, int reason, Function0<Unit> finishCallback) throws JSONException {
        fetchPrayTime(state, zone, country, getStorage().getLocation(), reason, finishCallback);
    }

    /**
     * Two limits are checked in order. Example with a 30 s gap and 3 retries: a call 10 s after
     * the last sent request is cancelled without being counted, and the fourth call that passes
     * the gap is cancelled for going over the limit. Every cancelled case invokes finishCallback
     * at once.
     */
    protected final void fetchPrayTime(String state, String zone, String country, Location loc, int reason, final Function0<Unit> finishCallback) throws JSONException {
        log("trying request pray time: " + reason);
        long now = System.currentTimeMillis();
        if (now - this.lastRequestTime < RemoteConfigStore.companion.getInstance().getInt("azan_fetch_retry_gaps_in_secs") * 1000L) {
            log("cancel request, window too short");
            finishCallback.invoke();
            return;
        }
        int maxRetryTme = RemoteConfigStore.companion.getInstance().getInt("azan_fetch_retry_times");
        log("maxRetryTme: " + maxRetryTme);
        // The count goes up before the comparison, so with maxRetryTme = 3 calls 1 to 3 go
        // through.
        this.retryCount = this.retryCount + 1;
        if (this.retryCount > maxRetryTme) {
            log("cancel request, exceeding max retry");
            finishCallback.invoke();
        } else {
            // This is recorded before the flag check, so a request dropped for empty flags still
            // starts a new gap window.
            this.lastRequestTime = now;
            int flags = 0;
            if (loc != null) {
                JSONObject json = new JSONObject();
                json.put("lat", "" + loc.getLatitude());
                json.put("long", "" + loc.getLongitude());
                flags = FLAG_LOCATION;
            }
            if (zone != null && zone.length() != 0) {
                flags |= FLAG_ADDRESS;
            }
            if (flags == 0) {
                finishCallback.invoke();
                log("return cause param flag is 0");
                return;
            }
            log("request pray time: " + reason);
            this.requesting = true;
            PrayerTimesFetcher fetcher = new PrayerTimesFetcher();
            // A null state or country throws NullPointerException here and nothing is sent. The
            // location path passes empty strings, so it never reaches this.
            if (state == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (country == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            fetcher.fetchSolatTimes(state, zone, country, loc, new Response.Listener<PrayTimesResult>() {
                @Override
                public final void onResponse(PrayTimesResult prayTimesResult) {
                    log("get pray time");
                    requesting = false;
                    // A null result skips all storage and events, and only finishCallback runs.
                    if (prayTimesResult != null) {
                        String today = TimeUtil.getDateKey();
                        // Cleared before parsing, so prayTimes ends up holding only this
                        // response's entries for today.
                        setPrayTimes(new TreeSet<PrayTimeEntity>());
                        SimpleAddress address = prayTimesResult.address;
                        if (address != null) {
                            storeAddress(address);
                        }
                        List<HashMap<String, String>> prayTimeMaps = prayTimesResult.times;
                        if (prayTimeMaps != null && !prayTimeMaps.isEmpty()) {
                            new PrayPrefs(getContext()).markVersionUpdated(123);
                            try {
                                // All stored pray time rows are removed before the new ones are
                                // saved. A failed delete is printed and saving goes on.
                                new Delete().from(PrayTimeEntity.class).execute();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // Each map is one day. Its solatDate value is the date key, and every
                            // other key with a non-null value becomes a saved entity of that date,
                            // key and time string. Each day is saved in its own transaction.
                            for (HashMap<String, String> map : prayTimesResult.times) {
                                String dateKey = map.get("solatDate");
                                ActiveAndroid.beginTransaction();
                                for (String key : map.keySet()) {
                                    if (!Intrinsics.areEqual(key, "solatDate")) {
                                        String timeStr = map.get(key);
                                        if (timeStr != null) {
                                            PrayTimeEntity entity = new PrayTimeEntity(dateKey, key, timeStr);
                                            entity.save();
                                            // Entities whose date matches TimeUtil.getDateKey are
                                            // also collected for the event.
                                            if (!(dateKey == null || !Intrinsics.areEqual(dateKey, today))) {
                                                getPrayTimes().add(entity);
                                            }
                                        }
                                    }
                                }
                                ActiveAndroid.setTransactionSuccessful();
                                ActiveAndroid.endTransaction();
                            }
                            // Stops a pending timeout, or any later failure, from posting
                            // PrayTimeFailedEvent after this success.
                            PrayTimeTracker.this.postedFailure = true;
                            PrayTimeTracker.this.log("post event");
                            EventBus.getDefault().post(new PrayTimesEvent(PrayTimeTracker.this.getPrayTimes()));
                            PrayTimeTracker.this.log(prayTimesResult.times.toString());
                            PrayTimeTracker.this.reportFirstPrayTimeStatus();
                            PrayTimeTracker.this.notifyPrayTime();
                        } else {
                            log("cancel for no pray time");
                            postFailedEvent();
                        }
                    }
                    finishCallback.invoke();
                }
            }, new Response.ErrorListener() {
                @Override
                public final void onErrorResponse(VolleyError error) {
                    requesting = false;
                    // An error before any success clears the first-result flag, so a later success
                    // is tracked as coming after a failure.
                    if (PrayTimeTracker.this.getStorage().getBoolean("first_pray_time_status_reported", true)) {
                        PrayTimeTracker.this.getStorage().putBoolean("first_pray_time_status_reported", false);
                    }
                    postFailedEvent();
                    finishCallback.invoke();
                }
            });
        }
    }

    protected final void setPrayTimes(TreeSet<PrayTimeEntity> treeSet) {
        this.prayTimes = treeSet;
    }

    protected final TreeSet<PrayTimeEntity> getPrayTimes() {
        return this.prayTimes;
    }

    protected final void requestPrayTimeFromLocation(Location location, Function0<Unit> finishCallback) throws JSONException {
        fetchPrayTime("", "", "", location, REQUEST_FROM_LOCATION, finishCallback);
    }

    /**
     * When granted, it acts only if fine location is held; coarse permission alone does nothing.
     * When denied, it falls back to a request from the stored address with a no-op callback.
     */
    public final void onPermissionChanged(boolean granted) {
        if (granted) {
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                requestAutomatically();
            }
        } else {
            try {
                log("request on manual");
                requestPrayTime$default(this, getStorage().getState(), getStorage().getZone(), getStorage().getCountry(), REQUEST_MANUAL, null, 16, null);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isAddressNeeded() {
        return !requesting && PrayTimeRepository.queries.getCurrentPrayTime() == null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onFarLocationChange() {
        resetRetry();
    }

    /**
     * Does nothing without fine location permission. Otherwise it requests with the stored address
     * and location.
     */
    public final void requestFromGps() {
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            try {
                requestPrayTime$default(this, getStorage().getState(), getStorage().getZone(), getStorage().getCountry(), REQUEST_FROM_GPS, null, 16, null);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Resets the throttle so the request is not blocked. Clearing the located flag also makes the
     * next onCreate retry the lookup from the stored location.
     */
    public final void restartPrayTimeRequest() {
        resetRetry();
        setRunning(false);
        getStorage().setAddressLocated(false);
        requestFromGps();
    }

    /**
     * When mask bit 16 is set, the passed callback is replaced with DefaultRetryCallback. Unlike
     * the base helpers, this one has no marker check.
     */
    public static void requestPrayTime$default(PrayTimeTracker prayTimeTracker, String state, String zone, String country, int reason, Function0 callback, int mask, Object marker) throws JSONException {
        if ((mask & 16) != 0) {
            callback = DefaultRetryCallback.INSTANCE;
        }
        prayTimeTracker.requestPrayTime(state, zone, country, reason, callback);
    }

    /**
     * Clears postedFailure so this attempt can report a failure. The stored address is used only
     * when both state and zone are non-empty. Otherwise the stored location is used, and with
     * neither only the 6000 ms timeout runs.
     */
    public final void requestAutomatically() {
        this.postedFailure = false;
        if (!(getStorage().getState().length() == 0 || getStorage().getZone().length() == 0)) {
            try {
                log("request on auto 2");
                requestPrayTime$default(this, getStorage().getState(), getStorage().getZone(), getStorage().getCountry(), REQUEST_AUTO, null, 16, null);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else {
            log("try location");
            Location location = getStorage().getLocation();
            if (location != null) {
                log("on automatic");
                lookForAddress$default(this, location, null, 2, null);
            } else {
                scheduleTimeout();
            }
        }
    }

    public final void resetRetry() {
        log("reset retry");
        this.lastRequestTime = 0;
        this.retryCount = 0;
    }

    @Override
    public void onLocationSelected(LocationSelectedEvent event) {
        // The limits are reset first, so a place the user picks is requested even right after
        // another request.
        resetRetry();
        super.onLocationSelected(event);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
