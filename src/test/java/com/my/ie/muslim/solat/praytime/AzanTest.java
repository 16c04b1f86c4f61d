/*
 * Exercises the azan alarms through shadowed AlarmManager, NotificationManager and MediaPlayer.
 * Prayer times are stored as PrayTimeEntity rows, and AzanPlayer.onAlarmTriggered schedules one
 * alarm per prayer, each carrying the prayer in an intent extra "key". Firing an alarm plays the
 * chosen sound, posts notification 1 and may open the popup. The static helpers hhmm, store and
 * alarms are shared with other tests. setUp clears the AzanPlayer singleton and captures each
 * shadow MediaPlayer as it is created, so player stays null until something plays.
 */
package com.my.ie.muslim.solat.praytime;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.view.ViewGroup;

import androidx.work.WorkManager;

import com.my.ie.muslim.app.activity.TerminalActivity;
import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;
import com.my.ie.muslim.solat.praytime.sound.ui.PrayTimeAdapter;
import com.my.ie.muslim.widget.common.quran.QuranScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import address.simple.PrayTimeTracker;
import app.common.AppConfig;
import app.core.kit.feature.prayer.StringIds;
import app.prayer.util.PrayerNameFormatter;
import app.prefs.PrayPrefs;
import app.resources.PrayerIds;
import app.resources.ViewIds;
import app.util.TimeUtil;
import stubserver.StubServer;

