/*
 * Builds and runs the Quran reader's side drawer menu. The menu is a RecyclerView of expandable
 * sections for daily verses, favourites, notes, read verses and juz starts, and each row opens a
 * chapter and verse in QuranReaderFragment. The constructor does all setup in order: it finds the
 * views, fills the four fixed sections from DailyVerseStorage and ActiveAndroid queries, builds
 * the two-type adapter and wires clicks. It then adds the juz section from the local table and
 * asks QuranApi for a newer list. menuItems backs the adapter, so the refresh methods and the juz
 * update change that list and then notify the adapter.
 */
package com.my.ie.muslim.widget.common.quran.menu;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrayPrefs;
import app.util.TimeUtil;
import com.app.core.muslim.main.ColorIds;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.StringIds;
import app.ids.ViewIds;
import app.quran.api.QuranApi;
import app.data.quran.FavouriteDao;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.my.ie.common.base.WebFragment;
import com.my.ie.muslim.widget.common.entity.Favouritable;
import com.my.ie.muslim.widget.common.quran.DailyVerseStorage;
import com.my.ie.muslim.widget.common.quran.QuranReaderFragment;
import com.my.ie.muslim.widget.common.quran.QuranTitle;
import com.my.ie.muslim.widget.juz.entity.JuzTitleItem;
import com.my.ie.muslim.widget.juz.entity.JuzTitleList;
import com.my.ie.muslim.widget.quran.entity.QuranItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.simonvt.menudrawer.MenuDrawer;

public final class QuranMenu {
    private final QuranReaderFragment fragment;
    /**
     * The constructor's list, cast unchecked and only read here. Stored items index it by chapter
     * number minus one; daily verses index it by a zero-based index.
     */
    private final List<QuranTitle> chapters;
    /**
     * Chapter number where each juz begins, indexed by juz number minus one. The same chapter can
     * appear more than once, as 2 does at indices 1 and 2.
     */
    private final int[] juzChapters = new int[]{1, 2, 2, 3, 4, 4, 5, 6, 7, 8, 9, 11, 12, 15, 17, 18, 21, 23, 25, 27, 29, 33, 36, 39, 41, 46, 51, 58, 67, 78};
    /**
     * Start verse of each juz, parallel to juzChapters; index 1 pairs chapter 2 with verse 142.
     */
    private final int[] juzStartVerses = new int[]{1, 142, 253, 92, 24, 148, 83, 111, 88, 41, 94, 6, 53, 2, 1,
            75, 1, 1, 21, 60, 45, 31, 22, 32, 47, 1, 31, 1, 1, 1};
    private final View menuView;
    private final DailyVerseStorage dailyVerseStorage;
    private final Switch annotationSwitch;
    private final QuranSectionHeader dailyVerseItem;
    private final QuranSectionHeader favouriteItem;
    private final QuranSectionHeader noteItem;
    private final QuranSectionHeader readItem;

    private final RecyclerView recyclerView;
    private final ArrayList<QuranSectionHeader> menuItems;
    private final BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;
    /**
     * Current juz section, null until a non-empty juz list is added; kept so a newer list can
     * remove the old header.
     */
    private QuranSectionHeader juzHeader;

