/*
 * Shows one Quran chapter or juz as a scrolling list of verses and drives verse-by-verse audio
 * playback. readArguments fixes the verse range, loadMore and loadVerseRange pick the next window,
 * which comes from FavouriteDao or else from QuranApi, and loadItems makes sure translations are
 * present before appendItems adds the rows, scrolls to a pending verse and may start playback. For
 * chapters other than 1 and 9, a basmalah row sits at list position 0, so list positions and verse
 * indexes differ by one there. Playback state (playingPosition, currentHolder, repeatCount) is
 * shared by the adapter's bind code, completionListener and the play methods. A back-to-top button
 * is shown and hidden through a small animation state machine guarded by scrollToken.
 */
package com.my.ie.muslim.widget.common.quran;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.activeandroid.ActiveAndroid;
import com.my.ie.common.base.BaseFragment;
import com.my.ie.common.view.recycler.WrapContentLinearLayoutManager;
import com.my.ie.common.view.swipe.OverScrollDecor;
import com.my.ie.common.view.swipe.OverScrollListener;
import com.my.ie.common.view.swipe.OverScrollDecorHelper;
import com.my.ie.muslim.widget.component.QuranPlayer;
import com.my.ie.muslim.widget.quran.entity.QuranItem;
import com.my.ie.muslim.widget.quran.entity.QuranItemList;
import com.my.ie.muslim.widget.quran.entity.QuranTranslation;
import com.my.ie.muslim.widget.quran.entity.QuranTranslationList;

import app.common.BuildFlags;
import app.common.ImageLoader;
import app.data.quran.FavouriteDao;
import app.ids.ColorIds;
import app.ids.ConfigIds;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.MiscIds;
import app.ids.StringIds;
import app.ids.ViewIds;
import app.prefs.PrayPrefs;
import app.quran.api.QuranApi;
import app.ui.loadfailure.LoadFailureHelper;
import app.ui.loadfailure.Reloader;
import app.util.BitmapUtil;
import app.util.DebugFlags;
import app.util.DisplayUtil;
import app.util.LocaleUtil;

import me.everything.android.ui.overscroll.IOverScrollState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collection;
import java.util.List;

/**
 * Implements Reloader so that LoadFailureHelper can call reload() after a failed network load.
 */
public class QuranDetailFragment extends BaseFragment implements Reloader {
    /**
     * Page size used by loadMore; when a pending verse lies farther out, the request grows in
     * steps of this size.
     */
    private static final int VERSES_PER_LOAD = 20;
    private View nextButton;
    private View progressBar;
    private float textSize;
    private QuranTitle quranTitle;
    private QuranReaderFragment playerHost;
    /**
     * Real verses appended so far, not counting the basmalah row; startOffset plus this gives the
     * next verse to ask for.
     */
    private int loadedCount = 0;
    /**
     * Start of the verse range last asked for; -1 means none. A range is asked for once.
     */
    private int requestedStart = -1;
    private RecyclerView recyclerView;
    private BaseMultiItemQuickAdapter<QuranItem, BaseViewHolder> adapter;
    /**
     * Holds a 1-based verse number, and 0 means there is nothing to jump to.
     */
    private int pendingVerse; // 用、等待跳转，视图加载后跳转到该节
    private ArabicTypefaceHelper fontLoader;
    private QuranAnnotationParser textProcessor;
    /**
     * Holder whose togglePlay is used by togglePlayPause. It is set on the first bind of position
     * 0, on a row's play request, or to nextHolder when the basmalah finishes.
     */
    private BaseQuranItemHolder currentHolder;
    /**
     * Number of completed plays of the current verse, compared against getLoopTime() in
     * completionListener.
     */
    private int repeatCount = 0;
    private LoadFailureHelper presenter;
    /**
     * Taken from the "quranPlay" argument and consumed once, in the first delayed step of
     * appendItems.
     */
    private boolean playOnLoad;
    /**
     * Verse order of the title's first verse; the base of every range request.
     */
    private int startOffset;
    private int totalVerses;
    /**
     * List position of the expanded row, or -1 when none; a row click toggles it and a drag clears
     * it.
     */
    private int selectedPosition = -1;
    /**
     * List position, counting the basmalah row, of the item that is playing or about to play; -1
     * until playback starts.
     */
    private int playingPosition = -1;
    /**
     * When true, convert builds the Arabic text through textProcessor.toSpanned; when false, it
     * uses the plain Arabic text.
     */
    private boolean autoPlay = false;
    private boolean showRomaji = false;
    /**
     * Holder last bound at layout position 1, kept so playHead can continue from the basmalah to
     * the first verse.
     */
    private BaseQuranItemHolder nextHolder;