/** Alarms per prayer, an alarm playing and notifying, mute, the sound picker. */
@RunWith(RobolectricTestRunner.class)
public class AzanTest {
    /**
     * One minute in milliseconds. Dividing by it and multiplying back truncates a time to the
     * whole minute.
     */
    private static final long MIN = 60_000L;
    private final Application ctx = RuntimeEnvironment.getApplication();
    private ShadowMediaPlayer player;

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = AzanPlayer.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        // Without this reset, state inside the singleton from an earlier test would carry over
        // into the next one.
        f.set(null, null); // one player per process: a fresh one per test
        // Every source reports a duration of 60 s, so the sound is still playing when the asserts
        // run.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Keeps the most recently created shadow player, so a test sees the one that played last.
        ShadowMediaPlayer.setCreateListener((p, s) -> player = s);
    }

    public static String hhmm(long millis) {
        // Uses the default time zone and a 24-hour clock. The same formatter writes the stored
        // times and reads back the triggers, so the two compare directly.
        return new SimpleDateFormat("HH:mm").format(new Date(millis));
    }

    /** A prayer of today, and one of tomorrow so that a next prayer exists (the player then sets alarms). */
    public static void store(String key, String value) {
        new PrayTimeEntity(TimeUtil.getDateKey(), key, value).save();
        new PrayTimeEntity(TimeUtil.getTomorrowDateKey(), "imsak", "05:00").save();
    }

    /** The azan alarms by prayer key. */
    public static Map<String, ShadowAlarmManager.ScheduledAlarm> alarms(Application ctx) {
        Map<String, ShadowAlarmManager.ScheduledAlarm> map = new HashMap<>();
        // Alarms without a "key" extra are skipped. If two alarms share a key, the one listed
        // later replaces the earlier in the map.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(ctx.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            String key = shadowOf(a.operation).getSavedIntent().getStringExtra("key");
            if (key != null) map.put(key, a);
        }
        return map;
    }

    /**
     * Fires the stored alarm for the key and drains the looper so that the receiver and the player
     * run. It returns notification 1, or null when nothing was posted. The alarm for the key must
     * already be scheduled.
     */
    private Notification fire(String key) {
        shadowOf(ctx.getSystemService(AlarmManager.class)).fireAlarm(alarms(ctx).get(key));
        ShadowLooper.idleMainLooper();
        return shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(1);
    }

    @Test
    public void timesArriveScheduleOneAlarmPerPrayer() throws Exception {
        StubServer server = StubServer.start(0);
        AppConfig.baseUrl = server.url();
        try {
            shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            new PrayPrefs(ctx).setAddress("Kuala Lumpur", "Kuala Lumpur");
            // Goes through the real request path: the address set above and the location
            // permission granted above come first, then the server's times are stored and the
            // alarms are set from them.
            new PrayTimeTracker(ctx).requestFromGps();
            // Waits for the first alarm to appear, for at most 100 rounds with a 50 ms sleep each.
            for (int i = 0; i < 100 && alarms(ctx).isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
        } finally {
            // The server is stopped even if the waiting throws.
            server.stop();
        }
        for (String key : new String[]{"subuh", "maghrib"}) {
            String time = PrayTimeRepository.queries.getTodayTimes().stream()
                    .filter(e -> e.key.equals(key)).findFirst().get().value;
            long trigger = alarms(ctx).get(key).triggerAtTime;
            assertEquals(key, time, hhmm(trigger));
            // Each trigger must fall within the next 24 hours, which is 1440 minutes.
            assertTrue(key, trigger > System.currentTimeMillis() && trigger < System.currentTimeMillis() + 1440 * MIN);
        }
    }

    @Test
    public void triggerIsPrayerLessOffsetOnWholeMinuteNextDayWhenPassed() {
        long now = System.currentTimeMillis();
        store("zohor", hhmm(now + 120 * MIN));
        store("asar", hhmm(now + 5 * MIN));
        AzanSoundPreferences prefs = new AzanSoundPreferences(ctx);
        prefs.setReminderMode("zohor", 15);
        prefs.setReminderMode("asar", 15);
        AzanPlayer.getInstance(ctx).onAlarmTriggered(ctx, null);
        // With now at 10:03:27, zohor is stored as "12:03". Truncating now plus 120 minutes to the
        // minute gives 12:03:00, and subtracting 15 minutes gives 11:48:00.
        long zohor = (now + 120 * MIN) / MIN * MIN - 15 * MIN;
        assertEquals(zohor, alarms(ctx).get("zohor").triggerAtTime);
        // 15 minutes before asar has passed: the next day's (asar still today)
        assumeTrue(hhmm(now).compareTo("23:54") < 0);
        // With now at 10:03:27, asar is 10:08, so 15 minutes before it is 09:53. That has passed,
        // so 1440 minutes are added, giving 09:53 tomorrow.
        assertEquals((now + 5 * MIN) / MIN * MIN - 15 * MIN + 1440 * MIN, alarms(ctx).get("asar").triggerAtTime);
    }

    @Test
    public void alarmFiresPlaysNotifiesOpensPopupAndSchedulesNextDay() {
        long now = System.currentTimeMillis();
        store("subuh", hhmm(now));
        new AzanSoundPreferences(ctx).setSubuhPath("/data/azan/Adhan.wav");
        // A null intent makes the player schedule the alarms from the stored times, which fire()
        // then looks up.
        AzanPlayer.getInstance(ctx).onAlarmTriggered(ctx, null);
        Notification n = fire("subuh");

        // The path set for subuh is the data source the player was given.
        assertEquals(DataSource.toDataSource(ctx, Uri.parse("/data/azan/Adhan.wav")), player.getDataSource());
        assertTrue(AzanPlayer.getInstance(ctx).isSoundPlaying());
        assertEquals(ctx.getString(StringIds.azan_noti_title, new PrayerNameFormatter().formatName(ctx, "subuh"), hhmm(now)),
                n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(Arrays.asList(ctx.getResources().getStringArray(PrayerIds.array_subuh))
                .contains(n.extras.getString(Notification.EXTRA_TEXT)));
        Intent popup = shadowOf(ctx).getNextStartedActivity(); // remote config: display_popup_view has subuh
        assertEquals("to.azan.view.popup", popup.getStringExtra("from"));
        assertEquals("subuh", ((PrayTimeEntity) popup.getParcelableExtra("pray_time")).key);
        // Once the alarm has fired, the same prayer is set again for the same minute tomorrow.
        assertEquals(now / MIN * MIN + 1440 * MIN, alarms(ctx).get("subuh").triggerAtTime);

        // mute: the notification's action opens AzanNotificationActivity, which mutes and finishes
        Intent mute = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        assertTrue(Robolectric.buildActivity(AzanNotificationActivity.class, mute).setup().get().isFinishing());
        assertFalse(AzanPlayer.getInstance(ctx).isSoundPlaying());
        // END means the MediaPlayer was released, not just paused.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void stateOffPlaysNothing() {
        store("isyak", hhmm(System.currentTimeMillis()));
        // A sound level of 0 turns the prayer off: no notification is posted and no MediaPlayer is
        // ever created.
        new AzanSoundPreferences(ctx).setSoundLevel("isyak", 0);
        AzanPlayer.getInstance(ctx).onAlarmTriggered(ctx, null);
        assertNull(fire("isyak"));
        assertNull(player);
    }

    @Test
    public void playedOnceADay() throws Exception {
        store("asar", hhmm(System.currentTimeMillis()));
        AzanPlayer.getInstance(ctx).onAlarmTriggered(ctx, null);
        assertNotNull(fire("asar"));
        // Clearing the notifications ensures that a null result below means nothing new was
        // posted.
        ctx.getSystemService(NotificationManager.class).cancelAll();
        // setUp also resets the player capture, so a second firing cannot reuse the first player.
        setUp(); // a new player: no one-minute guard
        assertNull(fire("asar"));
        // The day's played flag is stored under the date key followed by the prayer key.
        assertTrue(new PrayTimePreferences(ctx).getBoolean(TimeUtil.getDateKey() + "asar", false));
    }

    @Test
    public void pickerChoiceChangesSoundAndOffset() throws Exception {
        long now = System.currentTimeMillis();
        // The stored rows feed the picker's list, and they make sure a next prayer exists for the
        // alarms.
        store("zohor", hhmm(now + 120 * MIN));
        // The extra sound row makes the picker list a third entry, which is clicked below.
        new AzanSound("Makkah", "/data/azan/Makkah.wav", AzanSound.getAdhanType()).save();
        // the picker binds the azan service (flags 0: the running one)
        ctx.getApplicationInfo().processName = ctx.getPackageName(); // the app's default process, as on a device
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        // A real AzhanService is created and its binder is handed to the shadow, so the picker's
        // bindService reaches this instance.
        AzhanService service = Robolectric.buildService(AzhanService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        shadowOf(ctx).setComponentNameAndServiceForBindService(new ComponentName(ctx, AzhanService.class), binder);
        // asInterface returns the binder itself, so it is a local binder and calls stay in-process
        // without marshalling.
        assertSame(binder, IRemoteService.Stub.asInterface(binder));
        // Creating the service has enqueued exactly one piece of work tagged "PrayTime".
        assertEquals(1, WorkManager.getInstance(ctx).getWorkInfosByTag("PrayTime").get().size());

        // The activity is only built, never set up; it serves as the adapter's context.
        PrayTimeAdapter rows = new PrayTimeAdapter(Robolectric.buildActivity(Activity.class).get(), false);
        rows.setEntities(PrayTimeRepository.queries.getTodayTimes());
        // Opening the detail for row 0 starts TerminalActivity, whose intent is captured and
        // replayed below.
        rows.openDetail(0);
        TerminalActivity screen = Robolectric.buildActivity(TerminalActivity.class,
                shadowOf(ctx).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        screen.findViewById(ViewIds.text_reminder_time).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 15 minutes
        ViewGroup list = screen.findViewById(ViewIds.reminder_list); // None, Silence, Adhan (Makkah)
        list.getChildAt(2).findViewById(app.prayer.R.id.rootView).performClick();
        ShadowLooper.idleMainLooper(); // the service is told of the key: its alarm moves at once

        // The offset chosen in the dialog has moved the zohor alarm 15 minutes earlier than the
        // stored minute.
        assertEquals((now + 120 * MIN) / MIN * MIN - 15 * MIN, alarms(ctx).get("zohor").triggerAtTime);
        fire("zohor");
        // The sound picked in the list is the one the fired alarm plays.
        assertEquals(DataSource.toDataSource(ctx, Uri.parse("/data/azan/Makkah.wav")), player.getDataSource());
    }

    @Test
    public void pickerLetsGoOfItsServiceConnections() throws Exception {
        store("zohor", hhmm(System.currentTimeMillis() + 120 * MIN));
        ctx.getApplicationInfo().processName = ctx.getPackageName();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        AzhanService service = Robolectric.buildService(AzhanService.class).create().get();
        shadowOf(ctx).setComponentNameAndServiceForBindService(new ComponentName(ctx, AzhanService.class), service.onBind(new Intent()));
        PrayTimeAdapter rows = new PrayTimeAdapter(Robolectric.buildActivity(Activity.class).get(), false);
        rows.setEntities(PrayTimeRepository.queries.getTodayTimes());
        rows.openDetail(0);
        ActivityController<TerminalActivity> screen = Robolectric.buildActivity(TerminalActivity.class,
                shadowOf(ctx).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        ViewGroup list = screen.get().findViewById(ViewIds.reminder_list); // None, Silence, ...
        // Tapping Silence and then None makes the picker talk to the service more than once before
        // it is torn down.
        QuranScreens.tap(list.getChildAt(1).findViewById(app.prayer.R.id.rootView));
        QuranScreens.tap(list.getChildAt(0).findViewById(app.prayer.R.id.rootView));
        // Running the whole teardown lets the screen release every binding it made.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(ctx).getBoundServiceConnections().isEmpty());
    }
}
