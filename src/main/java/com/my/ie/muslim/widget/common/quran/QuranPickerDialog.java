/*
 * Builds and shows an AlertDialog with two wheels: one with a "n.title" label per title and one
 * with labels 1 to verseCount for the chosen chapter. Picking a chapter rebuilds the verse wheel
 * from that chapter's count and resets it to the first verse. The OK button hands both wheels to
 * QuranPickerClickListener, which calls onPicked with the zero-based chapter index and the
 * one-based verse number.
 */
package com.my.ie.muslim.widget.common.quran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.my.ie.muslim.R;
import com.my.ie.muslim.widget.view.wheel.OnWheelSelectedListener;
import com.my.ie.muslim.widget.view.wheel.WheelView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class QuranPickerDialog {
    private final Context context;
    private final List<QuranTitle> titles;

    public QuranPickerDialog(Context context, List<? extends QuranTitle> titles) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(titles, "titles");

        this.context = context;
        // The unchecked cast keeps the caller's list itself. getTitles and the chapter-selection
        // callback later read from that same list.
        this.titles = (List<QuranTitle>) titles;
    }

    /**
     * chapterIndex is a zero-based index into titles and verseIndex a zero-based verse index. A
     * chapterIndex outside titles makes titles.get throw.
     */
    public final void showChapterPicker(QuranPickerDialog.OnQuranPickedListener onQuranPickedListener, int chapterIndex, int verseIndex) {
        Intrinsics.checkParameterIsNotNull(onQuranPickedListener, "listener");

        View layout = LayoutInflater.from(this.context).inflate(R.layout.layout_quran_picker, null, false);
        WheelView chapterWheel = layout.findViewById(R.id.picker_chapter);
        final WheelView verseWheel = layout.findViewById(R.id.picker_verse);
        List<String> chapters = new ArrayList<>();
        int number = 0;
        // Labels are numbered from 1 in list order, regardless of getChapterNumber. For example,
        // the third title becomes "3." followed by its title.
        for (QuranTitle title : this.titles) {
            number++;
            chapters.add(number + "." + title.getTitle());
        }
        // The starting verse wheel is sized from chapterIndex's own count. A count of 0 gives an
        // empty verse wheel.
        int verseCount = this.titles.get(chapterIndex).getVerseCount();
        String[] labels = new String[verseCount];
        for (int j = 0; j < verseCount; j++) {
            labels[j] = String.valueOf(j + 1);
        }
        List verses = kotlin.collections.ArraysKt.asList(labels);
        chapterWheel.setEntries(chapters);
        chapterWheel.setCurrentIndex(chapterIndex, false);
        verseWheel.setEntries(verses);
        // verseIndex is zero-based here. OK later reports it plus 1, so passing 0 preselects verse
        // 1.
        verseWheel.setCurrentIndex(verseIndex, true);
        chapterWheel.setOnWheelSelectedListener(new OnWheelSelectedListener() {
            @Override
            public final void onWheelSelected(WheelView selectedView, int position) {
                // position is a zero-based index into titles, matching the chapterIndex convention
                // used to open the dialog.
                int count = QuranPickerDialog.this.getTitles().get(position).getVerseCount();
                String[] entries = new String[count];
                for (int j = 0; j < count; j++) {
                    entries[j] = String.valueOf(j + 1);
                }
                verseWheel.setEntries(kotlin.collections.ArraysKt.asList(entries));
                // Every chapter change resets the verse to the first one, so a verse index from
                // the previous chapter can't fall past the new chapter's count.
                verseWheel.setCurrentIndex(0, true);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(layout);
        builder.setPositiveButton(R.string.ok, new QuranPickerClickListener(onQuranPickedListener, chapterWheel, verseWheel));
        builder.show();
    }

    public final List<QuranTitle> getTitles() {
        return this.titles;
    }

    /**
     * Receives the zero-based index into titles and the one-based verse number.
     */
    public interface OnQuranPickedListener {
        void onPicked(int chapterIndex, int verse);
    }
}
