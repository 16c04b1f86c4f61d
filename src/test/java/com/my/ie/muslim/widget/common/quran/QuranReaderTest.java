/*
 * Drives the app's Quran tab and chapter reader through Robolectric against a local server. setUp
 * builds a fresh QuranScreens for each test, and tearDown closes it, so activities are destroyed
 * and the server is stopped between tests. Tests start the tab with quranTab, open a chapter with
 * openChapter, and reach verse rows by adapter position through row. They act by clicks, by
 * touches sent to the window, or by server routes swapped in mid-test, which change what later
 * requests get. Every wait goes through waitFor, which advances the main looper while answers
 * arrive. Saved state is then checked through PrayPrefs and FavouriteDao.
 */
package com.my.ie.muslim.widget.common.quran;

import static com.my.ie.muslim.widget.common.quran.QuranScreens.chapters;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.find;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.row;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.tap;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.text;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.verses;
import static com.my.ie.muslim.widget.common.quran.QuranScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConfig;
import app.data.quran.FavouriteDao;
import app.prefs.PrayPrefs;

import com.activeandroid.query.Select;
import com.my.ie.muslim.R;
import com.my.ie.muslim.app.activity.TerminalActivity;
import com.my.ie.muslim.widget.quran.entity.QuranItem;
import com.my.ie.muslim.widget.quran.entity.QuranLegacyItem;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The chapter list, the reader, its language, verse marks and drawer, themes, load failure. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QuranReaderTest {
    /**
     * Made anew for each test, so each test gets its own server and its own list of opened
     * activities.
     */
    private QuranScreens screens;

    @Before
    public void setUp() throws Exception {
        // The constructor starts the server and points AppConfig.baseUrl at it, so it must run
        // before any screen starts.
        screens = new QuranScreens();
    }

    @After
    public void tearDown() {
        // Destroys the opened activities newest first, then stops the server; without this, a
        // later test would meet the leftover activities.
        screens.close();
    }

    /** The colour of the first coloured part of a verse's Arabic text, 0 for none. */
    private static int colour(Activity reader, int position) {
        // The cast relies on the Arabic view holding a Spanned, as the tajweed-coloured text does.
        Spanned arabic = (Spanned) ((TextView) row(reader, position).findViewById(R.id.base_quran_item_arabic_tv)).getText();
        ForegroundColorSpan[] spans = arabic.getSpans(0, arabic.length(), ForegroundColorSpan.class);
        // Only the first ForegroundColorSpan over the whole text is reported, so a verse with
        // several rule colours yields just one of them.
        return spans.length == 0 ? 0 : spans[0].getForegroundColor();
    }

    @Test
    public void theQuranTabListsChaptersAndOneOpensWithItsVersesTranslationAndTajweed() {
        // quranTab(true) returns only once the 114 chapters, the themes and the tajweed rules have
        // loaded.
        Activity main = screens.quranTab(true);
        // The suffix is read verses over verse count; a fresh start has none read, so it shows
        // (0/4).
        assertEquals("Sincerity (0/4)", text(QuranScreens.chapterRow(main, 111), R.id.quran_item_english));
        // No chapter has been read yet, so the last-read banner stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.lastRead).getVisibility());

        Activity reader = screens.openChapter(main, 111);
        assertEquals("Al-Ikhlas", text(reader.getWindow().getDecorView(), R.id.titleTv));
        // This chapter has an opening basmalah row at adapter position 0, so verse 1 sits at
        // position 1.
        assertTrue(text(row(reader, 1), R.id.base_quran_item_arabic_tv).startsWith("قُلْ هُوَ اللَّهُ أَحَدٌ"));
        // The translation carries the verse number and a dot in front.
        assertEquals("1. Say: He is Allah, the One.", text(row(reader, 1), R.id.base_quran_item_translation_tv));
        // The saved switch (on) colours verse 2's served qalqalah in the served colour; off, none.
        assertEquals(Color.rgb(54, 59, 144), colour(reader, 2));
        // The click turns the colouring off. Idling the main looper lets the rows rebind before
        // the colour is read again.
        reader.findViewById(R.id.annoSwitch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, colour(reader, 2));
    }

    @Test
    public void theBarsMenuDimsTheReaderAndSwitchesTheLanguage() {
        // List position 0 is Al-Fatihah, which has no separate basmalah row, so position 0 is
        // verse 1.
        Activity reader = screens.openChapter(screens.quranTab(true), 0);
        assertEquals("1. In the name of Allah, the Most Gracious, the Most Merciful.",
                text(row(reader, 0), R.id.base_quran_item_translation_tv));

        // tap sends a real touch to the window. The bottom menu then opens as a popup window,
        // which Robolectric records as the latest popup.
        tap(reader.findViewById(R.id.quran_menu_text));
        View menu = shadowOf(reader.getApplication()).getLatestPopupWindow().getContentView();
        View overlay = reader.findViewById(R.id.blury);
        // Before any brightness change, the overlay's colour is fully transparent.
        assertEquals(0, Color.alpha(((ColorDrawable) overlay.getBackground()).getColor()));
        ((SeekBar) menu.findViewById(R.id.bottom_menu_brightness_pb)).setProgress(50);
        // After progress 50, the overlay view is fully opaque and its colour's alpha is above 50
        // of 255, so the dimming comes through the colour.
        assertEquals(1f, overlay.getAlpha(), 0f);
        assertTrue(Color.alpha(((ColorDrawable) overlay.getBackground()).getColor()) > 50);

        // Child 1 of the icon group opens the language list. Item 1 of that list is the language
        // saved as "ms" below.
        ViewGroup icons = menu.findViewById(R.id.bottom_menu_icon_group);
        icons.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        // The translations reload asynchronously, so the test waits for the Malay text instead of
        // asserting at once.
        waitFor(() -> text(row(reader, 0), R.id.base_quran_item_translation_tv)
                .equals("1. Dengan nama Allah, Yang Maha Pemurah, lagi Maha Mengasihani."));
        assertEquals("ms", new PrayPrefs(reader).getLangCode());
    }

    @Test
    public void favouriteTickAndNotePersistAndShowInTheDrawer() {
        Activity main = screens.quranTab(true);
        Activity reader = screens.openChapter(main, 0);
        // With no basmalah row, positions 0, 1 and 2 are verses 1, 2 and 3: verse 1 is made a
        // favourite, verse 2 is ticked and verse 3 gets a note.
        row(reader, 0).findViewById(R.id.base_quran_item_fav).performClick();
        row(reader, 1).findViewById(R.id.base_quran_item_tick).performClick();
        row(reader, 2).findViewById(R.id.base_quran_item_note).performClick();
        // The note button opens an AlertDialog. Its first EditText takes the note, and the
        // positive button saves it.
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        find(note.getWindow().getDecorView(), EditText.class).setText("Read at dawn");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The drawer (the toolbar's menu item) lists them under Favourites, Notes and Read.
        find(reader.getWindow().getDecorView(), ActionMenuItemView.class).performClick();
        RecyclerView drawer = reader.findViewById(R.id.recyclerView);
        // The sections are opened in order. Each opened section's single entry then sits right
        // after its header, at children 2, 4 and 6. Child index equals adapter position here
        // because the h1200dp screen shows the drawer from its top.
        tap(drawer, 1);
        tap(drawer, 3);
        tap(drawer, 5);
        assertEquals("Al-Fatihah, verse 1", text(drawer.getChildAt(2), R.id.title));
        assertEquals("Al-Fatihah, verse 3", text(drawer.getChildAt(4), R.id.title));
        assertEquals("Al-Fatihah, verse 2", text(drawer.getChildAt(6), R.id.title));

        // Back on the list: the read count, and the last-read banner, which opens the chapter again.
        screens.returnTo(main);
        // One ticked verse out of seven gives (1/7), so the read count follows the tick, not the
        // favourite or the note.
        assertEquals("The Opening (1/7)", text(QuranScreens.chapterRow(main, 0), R.id.quran_item_english));
        // Only the start is fixed; the part after the bracket is not checked.
        assertTrue(text(main.findViewById(R.id.lastRead), R.id.tv_lastRead).startsWith("Al-Fatihah ("));
        main.findViewById(R.id.lastRead).performClick();
        // The banner starts the reader with index 0, the chapter's list position; the -1 default
        // would show a missing extra.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("index", -1));
        // The chapter is reopened from the list, so the marks shown come from storage.
        Activity again = screens.openChapter(main, 0);
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.quran_status_fav).getVisibility());
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.quran_status_tick).getVisibility());
        assertEquals(View.VISIBLE, row(again, 2).findViewById(R.id.quran_status_note).getVisibility());
        // Verse 3 has only a note, so its favourite icon stays hidden; a mark shows only on the
        // row it was set on.
        assertEquals(View.GONE, row(again, 2).findViewById(R.id.quran_status_fav).getVisibility());
    }

    @Test
    public void aChosenThemeBecomesTheReadersBackground() {
        Activity reader = screens.openChapter(screens.quranTab(true), 0);
        // The theme button starts another TerminalActivity. Robolectric only records that start,
        // so the test starts the picker itself from the recorded intent.
        tap(reader.findViewById(R.id.quran_menu_theme));
        Activity picker = screens.start(TerminalActivity.class, shadowOf(reader).getNextStartedActivity());
        RecyclerView themes = picker.findViewById(R.id.recyclerView);
        assertEquals(3, themes.getAdapter().getItemCount());

        // The theme at position 2 is served at themes/night.png. Picking it finishes the picker
        // and saves the full URL.
        themes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.theme).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(screens.server.url() + "themes/night.png", new PrayPrefs(reader).getQuranThemeUrl());
        // The background becomes a BitmapDrawable only once the image has been fetched, so the
        // test waits for it.
        waitFor(() -> verses(reader).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void aPatchedTranslationIsShown() {
        Activity main = screens.quranTab(true);
        screens.openChapter(main, 112); // Al-Falaq's verses are stored
        // findQuranItem takes the chapter number 113, while openChapter takes list position 112.
        // The stored index goes into the patch so that the patch matches the saved row.
        QuranItem verse = new FavouriteDao().findQuranItem(113, 3);
        // This route is set after the first tab load, so only the tab opened next gets the patch.
        // Its key is the patch date checked below.
        screens.server.route("quran/list-pair-patch", (server, request) -> "{\"key\": 1800000000000, \"items\": [{\"chapter\": 113,"
                + " \"verse\": 3, \"index\": " + verse.index + ", \"translateText\": \"and from the evil of the night as it falls,\"}]}");

        Activity again = screens.quranTab(true); // the tab, opened again, takes the patch
        // The patch arrives asynchronously; once the saved date equals the key, the patch has been
        // taken.
        waitFor(() -> new PrayPrefs(again).getLastModifiedDateQuranPatch() == 1800000000000L);
        // Al-Falaq has its opening row at position 0, so position 3 is verse 3.
        assertEquals("3. and from the evil of the night as it falls,",
                text(row(screens.openChapter(again, 112), 3), R.id.base_quran_item_translation_tv));
    }

    @Test
    public void aPatchKeepsTheVersesFavouriteNoteAndReadMarks() {
        // The verse was a favourite with a note in the app's older table; the user unmarks it, ticks it, writes a new note.
        QuranLegacyItem older = new QuranLegacyItem();
        older.chapter = 113;
        older.verse = 3;
        older.favourite = true;
        older.note = "From the old list";
        // The legacy record is saved before the tab starts, and the reader then shows its
        // favourite on verse 3.
        older.save();
        Activity main = screens.quranTab(true);
        Activity reader = screens.openChapter(main, 112);
        assertEquals(View.VISIBLE, row(reader, 3).findViewById(R.id.quran_status_fav).getVisibility());
        tap(row(reader, 3)); // the verse shows its buttons
        tap(row(reader, 3).findViewById(R.id.base_quran_item_fav));
        tap(row(reader, 3)); // the buttons hid, the verse stays picked: one tap unpicks it, the next shows them
        tap(row(reader, 3));
        tap(row(reader, 3).findViewById(R.id.base_quran_item_tick));
        tap(row(reader, 3));
        tap(row(reader, 3));
        tap(row(reader, 3).findViewById(R.id.base_quran_item_note));
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        find(note.getWindow().getDecorView(), EditText.class).setText("Said at nightfall");
        tap(note.getButton(DialogInterface.BUTTON_POSITIVE));
        // The verse is read after the note is saved, so the patch carries the verse's current
        // index.
        QuranItem verse = new FavouriteDao().findQuranItem(113, 3);
        screens.server.route("quran/list-pair-patch", (server, request) -> "{\"key\": 1800000000000, \"items\": [{\"chapter\": 113,"
                + " \"verse\": 3, \"index\": " + verse.index + ", \"translateText\": \"and from the evil of the night as it falls,\"}]}");

        Activity again = screens.quranTab(true);
        waitFor(() -> new PrayPrefs(again).getLastModifiedDateQuranPatch() == 1800000000000L);
        View patched = row(screens.openChapter(again, 112), 3);
        assertEquals("3. and from the evil of the night as it falls,", text(patched, R.id.base_quran_item_translation_tv));
        // The patch changed only the translation. The favourite removed by hand does not come back
        // from the older table, and the tick and the new note stay.
        assertEquals(View.GONE, patched.findViewById(R.id.quran_status_fav).getVisibility());
        assertEquals(View.VISIBLE, patched.findViewById(R.id.quran_status_tick).getVisibility());
        // The note is checked in storage, since the row only shows that a note exists.
        assertEquals("Said at nightfall", new FavouriteDao().findQuranItem(113, 3).note);
    }

    @Test
    public void aThemeThatCouldNotBeReadIsAskedForAgain() {
        // The first answer's second theme lacks its preview; the server sends it whole when asked again.
        AtomicInteger replies = new AtomicInteger();
        // The route answers every theme request. replies counts them, and only the first reply
        // leaves out sand's preview.
        screens.server.route("quran/theme", (server, request) -> {
            String night = "{\"theme\": \"" + server.url() + "themes/night.png\", \"preview\": \"" + server.url() + "themes/night-preview.png\"}";
            String sand = "{\"theme\": \"" + server.url() + "themes/sand.png\""
                    + (replies.getAndIncrement() == 0 ? "" : ", \"preview\": \"" + server.url() + "themes/sand-preview.png\"") + "}";
            // A request whose lastModifiedDate is at or past the served date gets no themes. So
            // the second reply holds both entries only if the client asks with an earlier date.
            boolean since = request.json().get("lastModifiedDate").getAsLong() >= 1700000000000L;
            return "{\"lastModifiedDate\": 1700000000000, \"contents\": [" + (since ? "" : night + ", " + sand) + "]}";
        });
        // The tab is not awaited, because quranTab(true) also waits on a saved themes date.
        screens.quranTab(false);
        // After the first answer only one theme is stored, night, the one with its preview.
        waitFor(() -> new Select().from(QuranTheme.class).execute().size() == 1);

        Activity main = screens.quranTab(false);
        // A second theme request must go out, and the 114-row list must load, before the test goes
        // on.
        waitFor(() -> replies.get() == 2 && chapters(main).getCount() == 114);
        Activity reader = screens.openChapter(main, 0);
        tap(reader.findViewById(R.id.quran_menu_theme));
        Activity picker = screens.start(TerminalActivity.class, shadowOf(reader).getNextStartedActivity());
        // There are three entries, as in aChosenThemeBecomesTheReadersBackground, so the sand
        // theme asked for again was stored.
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void touchingTheTextSizeThumbWithoutMovingItKeepsTheSavedSize() {
        // The size is saved before the reader opens, so the seek bar starts from it; 1.1 shows as
        // progress 70 below.
        new PrayPrefs(RuntimeEnvironment.getApplication()).setTextSizeChange(1.1f);
        Activity reader = screens.openChapter(screens.quranTab(true), 0);
        tap(reader.findViewById(R.id.quran_menu_text));
        SeekBar size = shadowOf(reader.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bottom_menu_text_size_pb);
        // track is the width inside the padding. The thumb lies at paddingLeft + track * progress
        // / max; for example, with max 100 and progress 70 it is 70% along the track.
        float track = size.getWidth() - size.getPaddingLeft() - size.getPaddingRight();
        // Down and up fall at the same point on the thumb, with no drag between them.
        tap(size, size.getPaddingLeft() + track * size.getProgress() / size.getMax(), size.getHeight() / 2f);
        assertEquals(70, size.getProgress());
        // The stored size is still 1.1 within 0.001, so touching the thumb saved nothing new.
        assertEquals(1.1f, new PrayPrefs(reader).getTextSizeChange(), 0.001f);
    }

    @Test
    public void aLongChapterAsksForItsNextVersesOnceWhileTheyAreOnTheirWay() throws InterruptedException {
        // Al-Baqarah's verses, served for any line window; those after its first 20 come slowly.
        CountDownLatch slow = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        screens.server.route("quran/list-pair", (server, request) -> {
            // The served verse number is the line index minus 6. For example, index 7 gives verse
            // 1 and index 26 gives verse 20.
            int start = request.json().get("startLineIndex").getAsInt();
            int count = request.json().get("verseLineCount").getAsInt();
            if (start > 7) {
                asked.incrementAndGet();
                slow.await(10, TimeUnit.SECONDS);
            }
            StringBuilder items = new StringBuilder();
            for (int index = start; index < start + count; index++) {
                items.append(index == start ? "" : ", ").append("{\"chapter\": 2, \"verse\": ").append(index - 6)
                        .append(", \"index\": ").append(index).append(", \"arabicText\": \"الم\", \"translateText\": \"Verse ")
                        .append(index - 6).append("\", \"mp3Url\": \"").append(server.url()).append("quranaudio/001001.wav\"}");
            }
            // Every line gets the same Arabic text and audio URL; only the verse numbers and
            // indexes differ.
            return "{\"key\": 1600000000000, \"items\": [" + items + "]}";
        });
        Activity reader = screens.openChapter(screens.quranTab(true), 1);
        RecyclerView verses = verses(reader);
        // 21 rows are the opening row plus the first 20 verses, so the first window holds 20
        // lines.
        assertEquals(21, verses.getAdapter().getItemCount()); // the opening row and 20 verses

        // Showing the last row, at position 20, makes the reader ask for the next window.
        verses.scrollToPosition(20); // the last row asks for the next 20
        waitFor(() -> asked.get() == 1);
        // While that answer is held back, the test taps the row after the first fully visible one.
        tap(row(reader, ((LinearLayoutManager) verses.getLayoutManager()).findFirstCompletelyVisibleItemPosition() + 1));
        // Opening the latch releases the held answer.
        slow.countDown();
        waitFor(() -> verses.getAdapter().getItemCount() >= 41);
        // Forty rounds of 50 ms looper time let any late second answer arrive, so the counts below
        // would catch it.
        for (int i = 0; i < 40; i++) { // any second answer comes in meanwhile
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(1, asked.get());
        // 41 rows are the opening row plus 40 verses: exactly one more window of 20 was added.
        assertEquals(41, verses.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsTheRetryViewAndTheRetryLoadsTheList() {
        // The loads go to a path under which they fail, as the retry view then shows.
        AppConfig.baseUrl = screens.server.url() + "unserved/";
        Activity main = screens.quranTab(false);
        View failure = main.findViewById(R.id.load_failure_view);
        waitFor(() -> failure.getVisibility() == View.VISIBLE);

        // The base URL is restored before the retry, so the retry's requests reach the served
        // routes.
        AppConfig.baseUrl = screens.server.url();
        failure.performClick();
        waitFor(() -> chapters(main).getCount() == 114);
        // Once the list has loaded, the retry view is hidden again.
        assertEquals(View.GONE, failure.getVisibility());
    }
}
