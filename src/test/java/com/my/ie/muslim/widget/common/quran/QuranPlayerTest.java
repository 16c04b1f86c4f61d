package com.my.ie.muslim.widget.common.quran;

import static com.my.ie.muslim.widget.common.quran.QuranScreens.row;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.text;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;

import com.my.ie.muslim.R;
import com.my.ie.muslim.widget.component.QuranPlayer;
import com.my.ie.muslim.widget.quran.entity.QuranItem;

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

/** Issue 9: a verse's play button, the player bar's buttons, repeat, and playing on into the next chapter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QuranPlayerTest {
    private final AtomicInteger sourcesSet = new AtomicInteger();
    private QuranScreens screens;
    private Activity reader;

    @Before
    public void setUp() throws Exception {
        screens = new QuranScreens();
        QuranItem.audioMirror = screens.server.url();
        // Every recitation (the shadow player's media) lasts 2 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sourcesSet.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
    }

    @After
    public void tearDown() {
        screens.close();
        QuranItem.audioMirror = null;
    }

    private boolean playing(String file) {
        return QuranPlayer.getInstance().isCurrent(screens.server.url() + "quranaudio/" + file);
    }

    private int progress() {
        return ((SeekBar) reader.findViewById(R.id.progress_sb)).getProgress();
    }

    private void tapBar(int button) {
        QuranScreens.tap(reader.findViewById(button));
    }

    @Test
    public void aVersePlaysAndTheBarPausesResumesMovesRepeatsAndGoesOnToTheNextChapter() {
        reader = screens.openChapter(screens.quranTab(true), 111);
        row(reader, 1).findViewById(R.id.background).performClick();
        row(reader, 1).findViewById(R.id.base_quran_item_play).performClick();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue(playing("112001.wav"));
        assertEquals("00:02", text(reader.getWindow().getDecorView(), R.id.totalTime));
        assertTrue(progress() > 0);

        tapBar(R.id.btn_play);
        assertTrue(QuranPlayer.getInstance().isPaused());
        int pausedAt = progress();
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
        sourcesSet.set(0);
        waitFor(() -> playing("112002.wav"));
        assertEquals(2, sourcesSet.get());

        // The last verse's end goes on with the next chapter: its basmalah (the named host, served by the
        // stub server), then its verse 1.
        tapBar(R.id.btn_next);
        tapBar(R.id.btn_next);
        assertTrue(playing("112004.wav"));
        waitFor(() -> playing("001001.mp3"));
        assertEquals("Al-Falaq", text(reader.getWindow().getDecorView(), R.id.titleTv));
        waitFor(() -> playing("113001.wav"));
    }
}