    /**
     * flag 1 hides the previous-page control and flag 2 hides the next-page one; verse is the
     * 1-based verse to scroll to once rows arrive; play starts playback after the first batch; tag
     * is stored under the key from QuranListFragment.getExtraFrom().
     */
    public static QuranDetailFragment newInstance(QuranTitle quranTitle,
                                                  int verse,
                                                  int flag,
                                                  String tag,
                                                  boolean play) {
        QuranDetailFragment myFragment = new QuranDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable("quranTitle", quranTitle);
        args.putInt("verse", verse);
        args.putInt("flag", flag);
        args.putString(QuranListFragment.getExtraFrom(), tag);
        args.putBoolean("quranPlay", play);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * 单独处理第一行的播放
     */
    private QuranItem firstVerseItem() {
        // Overwrites mp3Url on the item already held in the list, choosing between two fixed
        // recitation URLs by LocaleUtil.useChinaMirror(); get(0) needs a non-empty list.
        QuranItem firstVerseItem = getItems().get(0);
        firstVerseItem.mp3Url = LocaleUtil.useChinaMirror()
                ? "http://res.chn.audio-mirror.example/quranaudio/001001.mp3"
                : "http://res.audio-mirror.example/quranaudio/001001.mp3";
        return firstVerseItem;
    }

    /**
     * Returns whether playback is running afterwards. A known holder is toggled and every row
     * repainted; with no holder and not at the head, playback starts from the head; at the head,
     * the first item's audio is toggled and the method returns false.
     */
    boolean togglePlayPause() {
        if (currentHolder != null) {
            boolean isPlaying = currentHolder.togglePlay();
            log("play or pause? " + isPlaying);
            adapter.notifyDataSetChanged();
            return isPlaying;
        } else if (!isAtHead()) {
            log("play head");
            playHead();
            return true;
        } else {
            log("pause head");
            if (!getItems().isEmpty()) {
                QuranPlayer.getInstance().togglePlay(firstVerseItem(), null, null);
            }
            return false;
        }
    }

    /**
     * Uses the same chapter test as hasBasmalah, but without its null check, and adds the
     * requirement that playingPosition is 0.
     */
    private boolean isAtHead() {
        return quranTitle.getChapterNumber() != 1 && quranTitle.getChapterNumber() != 9
                && playingPosition == 0;
    }

    /**
     * 自动滚动、开始播放
     */
    private void playHead() {
        // With a basmalah row, the shared opening audio plays at position 0, and its completion
        // moves playback to position 1 through nextHolder when a second row exists. Without a
        // basmalah row, the item at position 0 plays directly through playCurrent.
        if (hasBasmalah()) {
            if (getItems().isEmpty()) {
                return;
            }

            playingPosition = 0;
            QuranPlayer.getInstance().togglePlay(firstVerseItem(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (getItems().size() > 1) {
                        log("currentHolder = 1");
                        playingPosition = 1;
                        currentHolder = nextHolder;
                        playCurrent();
                    }
                }
            }, null);

            // Repaints row 0 so its playing highlight shows, then brings it to the top of the
            // list.
            adapter.notifyItemChanged(0);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        } else {
            playingPosition = 0;
            playCurrent();
        }

    }