    /**
     * Unchecked because the wildcard list is stored as List<QuranTitle>.
     */
    @SuppressWarnings("unchecked")
    public QuranMenu(QuranReaderFragment fragment, MenuDrawer drawer, List<? extends QuranTitle> list) {
        this.fragment = fragment;
        this.chapters = (List<QuranTitle>) list;
        this.menuView = drawer.findViewById(ViewIds.mdMenu);
        this.dailyVerseStorage = new DailyVerseStorage(this.fragment.getContext());
        recyclerView = menuView.findViewById(ViewIds.recyclerView);
        this.annotationSwitch = menuView.findViewById(ViewIds.annoSwitch);

        menuItems = new ArrayList<>();
        dailyVerseItem = new QuranSectionHeader(StringIds.daily_verse, DrawableIds.ic_quran);
        favouriteItem = new QuranSectionHeader(StringIds.favourite, DrawableIds.btn_fav);
        noteItem = new QuranSectionHeader(StringIds.note, DrawableIds.btn_note);
        readItem = new QuranSectionHeader(StringIds.read, DrawableIds.btn_book);
        QuranSectionHeader certificateItem = new QuranSectionHeader(StringIds.certificate, DrawableIds.btn_book);

        // The order of these adds fixes the adapter order. The daily verse header comes first,
        // which the weekday labelling in convert depends on.
        dailyVerseItem.setSubItems(createDailyVerseItems(chapters));
        menuItems.add(dailyVerseItem);
        favouriteItem.setSubItems(createFavouriteItems(chapters));
        menuItems.add(favouriteItem);
        noteItem.setSubItems(createNoteItems(chapters));
        menuItems.add(noteItem);
        readItem.setSubItems(createReadItems(chapters));
        menuItems.add(readItem);

        // The expandable adapter works on menuItems. Headers hold their rows as sub items, and
        // those rows only appear as separate rows once the header is expanded.
        this.adapter = new BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(menuItems) {
            {
                // Type 0 is a section header and type 1 a verse row. convert casts by these
                // numbers, so QuranSectionHeader and QuranSectionItem must report them.
                addItemType(0, LayoutIds.item_quran_menu_group);
                addItemType(1, LayoutIds.item_daily_verse);
            }

            @Override
            protected void convert(BaseViewHolder helper, MultiItemEntity item) {
                if (helper == null || item == null) {
                    return;
                }
                switch (item.getItemType()) {
                    case 0:
                        QuranSectionHeader sectionHeader = (QuranSectionHeader) item;
                        helper.setImageResource(ViewIds.icon, sectionHeader.getIconRes());
                        helper.setText(ViewIds.title, sectionHeader.getTitleRes());
                        break;
                    case 1:
                        QuranSectionItem dailyVerseItem = (QuranSectionItem) item;

                        // Juz rows carry a JuzTitleItem whose chapter addJuzGroup has already
                        // remapped to a real chapter number.
                        if (dailyVerseItem.getTitle() instanceof JuzTitleItem) {
                            int chapterNo = dailyVerseItem.getTitle().getChapterNumber();
                            // indexOf finds the first juz that starts in this chapter. For a
                            // chapter absent from the table it gives -1, the loop is skipped and
                            // the label reads Juz 0.
                            int juzIndex = kotlin.collections.ArraysKt.indexOf(juzChapters, chapterNo);
                            // several juz start in the same chapter, so the start verse picks the right one
                            while (juzIndex >= 0 && juzIndex + 1 < juzChapters.length
                                    && juzChapters[juzIndex + 1] == chapterNo
                                    && juzStartVerses[juzIndex] != dailyVerseItem.getVerse()) {
                                juzIndex++;
                            }
                            // Example: chapter 2 verse 253 starts at index 1. Verse 142 differs
                            // and juzChapters[2] is 2, so the index moves to 2. juzChapters[3] is
                            // 3, so the loop stops and the title is Juz 3.
                            int juzNo = juzIndex + 1;
                            helper.setText(ViewIds.title, "Juz " + (juzNo));
                            helper.setText(ViewIds.text, dailyVerseItem.getTitle().getTitle());
                        } else {
                            helper.setText(ViewIds.title, dailyVerseItem.getTitle().getTitle() + ", verse " + dailyVerseItem.getVerse());
                            helper.setText(ViewIds.text, dailyVerseItem.getTitle().getRomaji() + " (" + dailyVerseItem.getTitle().getChapterNumber() + ": " + dailyVerseItem.getVerse() + ")");
                        }
                        helper.setVisible(ViewIds.date, dailyVerseItem.isDailyVerse());
                        if (dailyVerseItem.isDailyVerse()) {
                            // Daily rows sit right under the first header at position 0, so
                            // position 1 is day 0. Position 3 gives dayNo 2 and shows the weekday
                            // of TimeUtil.daysFromNow(-2).
                            int dayNo = helper.getLayoutPosition() - 1;
                            // get day of week
                            helper.setText(ViewIds.date,
                                    new SimpleDateFormat("EEEE", Locale.getDefault()).format(TimeUtil.daysFromNow(-dayNo)));
                            // Rows the user already opened are greyed. The else branch restores
                            // the normal colours because holders are recycled between rows.
                            if (dailyVerseStorage.isVerseRead(dailyVerseItem.getTitle().getChapterNumber(), dailyVerseItem.getVerse())) {
                                helper.setTextColor(ViewIds.title, ContextCompat.getColor(menuView.getContext(), ColorIds.grayer_text));
                                helper.setTextColor(ViewIds.text, ContextCompat.getColor(menuView.getContext(), ColorIds.grayer_text));
                                helper.setTextColor(ViewIds.date, ContextCompat.getColor(menuView.getContext(), ColorIds.grayer_text));
                            } else {
                                helper.setTextColor(ViewIds.title, ContextCompat.getColor(menuView.getContext(), ColorIds.black));
                                helper.setTextColor(ViewIds.text, ContextCompat.getColor(menuView.getContext(), ColorIds.gray_text));
                                helper.setTextColor(ViewIds.date, ContextCompat.getColor(menuView.getContext(), ColorIds.gray_text));
                            }
                        } else {
                            // A favourite, note or read row may reuse a greyed daily row.
                            helper.setTextColor(ViewIds.title, ContextCompat.getColor(menuView.getContext(), ColorIds.black));
                            helper.setTextColor(ViewIds.text, ContextCompat.getColor(menuView.getContext(), ColorIds.gray_text));
                        }
                        break;
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(menuView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Looks the row up in the adapter's flat data, which includes expanded child rows,
                // so the position matches the tapped row.
                MultiItemEntity item = QuranMenu.this.adapter.getData().get(position);

                if (item instanceof QuranSectionItem) {
                    QuranSectionItem menuItem = (QuranSectionItem) item;

                    int chapterNo = menuItem.getTitle().getChapterNumber();
                    int verseNo = menuItem.getVerse();
                    // Every verse row tap is marked read in DailyVerseStorage, not only daily
                    // ones. convert greys daily rows by this state when they are next bound.
                    QuranMenu.this.dailyVerseStorage.markVerseRead(chapterNo, verseNo);
                    // selectTitle takes a zero-based chapter index, while the row stores a
                    // one-based chapter number.
                    QuranMenu.this.fragment.selectTitle(chapterNo - 1, verseNo);
                    drawer.closeMenu();
                    int parentPosition = QuranMenu.this.adapter.getParentPosition(item);
                    try {
                        MultiItemEntity upperItem = QuranMenu.this.adapter.getData().get(parentPosition);
                        if (upperItem instanceof QuranSectionHeader) {
                            QuranMenu.this.fragment.getContext();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (item instanceof QuranSectionHeader) {
                    // Tapping a header toggles its sub items in place.
                    if (((QuranSectionHeader) item).isExpanded()) {
                        QuranMenu.this.adapter.collapse(position);
                    } else {
                        QuranMenu.this.adapter.expand(position);
                    }
                }
            }
        });

        // setup annotation
        menuView.findViewById(ViewIds.btn_annotation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prefix = "file:///android_asset/html/";
                String fileName;
                // Opens the tajweed help page from the app assets: the -id page when the stored
                // language is 2, the -en page otherwise.
                if (new PrayPrefs(fragment.getContext()).getLang() == 2) {
                    fileName = "tajweed-id.html";
                } else {
                    fileName = "tajweed-en.html";
                }
                WebFragment.Companion.launch(fragment.getContext(), prefix + fileName);
            }
        });

        // JUZ list
        List<JuzTitleItem> juzItems = loadJuzTitles();
        // Cached juz rows show at once. fetchJuzTitles is then forced when the table is empty, so
        // the request sends "0" instead of the stored last-modified key.
        addJuzGroup(juzItems);
        fetchJuzTitles(juzItems.isEmpty());
    }

    /**
     * Adds the juz section from items whose chapter field holds their one-based position. The list
     * must be no longer than juzChapters. An empty list is ignored, so any existing section stays.
     */
    private void addJuzGroup(final List<? extends JuzTitleItem> juzItems) {
        if (!juzItems.isEmpty()) {
            // A newer list replaces the juz section added before.
            if (this.juzHeader != null) {
                // The header's index in menuItems is used as its adapter position. Collapsing
                // first drops its expanded rows from the adapter data before the header is
                // removed.
                adapter.collapse(menuItems.indexOf(this.juzHeader));
                menuItems.remove(this.juzHeader);
            }
            QuranSectionHeader juzHeader = new QuranSectionHeader(StringIds.juz, DrawableIds.ic_juz);
            int i = 0;
            for (JuzTitleItem item : juzItems) {
                // Example: the item at position 5 gets chapter juzChapters[4], which is 4. This
                // changes the passed objects, so the same items must not be passed in twice.
                item.chapter = this.juzChapters[item.chapter - 1]; // correct chapter no.
                // The start verse is taken by list order, i, not by the chapter field, so items
                // must come in juz order.
                juzHeader.addSubItem(new QuranSectionItem(item, this.juzStartVerses[i]));
                ++i;
            }
            menuItems.add(juzHeader);
            this.juzHeader = juzHeader;
        }
    }

    /**
     * Requests juz titles. On a non-empty reply it replaces the whole local table, saves the reply
     * key as the new last-modified value and rebuilds the juz section.
     */
    private void fetchJuzTitles(final boolean force) {
        final PrayPrefs prefs = new PrayPrefs(fragment.getContext());
        Response.Listener<JuzTitleList> callback = new Response.Listener<JuzTitleList>() {
            @Override
            public void onResponse(JuzTitleList result) {
                if (result == null) {
                    return;
                }
                if (result.titles != null && result.titles.size() > 0) {
                    // Old rows are deleted before saving so the table holds one copy. Items are
                    // numbered 1..n in reply order and saved with that number, which addJuzGroup
                    // maps to chapters later.
                    new Delete().from(JuzTitleItem.class).execute();
                    prefs.setLastModifiedDateJuz("" + result.key);
                    int chapter = 0;
                    for (JuzTitleItem item : result.titles) {
                        item.chapter = ++chapter;
                        item.save();
                    }

                    // The reply arrives later, and the menu only changes while the fragment is
                    // still attached. The data is saved either way.
                    if (fragment.isAdded()) {
                        addJuzGroup(result.titles);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        };
        new QuranApi().fetchJuzInfos(force ? "0" : prefs.getLastModifiedDateJuz(), callback);
    }

    /**
     * Returns every saved juz row, with chapter still holding the stored position.
     */
    private List<JuzTitleItem> loadJuzTitles() {
        return new Select().all().from(JuzTitleItem.class).execute();
    }

    /**
     * Each note's one-based chapter number picks its QuranTitle from the list; the read and
     * favourite builders follow the same pattern.
     */
    private List<QuranSectionItem> createNoteItems(List<? extends QuranTitle> normalChapters) {
        ArrayList<QuranSectionItem> list = new ArrayList<>();
        List<QuranItem> notes = new FavouriteDao().findNotedItems();
        for (QuranItem item : notes) {
            list.add(new QuranSectionItem(normalChapters.get(item.chapter - 1), item.verse));
        }
        return list;
    }

    private List<QuranSectionItem> createReadItems(List<? extends QuranTitle> normalChapters) {
        ArrayList<QuranSectionItem> list = new ArrayList<>();
        // Read verses are the rows with tick set to 1.
        List<QuranItem> reads = new Select().from(QuranItem.class).where("tick = 1").execute();
        for (QuranItem item : reads) {
            list.add(new QuranSectionItem(normalChapters.get(item.chapter - 1), item.verse));
        }
        return list;
    }

    private List<QuranSectionItem> createFavouriteItems(List<? extends QuranTitle> normalChapters) {
        ArrayList<QuranSectionItem> list = new ArrayList<>();
        // Favourites are the rows with favourite set to 1.
        List<QuranItem> favourites = new Select().from(QuranItem.class).where("favourite = 1").execute();
        for (QuranItem item : favourites) {
            list.add(new QuranSectionItem(normalChapters.get(item.chapter - 1), item.verse));
        }
        return list;
    }

    private List<QuranSectionItem> createDailyVerseItems(List<? extends QuranTitle> chapters) {
        // Each entry is a pair: a zero-based chapter index, then a zero-based verse index. Entry
        // {1, 141} becomes list item 1 with verse 142.
        List<Integer[]> titles = new DailyVerseStorage(fragment.getContext()).loadDailyVerses();
        final ArrayList<QuranSectionItem> list = new ArrayList<>();
        for (Integer[] days : titles) {
            QuranTitle title = chapters.get(days[0]);
            int verse = days[1] + 1; // +1 for verse no.
            QuranSectionItem titleItem = new QuranSectionItem(title, verse);
            titleItem.setDailyVerse(true);
            list.add(titleItem);
        }
        return list;
    }

    /**
     * Rebuilds the favourites section from the database. Collapsing first removes the old expanded
     * rows from the adapter's data before the sub list changes.
     */
    public void refreshFavourites(Favouritable chapterVerse) {
        adapter.collapse(menuItems.indexOf(favouriteItem));
        favouriteItem.getSubItems().clear();
        favouriteItem.setSubItems(createFavouriteItems(chapters));
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the notes section the same way: collapse, refill from FavouriteDao, then notify.
     */
    public void refreshNotes(Favouritable chapterVerse) {
        adapter.collapse(menuItems.indexOf(noteItem));
        noteItem.getSubItems().clear();
        noteItem.setSubItems(createNoteItems(chapters));
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the read section the same way, from the rows with tick set to 1.
     */
    public void refreshReads(Favouritable chapterVerse) {
        adapter.collapse(menuItems.indexOf(readItem));
        readItem.getSubItems().clear();
        readItem.setSubItems(createReadItems(chapters));
        adapter.notifyDataSetChanged();
    }

    /**
     * The switch state is set before the listener is attached, so the new listener l is not called
     * for the initial value.
     */
    public void setAnnotationListener(boolean showAnno, CompoundButton.OnCheckedChangeListener l) {
        this.annotationSwitch.setChecked(showAnno);
        this.annotationSwitch.setOnCheckedChangeListener(l);
    }

    public BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public DailyVerseStorage getDailyVerseStorage() {
        return dailyVerseStorage;
    }

    /**
     * Returns the array itself, so any change a caller makes affects the juz labels and the
     * chapter mapping here.
     */
    public int[] getJuzChapters() {
        return juzChapters;
    }

    public QuranReaderFragment getFragment() {
        return fragment;
    }
}
