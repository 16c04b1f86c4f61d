/*
 * Drives the place input screen against a stub geocoder and prayer-time server. TerminalActivity
 * is opened from the intent that the settings path starts. The test types into its autocomplete
 * field, waits for the suggestion count, and clicks a suggestion through the listener. It then
 * checks that PrayPrefs left auto mode and holds the mapped state and zone names. The first test
 * also checks that today's times were fetched and stored before the screen finished. Each test
 * gets its own server, started in startServer and stopped in stopServer.
 */
package com.my.ie.muslim.solat.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.AutoCompleteTextView;

import address.simple.PrayTimeTracker;
import app.common.AppConfig;
import app.prefs.PrayPrefs;

import com.my.ie.muslim.R;
import com.my.ie.muslim.app.activity.TerminalActivity;
import com.my.ie.muslim.solat.praytime.PrayTimeRepository;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlaceInputTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test, with the base URL repointed, so one test's requests never reach
        // another's server.
        server = StubServer.start(0);
        AppConfig.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 60 rounds, each giving 100 ms of looper time and 50 ms of real sleep, about 9 s
     * in all. It returns quietly on timeout, so callers must assert the condition themselves
     * afterwards.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Types text and waits for the geocoder's suggestions to number expected. */
    private static int suggest(AutoCompleteTextView input, String text, int expected) throws InterruptedException {
        input.setText(text);
        // The view filters only once the text has stood unchanged for 500 ms.
        Thread.sleep(600);
        waitFor(() -> input.getAdapter().getCount() == expected);
        // Returning the count, rather than a boolean, makes a timeout show up as a mismatched
        // number in the caller's assertEquals.
        return input.getAdapter().getCount();
    }

    /** Opens the place input as the settings do; the prayer tab's tracker requests the times of a chosen place. */
    private Activity openPlaceInput() {
        // Created before the screen opens, so it already exists when a place is chosen.
        new PrayTimeTracker(app).onCreate();
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity stands in for the settings screen. Its started intent is captured and
        // replayed into TerminalActivity.
        PlaceConstants.Companion.open(settings, PlaceConstants.Companion.getSecondMode());
        return Robolectric.buildActivity(TerminalActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aChosenSuggestionIsStoredAndItsTimesFetched() throws Exception {
        Activity activity = openPlaceInput();
        AutoCompleteTextView input = activity.findViewById(R.id.autoPlaceTv);

        assertEquals(1, suggest(input, "Jak", 1));
        // An empty result in between shows that the adapter refills after having no suggestions.
        assertEquals(0, suggest(input, "Zzz", 0));
        assertEquals(1, suggest(input, "Jak", 1));
        assertEquals("Jakarta, Special Capital Region of Jakarta, Indonesia", input.getAdapter().getItem(0));

        // Calls the click listener directly for position 0. The AdapterView argument is null, so
        // the listener must not rely on it.
        input.getOnItemClickListener().onItemClick(null, input, 0, 0);
        PrayPrefs prefs = new PrayPrefs(app);
        assertFalse(prefs.isAuto());
        assertEquals("DKI Jakarta", prefs.getState());
        assertEquals("Kota Jakarta", prefs.getZone());
        // Finishing happens only after the times request returns, hence the wait.
        waitFor(activity::isFinishing);
        // Today's times of the chosen place are stored and the screen closes.
        assertTrue(activity.isFinishing());
        // Jakarta's answer names sunrise "terbit".
        assertTrue(PrayTimeRepository.queries.getTodayTimes().stream().anyMatch(time -> "terbit".equals(time.key)));
    }

    @Test
    public void aSouthEastSulawesiPlaceIsStoredUnderItsProvince() throws Exception {
        AutoCompleteTextView input = openPlaceInput().findViewById(R.id.autoPlaceTv);

        assertEquals(1, suggest(input, "Kendari", 1));
        assertEquals("Kendari City, South East Sulawesi, Indonesia", input.getAdapter().getItem(0));
        // The suggestion's English province name must map to the stored local one.
        input.getOnItemClickListener().onItemClick(null, input, 0, 0);
        PrayPrefs prefs = new PrayPrefs(app);
        assertEquals("Sulawesi Tenggara", prefs.getState());
        assertEquals("Kota Kendari", prefs.getZone());
    }
}