    /**
     * Order matters here: presenter must exist before readArguments, because a network fetch
     * passes presenter.createLoadListener(), and recyclerView and adapter must exist because
     * loaded batches are appended into them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for onThemeChangeEvent; onDestroyView unregisters it.
        EventBus.getDefault().register(this);

        presenter = new LoadFailureHelper(this);
        presenter.setReloader(this);

        nextButton = view.findViewById(ViewIds.release_next);
        // The parent must be a QuranReaderFragment, or this cast throws.
        playerHost = (QuranReaderFragment) getParentFragment();

        actionButton = view.findViewById(ViewIds.fAb);
        // Jumps to the top, resets scrollDistance so the button stays hidden until the user again
        // scrolls up from more than 1500 px down, and bumps the token so it hides and any pending
        // delayed hide is cancelled.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayoutManager llm = (LinearLayoutManager)
                        recyclerView.getLayoutManager();
                llm.scrollToPositionWithOffset(0, 0);
                scrollDistance = 0;

                bumpScrollToken();
            }
        });

        progressBar = view.findViewById(ViewIds.progressBar);
        recyclerView = view.findViewById(ViewIds.quran_detail_list);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerBuilder = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerBuilder.setDrawable(ContextCompat.getDrawable(getContext(), MiscIds.divider));
        recyclerView.addItemDecoration(dividerBuilder);

        // Background starts from the stored theme URL; onThemeChangeEvent swaps it later.
        loadBackground(recyclerView, mGeneralStorage.getQuranThemeUrl());

        adapter = new QuranDetailAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Without arguments, playback stays off and flag 0 leaves both page controls visible.
        playOnLoad = false;
        int flag = 0;
        Bundle args = getArguments();
        if (args != null) {
            playOnLoad = args.getBoolean("quranPlay", false);
            flag = args.getInt("flag", 0);
        }

        if (flag == 1) {
            View releasePrevious = view.findViewById(ViewIds.release_previous);
            releasePrevious.setVisibility(View.GONE);
        }
        if (flag == 2) {
            View releaseNext = view.findViewById(ViewIds.release_next);
            releaseNext.setVisibility(View.GONE);
        }

        // Runs after the list and adapter are set up, because it may append rows at once when the
        // range is already stored.
        readArguments();
        setupOverscroll();
        setupListeners();
    }

    /**
     * An empty URL gives a plain white background; otherwise the image is preloaded and set as the
     * background. Failure or cancellation leaves the current background as it was.
     */
    private void loadBackground(final View view, final String url) {
        if (url.isEmpty()) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), ColorIds.white));
        } else {
            ImageLoader.create().preload(url, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onComplete(String url, Bitmap bitmap) {
                    // The image can arrive after the fragment is gone, and getResources() then has
                    // no context to work with, so the update is skipped.
                    if (destroyed) {
                        return;
                    }
                    view.setBackground(new BitmapDrawable(getResources(), bitmap));
                }

                @Override
                public void onFailed(String url) {
                }

                @Override
                public void onCancelled(String url) {
                }
            });
        }
    }

    /**
     * Called on first view creation and again from reload(). A null title leaves the fragment
     * without rows. Title type 1 is recorded as the last read chapter and any other type as the
     * last read juz.
     */
    private void readArguments() {
        Bundle args = getArguments();
        pendingVerse = args.getInt("verse", 0);
        quranTitle = (QuranTitle) args.getSerializable("quranTitle");
        if (quranTitle == null) {
            return;
        }

        if (quranTitle.getType() == 1) {
            mGeneralStorage.setLastReadQuran(quranTitle.getTitle());
        } else {
            mGeneralStorage.setLastReadJuz(quranTitle.getTitle());
        }

        startOffset = quranTitle.getOrder();
        totalVerses = quranTitle.getVerseCount();
        initState();
        loadMore();
    }

    /**
     * textSize is a multiplier that applyTextSizes combines with per-text integer resources.
     */
    private void initState() {
        textSize = mGeneralStorage.getTextSizeChange();
        textProcessor = new QuranAnnotationParser(getContext());
        fontLoader = new ArabicTypefaceHelper(getContext());
        showRomaji = DebugFlags.isRomajiEnabled();
        // The saved tajweed switch applies as the page opens.
        autoPlay = mGeneralStorage.isAnnotation();
    }

    /**
     * Example: startOffset 50, loadedCount 0, totalVerses 30, pendingVerse 45 gives verseStart 50
     * and toLoad min(20, 30) = 20, which the loop grows to 40 and then 60 before it is capped at
     * 30, so verses 50 onward are requested 30 at a time. A return with nothing left is what stops
     * the last-row bind from asking for more.
     */
    private void loadMore() {
        int verseStart = startOffset + loadedCount; // 起始节位置
        int remainVerses = totalVerses - loadedCount; // 后续要加载的节总数量
        int toLoad = Math.min(VERSES_PER_LOAD, remainVerses);
        if (toLoad <= 0) {
            return;
        }
        while (pendingVerse > toLoad) {
            toLoad += VERSES_PER_LOAD;
        }
        toLoad = Math.min(toLoad, totalVerses);
        log("load more: " + verseStart + "," + toLoad);
        loadVerseRange(verseStart, toLoad);
    }

    /**
     * A stored range is used only when the DAO returns exactly toLoad items; a null or shorter
     * result shows the progress bar and fetches the whole range from the network.
     */
    private void loadVerseRange(int start, int toLoad) {
        // Rebinding the last row while this range is still loading asks for nothing more.
        if (start == requestedStart) {
            return;
        }
        // Set before the lookup, so that rebinds during a slow fetch see the same start and return
        // early; reload() clears it.
        requestedStart = start;
        List<QuranItem> list = new FavouriteDao().findItemsInRange(start, toLoad, mGeneralStorage.getLangCode());
        log("list size:" + (list == null ? "nil" : list.size()));
        log("total: " + toLoad);
        if (list != null && list.size() == toLoad) {
            loadItems(list, start, toLoad);
        } else {
            showProgressBar();
            fetchVerses(mGeneralStorage.getLangCode(), start, toLoad);
        }
    }

    private void loadData() {

    }

    /**
     * On success, numbers the items consecutively from start, tags each with the title id as
     * chapter or juz by title type, saves them, and then hands them to loadItems. A null or empty
     * result returns early, leaving the progress bar as it is; errors go to the presenter's load
     * listener.
     */
    private void fetchVerses(final String lang, final int start, final int toLoad) {
        new QuranApi().fetchPairs(lang,
                start,
                toLoad,
                new QuranApi.QuranEntityCallback() {
                    @Override
                    public void onLoaded(QuranItemList result) {
                        if (result == null) {
                            return;
                        }

                        int position = start;
                        if (result.items == null || result.items.size() <= 0) {
                            return;
                        }

                        log("start handling");
                        // All saves commit together; setTransactionSuccessful must come before
                        // endTransaction, or the SQLite transaction rolls back.
                        ActiveAndroid.beginTransaction();
                        for (QuranItem item : result.items) {
                            item.index = position++;
                            if (quranTitle.getType() == 1) {
                                item.belongToQuran = quranTitle.getId();
                            } else {
                                item.belongToJuz = quranTitle.getId();
                            }
                            item.saveOrUpdate(lang);
                        }
                        ActiveAndroid.setTransactionSuccessful();
                        ActiveAndroid.endTransaction();
                        log("end handling");

                        // The items are stored even when the fragment is destroyed; only the UI
                        // append is skipped.
                        if (!destroyed) {
                            loadItems(result.items, start, toLoad);
                        }
                    }
                },
                presenter.createLoadListener());
    }

    /**
     * Each batch is appended once on either path: here when every item already has a translation,
     * or from the translation fetch callback otherwise. On the fetch path, the progress bar is
     * dismissed in that callback instead.
     */
    private void loadItems(final List<QuranItem> items, int start, int toLoad) {
        if (ensureTranslations(items, start, toLoad)) {
            hideProgressIfLoaded(items);
            appendItems(items);
        }
    }

    /**
     * position 1 lets fetchTranslations skip this row, and the mp3Url ending in 001001.mp3 lets
     * appendItems leave it out of loadedCount.
     */
    private QuranItem createBasmalahItem() {
        QuranItem basmalah = new QuranItem();
        basmalah.position = 1;
        basmalah.mp3Url = LocaleUtil.useChinaMirror()
                ? "http://res.chn.audio-mirror.example/quranaudio/001001.mp3"
                : "http://res.audio-mirror.example/quranaudio/001001.mp3";
        return basmalah;
    }

    // 根据当前的语言对应 Id查找库，检查是否存在翻译
    private boolean ensureTranslations(final List<QuranItem> items, final int offset, final int count) {
        // The first item with a null or empty translation starts one fetch for the whole range and
        // returns false; true means the caller may append at once.
        final String lang = mGeneralStorage.getLangCode();
        for (QuranItem item : items) {
            if (item.getTranslation() == null || "".equals(item.getTranslation())) {
                fetchTranslations(items, lang, offset, count, new DoneCallback() {
                    @Override
                    public void onDone() {
                        appendItems(items);
                    }
                });
                return false;
            }
        }
        return true;
    }

    /**
     * On a response, this dismisses the progress bar, saves each translation under lang, and
     * copies its text and share URL onto items in order. The callback runs even when the body is
     * null.
     */
    private void fetchTranslations(final List<QuranItem> items,
                                   final String lang,
                                   final int offset,
                                   final int count,
                                   final DoneCallback callback) {
        QuranApi quranApi = new QuranApi();
        quranApi.fetchTranslations(lang,
                offset,
                count,
                new Response.Listener<QuranTranslationList>() {
                    @Override
                    public void onResponse(QuranTranslationList translations) {
                        dismissProgress();

                        if (translations != null
                                && translations.translations != null) {
                            // Starts at index 1 when the list begins with a basmalah row, as in
                            // loadTranslation's full list. For example, with [basmalah, v1, v2]
                            // and translations [t1, t2], v1 gets t1 and v2 gets t2.
                            int position = (hasBasmalah() && items.get(0).position == 1) ? 1 : 0;
                            for (QuranTranslation t : translations.translations) {
                                t.lang = lang;
                                t.save();
                                try {
                                    // An index past the end throws, and that is caught, so extra
                                    // translations are saved but not attached to any row.
                                    items.get(position).translateText = t.translateText;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // position advances only here, so the text and the URL from
                                    // one translation land on the same item.
                                    items.get(position++).shareUrl = t.shareUrl;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        callback.onDone();
                    }
                });
    }

    /**
     * Batches reaching here are non-empty, since both load paths require items, so get(0) below
     * has an element.
     */
    private void appendItems(final List<QuranItem> items) {
        // The basmalah row is prepended only to the first batch of a chapter that has one.
        if (loadedCount == 0 && hasBasmalah()) {
            items.add(0, createBasmalahItem());
        }

        // Counts verses only. For example, a first batch of 20 for chapter 2 becomes 21 rows with
        // the basmalah first, so loadedCount becomes 20.
        loadedCount += items.size() - (hasBasmalah() && items.get(0).mp3Url.endsWith("001001.mp3") ? 1 : 0);

        // loadMore can run inside convert while RecyclerView is laying out, and RecyclerView
        // rejects adapter changes made mid-layout, so the insert is posted to a later pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.addData(adapter.getItemCount(), items);
                // The next-page control appears only once every verse of the title is in the list.
                nextButton.setVisibility(isLastLoaded() ? View.VISIBLE : View.GONE);
            }
        });

        // The 500 ms delay lets the rows posted above be laid out before scrolling or playing. The
        // pending verse is 1-based, so it is passed as a 0-based index, which scrollToVerse shifts
        // past the basmalah row.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pendingVerse > 0) {
                    scrollToVerse(pendingVerse - 1);
                    pendingVerse = 0;
                }

                // Cleared before use so that later batches do not restart playback.
                if (playOnLoad) {
                    playOnLoad = false;
                    playingPosition = 0;
                    playerHost.showPlayer();
                    playHead();
                }

                markGuideSeen(recyclerView.getLayoutManager().findViewByPosition
                        (hasBasmalah() ? 1 : 0));
            }
        }, 500);

        // Checked on every appended batch; whether it shows again depends on what
        // checkAndMarkJumpNotified returns.
        showLastReadHint();
    }

    /**
     * Chapters 1 and 9 get no extra head row, and with no title there is none either.
     */
    private boolean hasBasmalah() {
        return quranTitle != null
                && quranTitle.getChapterNumber() != 1
                && quranTitle.getChapterNumber() != 9;
    }

    @Override
    public boolean isEmpty() {
        return getItems().isEmpty();
    }

    /**
     * Type 0 rows use the verse layout; type 1 rows use one of two head layouts chosen by
     * BuildFlags.
     */
    private class QuranDetailAdapter extends BaseMultiItemQuickAdapter<QuranItem, BaseViewHolder> {
        private Context context;

        public QuranDetailAdapter(Context context) {
            this.context = context;
            addItemType(0, LayoutIds.quran_detail_item_new);
            addItemType(1, BuildFlags.instance.isEnabled()
                    ? LayoutIds.layout_quran_head
                    : LayoutIds.layout_quran_head_text);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, QuranItem item) {
            // Captured for the listeners created below.
            final int position = viewHolder.getLayoutPosition();
            if (item.getItemType() == 0) {
                final QuranItemViewHolder itemHolder = (QuranItemViewHolder) viewHolder;
                // The first bind of position 0 gives togglePlayPause a holder before any row has
                // been chosen.
                if (viewHolder.getLayoutPosition() == 0 && currentHolder == null) {
                    log("currentHolder initiated");
                    currentHolder = itemHolder;
                }
                if (viewHolder.getLayoutPosition() == 1) {
                    nextHolder = itemHolder;
                }
                itemHolder.index = position;
                itemHolder.setExpanded(position == selectedPosition);

                // A row's play request records its position and holder and shows the player.
                // completionListener is shared, so every verse completion goes through the
                // repeat-and-advance logic.
                itemHolder.bind(item, new BaseQuranItemHolder.PlaybackCallback() {
                    @Override
                    public void onPlayRequested() {
                        log("currentHolder = " + position);
                        playingPosition = position;
                        currentHolder = itemHolder;
                        playerHost.showPlayer();
                    }
                }, completionListener);

                // Holders are recycled, so the background is set on every bind, either to the
                // playing colour or to transparent.
                itemHolder.background.setBackgroundColor(ContextCompat
                        .getColor(context,
                                playingPosition == position ? ColorIds.playing : ColorIds.transparent));
                applyTextSizes(itemHolder, textSize);
                itemHolder.translationTv.setText(item.verse + ". " + item.translateText);

                if (showRomaji) {
                    itemHolder.romajiTv.setText(item.verse + ". " + item.romajiText);
                }

                // Arabic texts longer than 250 chars pin the buttons to the top with 240 dp
                // padding. The else branch resets both values, because a recycled holder may still
                // carry them.
                if (item.arabicText.length() > 250) {
                    itemHolder.buttonsLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    itemHolder.buttonsLayout.setPadding(0, (int) DisplayUtil.dpToPx(context, 240), 0, 0);
                } else {
                    itemHolder.buttonsLayout.setGravity(Gravity.CENTER);
                    itemHolder.buttonsLayout.setPadding(0, 0, 0, 0);
                }

                // The trailing "  ." gives the plain text a last character; the number badge span
                // replaces the last character of whichever text is shown.
                String text = item.arabicText + "  .";
                try {
                    Spanned spanned = autoPlay
                            ? fontLoader.applyArabicTypeface(textProcessor.toSpanned(item))
                            : fontLoader.applyArabicTypeface(new SpannableString(text));
                    SpannableString s = new SpannableString(spanned);
                    float density = getResources().getDisplayMetrics().density;
                    float glyphSize = itemHolder.arabicTv.getTextSize();
                    // The badge size is glyphSize*0.35*(4/density) dp; for 40 px glyphs at density
                    // 2, that is 28 dp. The number is drawn at 0.65 of the glyph size, in
                    // Arabic-Indic digits.
                    ImageSpan imageSpan = new ImageSpan(getContext(), createNumberBitmap(
                            DisplayUtil.dpToPx(getContext(), glyphSize * 0.35f * (4f / density)),
                            toArabicDigits("" + item.verse), glyphSize * 0.65f, Color.parseColor("#977c32")));
                    s.removeSpan(imageSpan);
                    s.setSpan(imageSpan, s.length() - 1, s.length(), 0);
                    itemHolder.arabicTv.setText(s);
                } catch (Exception e) {
                }

                // Binding the last row asks for the next page; repeat binds are dropped in
                // loadVerseRange.
                if (position == getItemCount() - 1) {
                    loadMore();
                }

                // A click toggles expansion, repaints every row, and scrolls the row fully into
                // view when it is hidden under the player.
                itemHolder.setOnClickListener(ViewIds.background, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = selectedPosition == position
                                ? -1 : position;
                        QuranDetailAdapter.this.notifyDataSetChanged();

                        loadData();
                        navigateToPosition(position);
                    }
                });
            } else {
                // Head rows get the Arabic typeface only when the view is a TextView, and the same
                // playing highlight as verse rows.
                View view = viewHolder.getView(ViewIds.quran_head);
                if (view != null) {
                    if (view instanceof TextView)
                        ((TextView) view).setTypeface(fontLoader.getTypeface());

                    view.setBackgroundColor(ContextCompat
                            .getColor(context, playingPosition == position ? ColorIds.playing : ColorIds.transparent));
                }
            }
        }

        /**
         * Skipped while paused. Each size is the multiplier times an integer resource, in dp; for
         * example, 1.2 times 28 gives 33.6 dp.
         */
        private void applyTextSizes(final QuranItemViewHolder itemHolder, float textSize) {
            if (paused) {
                return;
            }
            Resources resources = getResources();
            itemHolder.arabicTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    textSize * resources.getInteger(ConfigIds.text_size_arabic));
            itemHolder.romajiTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    textSize * resources.getInteger(ConfigIds.text_size_romaji));
            itemHolder.translationTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    textSize * resources.getInteger(ConfigIds.text_size_englis));
        }

        /**
         * Type 0 holders are built here as QuranItemViewHolder, which convert's cast relies on;
         * other types come from the base adapter.
         */
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            log("onCreateViewHolder");
            BaseViewHolder viewHolder;
            if (type == 0) {
                viewHolder = new QuranItemViewHolder(LayoutInflater.from(getContext())
                        .inflate(LayoutIds.quran_detail_item_new, viewGroup, false), adapter);
                ((QuranItemViewHolder) viewHolder).attachRecycler(recyclerView);
            } else {
                viewHolder = super.onCreateViewHolder(viewGroup, type);
            }

            if (type == 0) {
                ((QuranItemViewHolder) viewHolder).setShareParent(viewHolder.getConvertView());
            }
            return viewHolder;
        }
    }

    /**
     * Rebinds every row so the Arabic text is rebuilt in the chosen form.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        adapter.notifyDataSetChanged();
    }

    private void setupListeners() {
        // Only logs; returning false lets RecyclerView run its default fling.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                log("onFling: " + velocityY);
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                log("onScrollStateChanged: " + newState);
                super.onScrollStateChanged(view, newState);
                // A drag collapses any expanded row.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && selectedPosition >= 0) {
                    selectedPosition = -1;
                    adapter.notifyDataSetChanged();
                }

                // Each idle state takes a new token. The hide after 2 s runs only if no later
                // scroll event has changed the token.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final int token = ++scrollToken;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (token == scrollToken) {
                                hideActionButton();
                            }
                        }
                    }, 2000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Down scrolls add and up scrolls subtract. For example, after scrolling 2000 px
                // down, an upward move of 30 gives 1970 with dy < 0, so the button shows. Any
                // other move bumps the token and hides it.
                scrollDistance += dy;
                log("scorlling:" + dy);
                if (dy < 0 && scrollDistance > 1500) {
                    showActionButton();
                } else {
                    bumpScrollToken();
                }
            }
        });
    }

    /**
     * Invalidates a pending delayed hide and starts hiding at once.
     */
    private void bumpScrollToken() {
        scrollToken++;
        hideActionButton();
    }

    /**
     * Compared by the delayed hide in setupListeners.
     */
    private int scrollToken = 0;
    private View actionButton;
    /**
     * Net vertical scroll since the view opened or since the last jump to top.
     */
    private int scrollDistance = 0;

    /**
     * Only clears the stored guide flag; the view argument is not read.
     */
    private void markGuideSeen(View firstView) {
        if (mGeneralStorage.isNeedGuideOnQuran()) {
            mGeneralStorage.setNeedGuideOnQuran(false);
        }
    }

    /**
     * Cycles HIDDEN, SHOWING, SHOWN, HIDING and back to HIDDEN. Showing starts only from HIDDEN
     * and hiding only from SHOWN, so calls made during an animation are ignored.
     */
    private int actionButtonState = STATE_HIDDEN;

    private void showActionButton() {
        log("showActionButton: " + actionButtonState);
        // A GONE button is made visible even when no animation follows.
        if (actionButton.getVisibility() == View.GONE) {
            actionButton.setVisibility(View.VISIBLE);
        }
        if (actionButtonState != STATE_HIDDEN) {
            return;
        }
        actionButtonState = STATE_SHOWING;
        log("newActionButton: " + actionButtonState);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(actionButton, "scaleX", 0f, 1.0f);
        scaleX.setDuration(ANIMATION_DURATION);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(actionButton, "scaleY", 0f, 1.0f);
        scaleY.setDuration(ANIMATION_DURATION);
        AnimatorSet scale = new AnimatorSet();
        scale.play(scaleX).with(scaleY);
        animateActionButton(scale, STATE_SHOWN);
    }

    /**
     * The next state is set by a Handler after ANIMATION_DURATION rather than by an animator
     * listener; until it fires, the guards in show and hide drop other requests.
     */
    private void animateActionButton(AnimatorSet animatorSet, final int nextState) {
        animatorSet.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                log("nextActionButton: " + nextState);
                actionButtonState = nextState;
                log("newActionButton: " + actionButtonState);
            }
        }, ANIMATION_DURATION);
    }

    private void hideActionButton() {
        log("hideActionButton: " + actionButtonState);
        if (actionButtonState != STATE_SHOWN) {
            return;
        }
        actionButtonState = STATE_HIDING;
        log("newActionButton: " + actionButtonState);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(actionButton, "scaleX", 1.0f, 0f);
        scaleX.setDuration(ANIMATION_DURATION);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(actionButton, "scaleY", 1.0f, 0f);
        scaleY.setDuration(ANIMATION_DURATION);
        AnimatorSet scale = new AnimatorSet();
        scale.play(scaleX).with(scaleY);
        animateActionButton(scale, STATE_HIDDEN);
    }

    /**
     * Only the distinctness of these four state values matters.
     */
    private static final int STATE_SHOWING = -1;
    private static final int STATE_HIDING = 1;
    private static final int STATE_SHOWN = 2;
    private static final int ANIMATION_DURATION = 240;
    private static final int STATE_HIDDEN = -2;

    /**
     * The player covers the bottom of the list, so a row counts as hidden when it reaches below
     * the list bottom minus the player height.
     */
    private boolean isOutOfView(View selectedView) {
        return selectedView.getTop() < recyclerView.getTop() ||
                selectedView.getBottom() >
                        recyclerView.getBottom() - playerHost.getPlayerHeight();
    }

    /**
     * Requests every unloaded verse in one range. It is used when a scroll target lies past the
     * loaded rows, and is ignored when that start was already requested.
     */
    private void loadAllRemaining() {
        int start = startOffset + loadedCount;
        int toLoad = totalVerses - loadedCount;
        if (toLoad == 0) {
            return;
        }

        log("load all: " + start + "," + toLoad);
        loadVerseRange(start, toLoad);
    }

    /**
     * Called for a row that was just clicked, so it has a laid-out view; otherwise
     * findViewByPosition returns null. The row is moved to the top only when it is partly hidden.
     */
    private void navigateToPosition(int position) {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        View currentSelectedView = layoutManager.findViewByPosition(position);
        log("navigatePositions: "
                + currentSelectedView.getTop() + ", " + recyclerView.getTop()
                + "; "
                + currentSelectedView.getBottom() + ", "
                + recyclerView.getBottom());
        log("navigatePlayerH: " + playerHost.getPlayerHeight());

        if (isOutOfView(currentSelectedView)) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Only informs the user; it does not scroll. It needs a last read verse above 1 for this
     * chapter.
     */
    private void showLastReadHint() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int lastVerse = mGeneralStorage.getLastReadVerseFor(quranTitle.getChapterNumber());
        if (lastVerse <= 1) {
            return;
        }
        if (!mGeneralStorage.checkAndMarkJumpNotified()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(StringIds.last_read_hint_title).
                    setMessage(StringIds.last_read_hint_msg)
                    .setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves a 0-based verse index. A visible basmalah row gives -1, and an empty list gives -1
        // or -2, so neither is saved. A saved value needs rows, which exist only after a title
        // loaded, so quranTitle is set there. The timestamp is marked either way.
        final int verse = getFirstVisiblePosition();
        if (verse >= 0) {
            mGeneralStorage.setLastReadVerse(verse);
            mGeneralStorage.setLastReadVerseFor(quranTitle.getChapterNumber(), verse);
        }
        mGeneralStorage.markLastReadVerseNow();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.currentTimeMillis();
        if (mGeneralStorage.getLastReadVerseMs() > 0L) {
            System.currentTimeMillis();
        }
    }

    /**
     * With a basmalah row, list position 5 gives verse index 4; without one, the position is
     * returned as is.
     */
    public int getFirstVisiblePosition() {
        int p = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        return hasBasmalah() ? p - 1 : p;
    }

    /**
     * With a loop time of 0, the verse replays without end. With 3, the first two completions
     * replay it, and the third resets the count and advances.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            repeatCount++;
            if (mGeneralStorage.getLoopTime() != 0) {

                if (repeatCount >= mGeneralStorage.getLoopTime()) {
                    // next verse
                    repeatCount = 0;
                    log("on complete: play next");
                    playNextVerse();
                    return;
                } else {
                    log("on complete: replay");
                }
            }

            replayCurrent();
        }
    };

    private void replayCurrent() {
        playCurrent();
    }

    /**
     * Advances by one list position, so after the basmalah row it moves on to the first verse.
     */
    void playNextVerse() {
        playingPosition++;
        // Past the last loaded row, wraps to 0 and hands over to the parent's next title. The
        // parent must be a QuranReaderFragment.
        if (playingPosition == getItems().size()) {
            playingPosition = 0;

            log("next chapter");
            ((QuranReaderFragment) getParentFragment()).playNextTitle();
        } else {
            playCurrent();
        }
    }

    /**
     * An out-of-range position only repaints the rows. Buffering updates repaint every row, and
     * the list scrolls so the playing item is at the top.
     */
    private void playCurrent() {
        log("play current");
        if (playingPosition >= 0 && playingPosition < getItems().size()) {
            QuranItem item = getItems().get(playingPosition);
            log("not found. playing verse: " + item.verse);
            QuranPlayer.getInstance().play(item, completionListener,
                    new MediaPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                            adapter.notifyDataSetChanged();
                        }
                    });
            scrollToPosition(getItems().indexOf(item));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Pauses only when playingPosition points at a loaded item.
     */
    void stopCurrent() {
        if (playingPosition >= 0 && playingPosition < getItems().size()) {
            QuranItem item = getItems().get(playingPosition);
            QuranPlayer.getInstance().pauseItem(item);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupOverscroll() {
        OverScrollDecorHelper.attach(recyclerView, 0)
                .setUpdateListener(new OverScrollListener() {
                    // Starts at -1, so the first bounce-back is counted.
                    int lastState = -1;

                    @Override
                    public void onOverScrollUpdate(OverScrollDecor decor, int state, float offset) {
                        log("overscroll : " + offset + ", " + state);
                        // Reacts once when entering STATE_BOUNCE_BACK, not on every update while
                        // in it. An offset over 80 asks for the previous page; under -80 asks for
                        // the next page, and only once every verse is loaded.
                        if (state == IOverScrollState.STATE_BOUNCE_BACK && lastState != IOverScrollState.STATE_BOUNCE_BACK) {
                            if (offset > 80) {
                                if (playerHost != null) {
                                    playerHost.showPreviousPage();
                                }
                            }

                            if (offset < -80) {
                                if (playerHost != null && isLastLoaded()) {
                                    playerHost.showNextPage();
                                }
                            }
                        }

                        lastState = state;
                    }
                });
    }

    /**
     * Clearing the cached badge background makes the next bind rescale it to the new circle size.
     */
    public void setTextSize(float textSize) {
        numberBitmap = null;
        this.textSize = textSize;
        adapter.notifyDataSetChanged();
    }

    /**
     * Each digit character is mapped by its offset from '0' into the ten-character table, and
     * other characters are copied as they are. For example, "12" becomes table[1] followed by
     * table[2].
     */
    private String toArabicDigits(String t) {
        StringBuilder sb = new StringBuilder();
        char[] digits = "٠١٢٣٤٥٦٧٨٩".toCharArray();
        for (int i = 0; i < t.length(); i++) {
            sb.append(Character.isDigit(t.charAt(i)) ? digits[t.charAt(i) - '0'] : t.charAt(i));
        }
        return sb.toString();
    }

    /**
     * One scaled background shared by every badge. It is scaled to the circle size of the first
     * call after being cleared, and only setTextSize clears it.
     */
    private Bitmap numberBitmap;

    /**
     * Builds a fresh square bitmap, circleSize px wide, on each call; the cached background is
     * drawn first, then the number centred horizontally. For example, with circleSize 56 and
     * ascent -28, the baseline is 28 + 16 = 44.
     */
    public Bitmap createNumberBitmap(float circleSize,
                                     String number,
                                     float textSize,
                                     int color) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);

        float textBaseline;
        textBaseline = -textPaint.ascent(); // ascent() is negative
        int totalSize = (int) (circleSize);
        Bitmap bitmap = Bitmap.createBitmap(totalSize, totalSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (numberBitmap == null) {
            Bitmap b = BitmapFactory.decodeResource(getResources(), DrawableIds.ic_numberic);
            b = BitmapUtil.scale(b, circleSize, circleSize);
            numberBitmap = b;
        }
        canvas.drawBitmap(numberBitmap, 0, 0, textPaint);

        textBaseline += circleSize / 3.5f;
        canvas.drawText(number, circleSize / 2, textBaseline, textPaint);
        return bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.layout_quran_detail, container, false);
    }

    /**
     * Takes a list position. Past the loaded rows, it stores verseNo + 1 as pendingVerse, which
     * appendItems later turns back into scrollToVerse(verseNo), and loads the rest.
     */
    public void scrollToPosition(int verseNo) {
        if (verseNo >= 0) {
            if (verseNo < adapter.getData().size()) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(verseNo, 0);
            } else {
                this.pendingVerse = verseNo + 1;
                loadAllRemaining();
            }
        }
    }

    /**
     * Takes a 0-based verse index; in chapter 2, index 4 becomes list position 5. Past the loaded
     * rows, it loads the rest but stores no pending verse.
     */
    public void scrollToVerse(int verseIndex) {
        if (hasBasmalah()) {
            verseIndex++;
        }
        if (verseIndex < 0) {
            return;
        }

        if (verseIndex < adapter.getData().size()) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(verseIndex, 0);
        } else {
            loadAllRemaining();
        }
    }

    /**
     * Maps like scrollToVerse but remembers the target. For example, in chapter 2 with 21 rows,
     * item 30 stores pendingVerse 31, and after loading, scrollToVerse(30) lands on position 31.
     */
    public void scrollToItem(int itemIndex) {
        if (itemIndex < 0) {
            return;
        }

        int position = itemIndex + (hasBasmalah() ? 1 : 0);
        if (position < adapter.getData().size()) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            this.pendingVerse = itemIndex + 1;
            loadAllRemaining();
        }
    }

    /**
     * Clamped at 0, so at the first row the same item plays again.
     */
    void playPreviousVerse() {
        playingPosition = Math.max(0, playingPosition - 1);
        playCurrent();
    }

    /**
     * position indexes PrayPrefs.LanguageCodes.codes; when the build flag is off, index 1 maps to
     * code 2. Stored translations are tried first, and a fetch follows only when one is missing.
     */
    public void loadTranslation(int position) {
        final List<QuranItem> items = adapter.getData();
        final String lang = BuildFlags.instance.isEnabled()
                ? PrayPrefs.LanguageCodes.codes[position]
                : PrayPrefs.LanguageCodes.codes[position == 1 ? 2 : position];
        if (!applyTranslation(lang)) {
            showProgressBar();
            fetchTranslations(items, lang, startOffset, items.size(), new DoneCallback() {
                @Override
                public void onDone() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Stops at the first item with no stored translation and returns false. Items before it
     * already hold the new text but are not repainted until the fetch callback.
     */
    private boolean applyTranslation(String lang) {
        List<QuranItem> items = getItems();
        FavouriteDao favouriteDao = new FavouriteDao();
        for (QuranItem item : items) {
            QuranTranslation translation = favouriteDao.findTranslation(item, lang);
            if (translation != null) {
                item.translateText = translation.translateText;
                item.shareUrl = translation.shareUrl;
            } else {
                return false;
            }
        }

        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * For example, 30 verses in chapter 2 are complete at 31 rows.
     */
    private boolean isLastLoaded() {
        return totalVerses + (hasBasmalah() ? 1 : 0) == adapter.getData().size();
    }

    /**
     * Both progress methods do nothing once the fragment is destroyed.
     */
    public void showProgressBar() {
        if (destroyed) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgress() {
        if (destroyed) {
            return;
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The event's theme string is used as the background URL, and every row is rebound.
     */
    @Subscribe
    public void onThemeChangeEvent(ThemeChangedEvent event) {
        String theme = event.getTheme();
        loadBackground(recyclerView, theme);
        adapter.notifyDataSetChanged();
    }

    /**
     * Balances the register call in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        // loadedCount is not reset, so loading continues after the rows already shown; the range
        // that failed is asked for again.
        requestedStart = -1;
        // Also rebuilds the text helpers and rereads the saved settings.
        readArguments();
    }

    /**
     * Returns the adapter's live list, so changes made through it, as in firstVerseItem, show on
     * the next bind.
     */
    public List<QuranItem> getItems() {
        return adapter.getData();
    }

    private interface DoneCallback {
        void onDone();
    }

    /**
     * Leaves the bar visible for a null or empty result.
     */
    protected void hideProgressIfLoaded(Collection<?> result) {
        if (destroyed) return;
        if (result != null && !result.isEmpty())
            progressBar.setVisibility(View.GONE);
    }
}
