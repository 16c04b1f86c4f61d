/*
 * Abstract list fragment for Quran titles that opens a reader at a chosen chapter and verse.
 * onCreate turns one-based chapter and verse extras into zero-based highlight positions. The first
 * submitItems whose list covers that chapter schedules openVerse 500 ms later, then clears the
 * pending chapter. Unless the fragment is paused, openVerse builds reader arguments from the
 * adapter's items and launches QuranReaderFragment with a source tag from the arguments. A small
 * id-to-view cache backs findCachedView and is cleared when the view is destroyed.
 */
package com.my.ie.muslim.widget.common.quran;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.common.TerminalLauncher;

import java.util.HashMap;
import java.util.List;

/**
 * base list fragment for quran list
 */

public abstract class QuranListFragment extends BaseQuranFragment {
    /**
     * -1 means no pending highlight. submitItems resets it to -1 after scheduling the jump.
     */
    private int highlightChapter = -1;
    private int highlightVerse = -1;
    public static final Companion Companion = new Companion();
    private static String EXTRA_CHAPTER = "squran.chapter";
    private static String EXTRA_VERSE = "squran.verse";
    private static String EXTRA_FROM = "from_source";

    public static final class Companion {
        private Companion() {
        }

        public final String getFrom() {
            return getExtraFrom();
        }
    }

    public static final String getExtraFrom() {
        return QuranListFragment.EXTRA_FROM;
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    protected final void submitItems(List<? extends QuranTitle> list) {
        getMAdapter().setItems(list);
        if (list != null) {
            final int chapter = this.highlightChapter;
            // Needs a chapter index inside the list and a verse index of at least 0. A missing
            // extra, or a verse extra of 0, fails this check, and the pending chapter then
            // survives for a later, longer list.
            if (chapter >= 0 && chapter < list.size() && this.highlightVerse >= 0) {
                // One-shot: later submits of the list don't open the verse again.
                final int verse = this.highlightVerse + 1;
                this.highlightChapter = -1;
                // The items and view are read when the post runs, 500 ms later on the calling
                // thread's looper, not at scheduling time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Opens the chapter and verse the extras name (the verse 1-based).
                        openVerse(getMAdapter().getItems(), getView(), chapter, verse);
                    }
                }, 500);
            }
        }
    }

    @Override
    protected void openVerse(List<? extends QuranTitle> list, View view, int index, int skipTo) {
        // While paused the request is dropped, and that includes the delayed highlight jump.
        if (!this.paused) {
            log("onQuranClick: " + index + ":" + skipTo);
            String from = "alquran_list";
            Bundle arguments = getArguments();
            if (arguments != null) {
                // The source tag defaults to alquran_list unless the arguments carry the
                // from_source key.
                from = arguments.getString(EXTRA_FROM, from);
            }
            if (getMAdapter().getItems() != null) {
                List<QuranTitle> items = getMAdapter().getItems();
                if (items == null) {
                    throw new NullPointerException();
                }
                Bundle createArguments = QuranReaderFragment.Companion.createArguments(items, index, skipTo, from);
                Context context = getContext();
                if (context == null) {
                    throw new NullPointerException();
                }
                TerminalLauncher.Companion.launch(context, QuranReaderFragment.class, 65536, createArguments);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Extras hold one-based positions
            this.highlightChapter = arguments.getInt(EXTRA_CHAPTER, -1) - 1;
            // A missing extra becomes -1 - 1 = -2, which submitItems treats as no highlight.
            this.highlightVerse = arguments.getInt(EXTRA_VERSE, -1) - 1;
            log("buildNotification: wtf: " + arguments.getString("wft", ""));
        }
    }

    private HashMap viewCache;

    public View findCachedView(int idRes){
        // The cache is created lazily on first use.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View hashMapCache = (View) viewCache.get(idRes);
        // A stored null also reads as a miss, so an id not found is looked up again on each call.
        // With no root view yet, null is returned and nothing is cached.
        if (hashMapCache == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            hashMapCache = rootView.findViewById(idRes);
            viewCache.put(idRes, hashMapCache);
        }
        return hashMapCache;
    }

}
