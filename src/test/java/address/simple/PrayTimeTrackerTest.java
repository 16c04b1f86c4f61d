/*
 * Robolectric tests of when PrayTimeTracker asks the server for pray times and when it reports a
 * failure. The tests point AppConfig.baseUrl at a local StubServer, set the clock through
 * SystemClock to control the spacing between requests, and count requests at the server or failure
 * events on EventBus. Replies arrive on other threads, so each test waits in bounded sleep loops
 * before it asserts.
 */
package address.simple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.os.SystemClock;

import app.common.AppConfig;
import app.location.event.PrayTimeFailedEvent;
import app.prefs.PrayPrefs;
import app.util.TimeUtil;

import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

// Instrumented so that the tracker reads Robolectric's clock, which the test sets.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "address.simple")
public class PrayTimeTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrayTimeTracker tracker = new PrayTimeTracker(app);

    /**
     * Only the latitude changes between fixes, so distances follow from it at about 111 km per
     * degree: 0.027° is about 3 km.
     */
    private void fixAt(int second, double lat) {
        SystemClock.setCurrentTimeMillis(1_000_000_000L + second * 1000L);
        Location location = new Location("network");
        location.setLatitude(lat);
        location.setLongitude(101.6869);
        tracker.onLocationChanged(location, false, () -> Unit.INSTANCE);
    }

    private void requestAt(int second) {
        SystemClock.setCurrentTimeMillis(1_000_000_000L + second * 1000L);
        tracker.requestFromGps();
    }

    /** A stub server that counts the pray time requests it is sent. */
    private static StubServer countingRequests(AtomicInteger posts) throws Exception {
        StubServer server = StubServer.start(0);
        // Answers each solat/info request with the running count, so posts holds the number that
        // arrived.
        server.route("solat/info", (s, request) -> posts.incrementAndGet() + "");
        // From here on, every URL the app builds from baseUrl goes to this server.
        AppConfig.baseUrl = server.url();
        return server;
    }

    @Test
    public void onlyFarMovesAskAgainAndRequestsAreSpacedAndCounted() throws Exception {
        AtomicInteger posts = new AtomicInteger();
        StubServer server = countingRequests(posts);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new PrayTimeEntity(TimeUtil.getDateKey(), "imsak", "00:00").save();
        new PrayTimeEntity(TimeUtil.getTomorrowDateKey(), "imsak", "00:00").save();
        // Remote config defaults: 30 s between requests, at most 3 until a reset.
        fixAt(0, 3.1390);   // 1: no location stored before
        fixAt(40, 3.1660);  // 3 km on: none
        // 3.2200 − 3.1660 = 0.054°, about 6 km from the previous fix, and 41 s have passed since
        // request 1.
        fixAt(41, 3.2200);  // 6 km on: 2, the limits reset
        requestAt(50);      // 9 s after: none
        // 72 − 41 = 31 s, past the 30 s spacing.
        requestAt(72);      // 3
        requestAt(103);     // 4
        // It is 31 s after request 4, but requests 2, 3 and 4 already used the three allowed since
        // the reset at 41.
        requestAt(134);     // the fourth since the reset: none
        tracker.resetRetry();
        // resetRetry clears the count, so this request goes out 1 s after a refused one; it is
        // also 32 s after the last request sent.
        requestAt(135);     // 5
        // Waits up to 5 s (50 × 100 ms) for the fifth request to arrive.
        for (int i = 0; i < 50 && posts.get() < 5; i++) {
            Thread.sleep(100);
        }
        // The extra wait lets an unwanted sixth request still be counted before the server stops.
        Thread.sleep(300);
        server.stop();
        assertEquals(5, posts.get());
    }

    /** Counts the failures the tracker reports to the screens. */
    public static class Failures {
        int count;

        @Subscribe
        public void onFailed(PrayTimeFailedEvent event) {
            count++;
        }
    }

    @Test
    public void aRequestByTheStoredPlaceThatFailsOnTheNetworkIsReported() throws Exception {
        StubServer server = StubServer.start(0);
        AppConfig.baseUrl = server.url();
        // baseUrl still names the stopped server, so the request fails to connect.
        server.stop(); // the network is down
        PrayPrefs prefs = new PrayPrefs(app);
        // With a stored country and address, requestAutomatically can ask by place instead of by
        // location.
        prefs.setCountry("Malaysia");
        prefs.setAddress("Wilayah Persekutuan", "Kuala Lumpur");
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        SystemClock.setCurrentTimeMillis(1_000_000_000L);
        tracker.requestAutomatically();
        for (int i = 0; i < 50 && failures.count == 0; i++) {
            // Idling the main looper delivers the failure posted from the network thread, and the
            // sleep gives that thread time to fail.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Unregistered so that later posts are not counted into this object.
        EventBus.getDefault().unregister(failures);
        assertEquals(1, failures.count);
    }

    @Test
    public void autoModeWithOnlyAPickedPlaceAsksForNoMadeUpLocation() throws Exception {
        AtomicInteger posts = new AtomicInteger();
        StubServer server = countingRequests(posts);
        Location picked = new Location("");
        picked.setLatitude(3.1390);
        picked.setLongitude(101.6869);
        // The location has an empty provider and is saved with auto mode left on.
        new PrayPrefs(app).saveLocation(picked, true); // auto mode is still on
        SystemClock.setCurrentTimeMillis(1_000_000_000L);
        tracker.requestAutomatically();
        // There is no event to wait for, so a fixed second gives any request time to reach the
        // server before posts is read.
        Thread.sleep(1000);
        server.stop();
        assertEquals(0, posts.get());
    }
}
