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
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConfig;
import app.data.quran.FavouriteDao;
import app.prefs.PrayPrefs;

import com.my.ie.muslim.R;
import com.my.ie.muslim.app.activity.TerminalActivity;
import com.my.ie.muslim.widget.quran.entity.QuranItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Issue 8: the chapter list, the reader, its language, verse marks and drawer, themes, load failure. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QuranReaderTest {
    private QuranScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new QuranScreens();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** The colour of the first coloured part of a verse's Arabic text, 0 for none. */
    private static int colour(Activity reader, int position) {
        Spanned arabic = (Spanned) ((TextView) row(reader, position).findViewById(R.id.base_quran_item_arabic_tv)).getText();
        ForegroundColorSpan[] spans = arabic.getSpans(0, arabic.length(), ForegroundColorSpan.class);
        return spans.length == 0 ? 0 : spans[0].getForegroundColor();
    }

    @Test
    public void theQuranTabListsChaptersAndOneOpensWithItsVersesTranslationAndTajweed() {
        Activity main = screens.quranTab(true);
        assertEquals("Sincerity (0/4)", text(QuranScreens.chapterRow(main, 111), R.id.quran_item_english));
        assertEquals(View.GONE, main.findViewById(R.id.lastRead).getVisibility());

        Activity reader = screens.openChapter(main, 111);
        assertEquals("Al-Ikhlas", text(reader.getWindow().getDecorView(), R.id.titleTv));
        assertTrue(text(row(reader, 1), R.id.base_quran_item_arabic_tv).startsWith("قُلْ هُوَ اللَّهُ أَحَدٌ"));
        assertEquals("1. Say: He is Allah, the One.", text(row(reader, 1), R.id.base_quran_item_translation_tv));
        // The saved switch (on) colours verse 2's served qalqalah in the served colour; off, none.
        assertEquals(Color.rgb(54, 59, 144), colour(reader, 2));
        reader.findViewById(R.id.annoSwitch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, colour(reader, 2));
    }

    @Test
    public void theBarsMenuDimsTheReaderAndSwitchesTheLanguage() {
        Activity reader = screens.openChapter(screens.quranTab(true), 0);
        assertEquals("1. In the name of Allah, the Most Gracious, the Most Merciful.",
                text(row(reader, 0), R.id.base_quran_item_translation_tv));

        tap(reader.findViewById(R.id.quran_menu_text));
        View menu = shadowOf(reader.getApplication()).getLatestPopupWindow().getContentView();
        View overlay = reader.findViewById(R.id.blury);
        assertEquals(0, Color.alpha(((ColorDrawable) overlay.getBackground()).getColor()));
        ((SeekBar) menu.findViewById(R.id.bottom_menu_brightness_pb)).setProgress(50);
        assertEquals(1f, overlay.getAlpha(), 0f);
        assertTrue(Color.alpha(((ColorDrawable) overlay.getBackground()).getColor()) > 50);

        ViewGroup icons = menu.findViewById(R.id.bottom_menu_icon_group);
        icons.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        waitFor(() -> text(row(reader, 0), R.id.base_quran_item_translation_tv)
                .equals("1. Dengan nama Allah, Yang Maha Pemurah, lagi Maha Mengasihani."));
        assertEquals("ms", new PrayPrefs(reader).getLangCode());
    }

    @Test
    public void favouriteTickAndNotePersistAndShowInTheDrawer() {
        Activity main = screens.quranTab(true);
        Activity reader = screens.openChapter(main, 0);
        row(reader, 0).findViewById(R.id.base_quran_item_fav).performClick();
        row(reader, 1).findViewById(R.id.base_quran_item_tick).performClick();
        row(reader, 2).findViewById(R.id.base_quran_item_note).performClick();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        find(note.getWindow().getDecorView(), EditText.class).setText("Read at dawn");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The drawer (the toolbar's menu item) lists them under Favourites, Notes and Read.
        find(reader.getWindow().getDecorView(), ActionMenuItemView.class).performClick();
        RecyclerView drawer = reader.findViewById(R.id.recyclerView);
        tap(drawer, 1);
        tap(drawer, 3);
        tap(drawer, 5);
        assertEquals("Al-Fatihah, verse 1", text(drawer.getChildAt(2), R.id.title));
        assertEquals("Al-Fatihah, verse 3", text(drawer.getChildAt(4), R.id.title));
        assertEquals("Al-Fatihah, verse 2", text(drawer.getChildAt(6), R.id.title));

        // Back on the list: the read count, and the last-read banner, which opens the chapter again.
        screens.returnTo(main);
        assertEquals("The Opening (1/7)", text(QuranScreens.chapterRow(main, 0), R.id.quran_item_english));
        assertTrue(text(main.findViewById(R.id.lastRead), R.id.tv_lastRead).startsWith("Al-Fatihah ("));
        main.findViewById(R.id.lastRead).performClick();
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("index", -1));
        Activity again = screens.openChapter(main, 0);
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.quran_status_fav).getVisibility());
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.quran_status_tick).getVisibility());
        assertEquals(View.VISIBLE, row(again, 2).findViewById(R.id.quran_status_note).getVisibility());
        assertEquals(View.GONE, row(again, 2).findViewById(R.id.quran_status_fav).getVisibility());
    }

    @Test
    public void aChosenThemeBecomesTheReadersBackground() {
        Activity reader = screens.openChapter(screens.quranTab(true), 0);
        tap(reader.findViewById(R.id.quran_menu_theme));
        Activity picker = screens.start(TerminalActivity.class, shadowOf(reader).getNextStartedActivity());
        RecyclerView themes = picker.findViewById(R.id.recyclerView);
        assertEquals(3, themes.getAdapter().getItemCount());

        themes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.theme).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(screens.server.url() + "themes/night.png", new PrayPrefs(reader).getQuranThemeUrl());
        waitFor(() -> verses(reader).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void aPatchedTranslationIsShown() {
        Activity main = screens.quranTab(true);
        screens.openChapter(main, 112); // Al-Falaq's verses are stored
        QuranItem verse = new FavouriteDao().findQuranItem(113, 3);
        screens.server.route("quran/list-pair-patch", (server, request) -> "{\"key\": 1800000000000, \"items\": [{\"chapter\": 113,"
                + " \"verse\": 3, \"index\": " + verse.index + ", \"translateText\": \"and from the evil of the night as it falls,\"}]}");

        Activity again = screens.quranTab(true); // the tab, opened again, takes the patch
        waitFor(() -> new PrayPrefs(again).getLastModifiedDateQuranPatch() == 1800000000000L);
        assertEquals("3. and from the evil of the night as it falls,",
                text(row(screens.openChapter(again, 112), 3), R.id.base_quran_item_translation_tv));
    }

    @Test
    public void aFailedLoadShowsTheRetryViewAndTheRetryLoadsTheList() {
        AppConfig.baseUrl = screens.server.url() + "unserved/";
        Activity main = screens.quranTab(false);
        View failure = main.findViewById(R.id.load_failure_view);
        waitFor(() -> failure.getVisibility() == View.VISIBLE);

        AppConfig.baseUrl = screens.server.url();
        failure.performClick();
        waitFor(() -> chapters(main).getCount() == 114);
        assertEquals(View.GONE, failure.getVisibility());
    }
}
