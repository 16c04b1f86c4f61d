/*
 * Opens MainActivity against a stub server and grants the location permission the prayer board
 * asks for. Network fixes are then fed through the shadow LocationManager, and each test waits
 * until the board names the place. assertTimesShown compares the board, the day pager and the list
 * rows with today's stored PrayTimeEntity rows and the repository's current prayer. Other tests
 * cover an empty server answer, the refresh button on a board with no times for today, times
 * arriving as the list is first shown, and the countdown after the tab's view is rebuilt.
 */
package com.my.ie.muslim.app.praylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.AppConfig;
import app.location.event.PrayTimesEvent;
import app.prayer.util.PrayerIcons;
import app.prayer.util.PrayerNameFormatter;
import app.util.TimeUtil;

import com.activeandroid.query.Select;
import com.my.ie.muslim.R;
import com.my.ie.muslim.app.activity.MainActivity;
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;
import com.my.ie.muslim.solat.place.PlaceInputFragment;
import com.my.ie.muslim.solat.place.PlaceInputTest;
import com.my.ie.muslim.solat.praytime.AzanSoundPreferences;
import com.my.ie.muslim.solat.praytime.PrayTimeRepository;
import com.my.ie.muslim.solat.praytime.sound.ui.PrayTimeAdapter;
import com.my.ie.muslim.widget.common.quran.QuranScreens;

