/*
 * Drives the Quran reader through QuranScreens, with the stub server serving as the audio mirror.
 * Every shadow MediaPlayer source reports a fixed duration and is counted in sourcesSet, and the
 * test subscribes to EventBus to count PlaybackProgress posts. Tests play a verse, then press the
 * bar's buttons, use repeat, stall the media and fling the bar. They check QuranPlayer's current
 * URL, its paused state and the seek bar. Playback time only advances when ShadowLooper is idled.
 * QuranItem.audioMirror and the EventBus registration are static, so tearDown must undo both.
 */
package com.my.ie.muslim.widget.common.quran;

import static com.my.ie.muslim.widget.common.quran.QuranScreens.row;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.text;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.my.ie.muslim.R;
import com.my.ie.muslim.widget.component.PlaybackProgress;
import com.my.ie.muslim.widget.component.QuranPlayer;
import com.my.ie.muslim.widget.quran.entity.QuranItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A verse's play button, the player bar's buttons, repeat, and playing on into the next chapter;
 * a resumed verse's progress, a stall to buffer, the closed bar's volume watch, and flings of the bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QuranPlayerTest {
    /**
     * Incremented from the media info provider, which runs once each time a source's media info is
     * asked for, which happens when a source is set.
     */
    private final AtomicInteger sourcesSet = new AtomicInteger();
    /**
     * Counts the PlaybackProgress posts received by onProgress; tests reset it before measuring.
     */
    private int progressEvents;
    private QuranScreens screens;
    private Activity reader;

    @Before
    public void setUp() throws Exception {
        screens = new QuranScreens();
        // Cleared again in tearDown, because the field is static.
        QuranItem.audioMirror = screens.server.url();
        // Every recitation (the shadow player's media) lasts 2 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sourcesSet.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        screens.close();
        QuranItem.audioMirror = null;
    }

    private boolean playing(String file) {
        // Compares against the full mirror URL under quranaudio/.
        return QuranPlayer.getInstance().isCurrent(screens.server.url() + "quranaudio/" + file);
    }

    private int progress() {
        // The seek bar's position, which advances only while the looper is idled during playback.
        return ((SeekBar) reader.findViewById(R.id.progress_sb)).getProgress();
    }

    private void tapBar(int button) {
        QuranScreens.tap(reader.findViewById(button));
    }

    /** Opens Al-Ikhlas and plays its verse 1, which shows the player bar. */
    private void playVerseOne() {
        // QuranScreens opens the chapter; the row is then selected before its play button is
        // pressed.
        reader = screens.openChapter(screens.quranTab(true), 111);
        row(reader, 1).findViewById(R.id.background).performClick();
        row(reader, 1).findViewById(R.id.base_quran_item_play).performClick();
        // 900 ms of looper time lets the source load, playback start and the bar appear.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
    }

    /** A finger's drag over the verse list by dy (negative: up, scrolling the list down) in ms; a quick one flings it. */
    private void swipe(int dy, int ms) {
        View list = QuranScreens.verses(reader), window = list.getRootView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Every event is aimed at the centre of the list, using window coordinates, and is
        // dispatched from the root view.
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // There are four moves, each a quarter of dy and a quarter of ms. swipe(-60, 40) moves
            // 15 px every 10 ms, about 1500 px/s, which flings. swipe(-30, 2000) moves about 15
            // px/s, which only drags.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * ms / 4, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, x, y + dy, 0));
        // 600 ms lets the fling and the bar's slide animation settle before the caller checks.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Subscribe
    public void onProgress(PlaybackProgress progress) {
        progressEvents++;
    }

    @Test
    public void aVersePlaysAndTheBarPausesResumesMovesRepeatsAndGoesOnToTheNextChapter() {
        reader = screens.openChapter(screens.quranTab(true), 111);
        row(reader, 1).findViewById(R.id.background).performClick();
        row(reader, 1).findViewById(R.id.base_quran_item_play).performClick();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue(playing("112001.wav"));
        // The 2000 ms duration is shown as "00:02".
        assertEquals("00:02", text(reader.getWindow().getDecorView(), R.id.totalTime));
        assertTrue(progress() > 0);

        tapBar(R.id.btn_play);
        assertTrue(QuranPlayer.getInstance().isPaused());
        int pausedAt = progress();
        // 800 ms of looper time pass while paused, so the position must not move.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(pausedAt, progress());
        tapBar(R.id.btn_play);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(QuranPlayer.getInstance().isPaused());
        assertTrue(progress() > pausedAt);

        tapBar(R.id.btn_next);
        assertTrue(playing("112002.wav"));
        tapBar(R.id.btn_previous);
        assertTrue(playing("112001.wav"));

        // Repeat twice: verse 1 is set again once, then verse 2 plays.
        tapBar(R.id.btn_loop);
        assertEquals("2", text(reader.getWindow().getDecorView(), R.id.text_loop));
        // Reset after the loop tap, so only the sources set during the repeat are counted: verse 1
        // once more, then verse 2.
        sourcesSet.set(0);
        waitFor(() -> playing("112002.wav"));
        assertEquals(2, sourcesSet.get());

        // The last verse's end goes on with the next chapter: its basmalah (the named host, served by the
        // stub server), then its verse 1.
        tapBar(R.id.btn_next);
        tapBar(R.id.btn_next);
        // Two taps from verse 2 reach verse 4, the last verse here; its end leads on below.
        assertTrue(playing("112004.wav"));
        waitFor(() -> playing("001001.mp3"));
        assertEquals("Al-Falaq", text(reader.getWindow().getDecorView(), R.id.titleTv));
        waitFor(() -> playing("113001.wav"));
    }

    @Test
    public void aResumedVerseReportsItsProgressOnceATick() {
        // A 10 s length keeps the verse from ending inside the measured second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        playVerseOne();
        tapBar(R.id.btn_play);
        tapBar(R.id.btn_play);
        progressEvents = 0;
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Over 1000 ms with a tick every 400 ms, ticks fall at 400 and 800 ms, which gives 2.
        assertEquals(2, progressEvents); // a tick each 400 ms
    }

    @Test
    public void aVerseThatStallsToBufferPlaysOnToItsEnd() {
        // Each recitation stalls 1.5 s at 0.6 s, buffering.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(2000, 0);
            // The stall starts at 600 ms and lasts 1500 ms.
            info.scheduleBufferUnderrunAtOffset(600, 1500);
            return info;
        });
        playVerseOne();
        // After 1100 ms the media is still stalled, so the same verse must still be current rather
        // than skipped.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(playing("112001.wav"));
        waitFor(() -> playing("112002.wav"));
    }

    @Test
    public void theClosedPlayerBarStopsWatchingTheVolume() {
        Uri volume = Settings.System.getUriFor(Settings.System.VOLUME_MUSIC);
        playVerseOne();
        // Counts the observers on the music volume setting while the bar is open.
        int watching = shadowOf(reader.getContentResolver()).getContentObservers(volume).size();
        tapBar(R.id.btn_close);
        // Closing the bar removes exactly one observer.
        assertEquals(watching - 1, shadowOf(reader.getContentResolver()).getContentObservers(volume).size());
        tapBar(R.id.quran_menu_play);
        // Reopening the bar registers one observer again, back to the earlier count.
        assertEquals(watching, shadowOf(reader.getContentResolver()).getContentObservers(volume).size());
    }

    @Test
    public void theBarFlungAwayAndOpenedAgainStaysWhenFlungBack() {
        playVerseOne();
        swipe(-60, 40); // flings the list down: the bar slides away and closes
        // The closed bar's button is no longer in the view hierarchy.
        assertNull(reader.findViewById(R.id.btn_play));
        QuranScreens.tap(row(reader, 3).findViewById(R.id.background));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        QuranScreens.tap(row(reader, 3).findViewById(R.id.base_quran_item_play)); // verse 3 plays and opens the bar
        swipe(60, 40); // flings the list up: the bar slides back
        swipe(-30, 2000); // a slow drag moves it a little
        // The button can still be found and pauses playback, so the bar stayed after the slow
        // drag.
        tapBar(R.id.btn_play);
        assertTrue(QuranPlayer.getInstance().isPaused());
    }
}
