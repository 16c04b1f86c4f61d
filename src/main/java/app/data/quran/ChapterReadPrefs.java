/*
 * Stores one read count per chapter in a private preferences file, with a key built from the
 * chapter number and a default of 0 when the key is absent. Both update methods read the current
 * value first and then write it back changed by one.
 */
package app.data.quran;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-chapter read counts in the private "quran" preferences file. Chapter 2 uses key
 * "chapter_read2".
 */
public final class ChapterReadPrefs {

    private final SharedPreferences prefs;

    public ChapterReadPrefs(Context context) {
        this.prefs = context.getSharedPreferences("quran", Context.MODE_PRIVATE);
    }

    public final void incrementChapterRead(int chapter) {
        prefs.edit().putInt("chapter_read" + chapter, getChapterRead(chapter) + 1).apply();
    }

    public final void decrementChapterRead(int chapter) {
        // The result is clamped to 0. A decrement on a stored 0 writes 0, not -1, so the count
        // never goes negative.
        int count = getChapterRead(chapter) - 1;
        prefs.edit().putInt("chapter_read" + chapter, Math.max(count, 0)).apply();
    }

    public final int getChapterRead(int chapter) {
        return prefs.getInt("chapter_read" + chapter, 0);
    }

}