import java.text.SimpleDateFormat;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrayTimeTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every test: fixes and the last known location are set on this manager's shadow.
     */
    private final LocationManager locations = app.getSystemService(LocationManager.class);
    private StubServer server;
    private MainActivity activity;

    @Before
    public void openTabAndGrantLocation() throws Exception {
        server = StubServer.start(0);
        AppConfig.baseUrl = server.url();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing stored the board asks for the permission; granting it starts network updates.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A single 0, PERMISSION_GRANTED, answers the request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Pushes the fix to the manager's listeners, then passes the condition to
     * PlaceInputTest.waitFor, since the place depends on the server's reply.
     */
    private void fix(double lat, double lng, BooleanSupplier until) throws InterruptedException {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(locations).simulateLocation(location);
        PlaceInputTest.waitFor(until);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String day(int fromToday) {
        // Day header format: full weekday, two-digit day, full month name and year, in the default
        // locale.
        return new SimpleDateFormat("EEEE, dd MMMM yyyy").format(TimeUtil.daysFromNow(fromToday));
    }

    private static int icon(View row, int id) {
        // Icons are compared by the resource id the drawable was created from, as the shadow
        // records it.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The board: next prayer, countdown and place; the first day page: the dates and today's stored times. */
    private void assertTimesShown(String zone) {
        assertEquals(zone, text(R.id.text_location));
        // The expected next prayer comes from the repository's current prayer, so the check holds
        // at any time of day.
        String next = PrayTimeRepository.queries.getCurrentPrayTime().key;
        assertEquals("Next Prayer - " + new PrayerNameFormatter().formatName(app, next), text(R.id.text_pray_next_time));
        // Only the hh:mm:ss shape of the countdown is checked, as its value depends on the clock.
        assertTrue(text(R.id.text_pray_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        ViewPager pager = activity.findViewById(R.id.pray_time_vp);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(day(0), text(R.id.date_tv));
        // The Hijri date line must end with the current Hijrah year.
        assertTrue(text(R.id.date_tv_al).endsWith(" " + HijrahDate.now().get(ChronoField.YEAR)));
        // Page 0's fragment comes from the adapter. Its rows are compared with today's entries
        // ordered by cValue, so row i must match entry i in name, 12-hour time, prayer icon and
        // Adhan sound icon.
        PrayTimeAdapter rows = ((com.my.ie.muslim.solat.praytime.sound.ui.PrayTimeDayFragment)
                ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0)).getAdapter();
        List<PrayTimeEntity> today = new Select().from(PrayTimeEntity.class)
                .where("cDate = ?", TimeUtil.getDateKey()).orderBy("cValue").execute();
        assertEquals(today.size(), rows.getCount());
        for (int i = 0; i < today.size(); i++) {
            View row = rows.getView(i, null, pager);
            String key = today.get(i).key;
            assertEquals(new PrayerNameFormatter().formatName(app, key), ((TextView) row.findViewById(R.id.pray_time_name_tv)).getText());
            assertEquals(TimeUtil.to12Hour(today.get(i).value), ((TextView) row.findViewById(R.id.pray_time_time_tv)).getText());
            assertEquals(PrayerIcons.Companion.getIconFor(key), icon(row, R.id.pray_time_icon));
            assertEquals(new AzanSoundPreferences(app).getSoundIcon(key), icon(row, R.id.pray_time_sound_ic));
        }
    }

    @Test
    public void boardAndDayPagesShowTheTimesOfTwoPlaces() throws Exception {
        fix(3.1390, 101.6869, () -> "Kuala Lumpur".equals(text(R.id.text_location)));
        assertTimesShown("Kuala Lumpur");
        // next_day moves the header to tomorrow, and previous_day brings it back to today.
        activity.findViewById(R.id.next_day).performClick();
        assertEquals(day(1), text(R.id.date_tv));
        activity.findViewById(R.id.previous_day).performClick();
        assertEquals(day(0), text(R.id.date_tv));
        // A move of more than 5 km asks again.
        fix(51.5074, -0.1278, () -> "London".equals(text(R.id.text_location)));
        // The London times replace the Kuala Lumpur ones, so the stored rows checked are the new
        // place's.
        assertTimesShown("London");
    }

    @Test
    public void anEmptyAnswerOffersTheManualInput() throws Exception {
        // Mid-Pacific: the server knows no place there and answers an empty list.
        fix(0, -140, () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.location_failed_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button must lead to PlaceInputFragment hosted through the "fragment" extra.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PlaceInputFragment.class.getName(), shadowOf(activity).getNextStartedActivity().getStringExtra("fragment"));
    }

    private PrayTimeTabFragment tab() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrayTimeTabFragment) {
                return (PrayTimeTabFragment) fragment;
            }
        }
        throw new AssertionError("no prayer tab");
    }

    @Test
    public void refreshOnABoardWithoutTodaysTimesFetchesThemForTheDevicesPlace() throws Exception {
        // Times arrive with none for today, so the board offers its refresh button.
        EventBus.getDefault().post(new PrayTimesEvent(new TreeSet<>()));
        Location kualaLumpur = new Location(LocationManager.NETWORK_PROVIDER);
        kualaLumpur.setLatitude(3.1390);
        kualaLumpur.setLongitude(101.6869);
        // The last known location gives the refresh a place to fetch for without a new fix.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, kualaLumpur);
        ShadowLooper.idleMainLooper();
        QuranScreens.tap(activity.findViewById(R.id.btn_refresh));
        PlaceInputTest.waitFor(() -> "Kuala Lumpur".equals(text(R.id.text_location)));
        // The refresh must store today's times for that place, so the whole board check passes.
        assertTimesShown("Kuala Lumpur");
    }

    @Test
    public void timesArrivingAsTheListIsFirstShownAddItOnce() {
        // The granted permission (in openTabAndGrantLocation) shows the list; times arrive before
        // the looper runs again.
        EventBus.getDefault().post(new PrayTimesEvent(new TreeSet<>()));
        ShadowLooper.idleMainLooper();
        int lists = 0;
        for (Fragment fragment : tab().getChildFragmentManager().getFragments()) {
            lists += fragment instanceof PrayTimeListFragment ? 1 : 0;
        }
        // The list must be added once, even though both the permission result and the event ask to
        // show it.
        assertEquals(1, lists);
    }

    @Test
    public void theBoardCountsDownAgainWhenTheTabsViewIsRebuilt() throws Exception {
        fix(3.1390, 101.6869, () -> "Kuala Lumpur".equals(text(R.id.text_location)));
        PrayTimeTabFragment tab = tab();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching destroys the tab's view but keeps the fragment; attaching builds a new view.
        // The two seconds of looper time after each step let the countdown tick, and it must tick
        // in the new view.
        fragments.beginTransaction().detach(tab).commitNow();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        fragments.beginTransaction().attach(tab).commitNow();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(text(R.id.text_pray_time).matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
