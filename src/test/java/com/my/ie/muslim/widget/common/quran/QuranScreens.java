/*
 * Runs the app's Quran screens in Robolectric against a local server. The constructor starts the
 * server and points AppConfig at it. start builds activities and pushes their controllers on
 * opened, and returnTo and close unwind that stack newest first. The finders locate lists, rows,
 * texts and views by type, and the tap methods send real touch events through the root view.
 * waitFor polls a condition while advancing the main looper, so network answers can be posted.
 */
package com.my.ie.muslim.widget.common.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConfig;
import app.prefs.PrayPrefs;

import com.my.ie.muslim.R;
import com.my.ie.muslim.app.activity.MainActivity;
import com.my.ie.muslim.app.activity.TerminalActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The app's Quran screens against the stub server: the Quran tab, the reader of a chapter. */
public final class QuranScreens {
    /**
     * Package-visible, so tests can add routes and read its URL.
     */
    final StubServer server;
    /**
     * Controllers in start order; returnTo and close remove them from the end.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    QuranScreens() throws Exception {
        server = StubServer.start(0);
        // Set before any activity starts, so every request goes to this server.
        AppConfig.baseUrl = server.url();
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName(); // the app's default process, as on a device
        // Runs the app's androidx.startup initializers, as a launch on a device would.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The Quran tab; loaded: once the titles, themes and tajweed colours of its start have come. */
    Activity quranTab(boolean loaded) {
        Activity main = start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1));
        PrayPrefs prefs = new PrayPrefs(main);
        if (loaded) {
            // The wait needs 114 chapters plus saved theme and tajweed-rule dates. quranTab(false)
            // returns at once, for tests whose loads fail or are held back.
            waitFor(() -> chapters(main).getCount() == 114 && prefs.getLastModifiedDateQuranThemes() > 0
                    && main.getSharedPreferences("annotation", 0).getLong("lastmodifiedrules", 0) > 0);
        }
        return main;
    }

    static ListView chapters(Activity main) {
        return main.findViewById(R.id.quran_list);
    }

    /** The list's row at position, scrolled into view. */
    static View chapterRow(Activity main, int position) {
        ListView list = chapters(main);
        // setSelection followed by idling lays out the row. getChildAt needs the index relative to
        // the first visible position; for example, position 111 with first visible 105 is child 6.
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps a chapter of the list and opens the reader it starts, its verses shown. */
    Activity openChapter(Activity main, int row) {
        // The row number is passed as both position and id.
        chapters(main).performItemClick(chapterRow(main, row), row, row);
        // The tab's start of the reader is only recorded by Robolectric, so the reader is started
        // here from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QuranReaderFragment.class.getName(), intent.getStringExtra("fragment"));
        Activity reader = start(TerminalActivity.class, intent);
        // More than one child means a row beyond the first has been laid out.
        waitFor(() -> verses(reader).getChildCount() > 1);
        return reader;
    }

    /** Leaves the activities opened after this one and comes back to it. */
    void returnTo(Activity activity) {
        // Pauses, stops and destroys every controller opened after the given activity, newest
        // first.
        while (opened.get(opened.size() - 1).get() != activity) {
            opened.remove(opened.size() - 1).pause().stop().destroy();
        }
        // The activity it comes back to goes through onPause and onResume, as on a return to it.
        opened.get(opened.size() - 1).pause().resume();
        ShadowLooper.idleMainLooper();
    }

    void close() {
        while (!opened.isEmpty()) {
            opened.remove(opened.size() - 1).pause().stop().destroy();
        }
        server.stop();
    }

    static RecyclerView verses(Activity reader) {
        return reader.findViewById(R.id.quran_detail_list);
    }

    /** The reader's row at an adapter position (a basmalah row comes first but in chapters 1 and 9). */
    static View row(Activity reader, int position) {
        // The holder exists only once the row is bound and laid out.
        waitFor(() -> verses(reader).findViewHolderForAdapterPosition(position) != null);
        return verses(reader).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A tap on a row of a list that takes taps by touch. */
    static void tap(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A user's tap on a view: a touch at its centre, sent to its window, which must show that point. */
    public static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A tap at a point of a view (from its top left corner), e.g. on a seek bar's thumb. */
    static void tap(View view, float left, float top) {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates are the view's location in the window plus the offset inside the
        // view.
        float x = at[0] + left, y = at[1] + top;
        // The test fails instead of sending a touch outside the view or the window.
        assertTrue("on screen", view.isShown() && left < view.getWidth() && top < view.getHeight() && x > 0 && y > 0 && x < window.getWidth() && y < window.getHeight());
        // Down at time 0 and up at 50 ms make a short tap, not a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first and returns the first match in child order. A view that matches
        // itself is not searched further.
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** Runs the main looper and its clock until the condition holds, while network answers come in. */
    static void waitFor(BooleanSupplier condition) {
        // At most 400 rounds, each 50 ms of looper time and 20 ms of real sleep, which is about 8
        // seconds of real time before the final assert fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // The real sleep gives the server and network threads time to post their answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
