/*
 * Keeps a daily-verse history and per-verse read flags in the private "dailyVerse"
 * SharedPreferences. loadDailyVerses reads the slots "isDailyVerse0" up to "isDailyVerseN", where
 * N is the stored "index" int, and parses each "chapter,verse" string into a two-element Integer
 * array. isVerseRead and markVerseRead share one boolean key per pair.
 */
package com.my.ie.muslim.widget.common.quran;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class DailyVerseStorage {
    private final SharedPreferences prefs;

    public DailyVerseStorage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.prefs = context.getSharedPreferences("dailyVerse", Context.MODE_PRIVATE);
    }

    public final List<Integer[]> loadDailyVerses() {
        List<Integer[]> verses = new ArrayList<>();
        // Walks from the stored index down to 0, so the highest-numbered slot comes first in the
        // list. With no "index" saved, only slot 0 is read, and a missing slot yields {0, 0} from
        // the "0,0" default.
        for (int i = this.prefs.getInt("index", 0); i >= 0; i--) {
            String string = this.prefs.getString("isDailyVerse" + i, "0,0");
            Intrinsics.checkExpressionValueIsNotNull(string, "(sp.getString(\"isDailyVerse\"+(i--), \"0,0\"))");
            List<String> parts = StringsKt.split(string, new String[]{","}, false, 0);
            // A stored value without a comma makes parts.get(1) throw, and a non-numeric part
            // makes parseInt throw NumberFormatException.
            verses.add(new Integer[]{Integer.parseInt(parts.get(0)), Integer.parseInt(parts.get(1))});
        }
        return verses;
    }

    /**
     * Uses the same "hadRead:chapter,verse" key that markVerseRead writes, e.g. "hadRead:2,5". An
     * unmarked pair reads false.
     */
    public final boolean isVerseRead(int chapter, int verse) {
        return this.prefs.getBoolean("hadRead:" + chapter + ',' + verse, false);
    }

    public final void markVerseRead(int chapter, int verse) {
        // apply() writes to disk in the background, but the in-memory prefs change at once, so a
        // following isVerseRead on this object already returns true.
        this.prefs.edit().putBoolean("hadRead:" + chapter + ',' + verse, true).apply();
    }
}
