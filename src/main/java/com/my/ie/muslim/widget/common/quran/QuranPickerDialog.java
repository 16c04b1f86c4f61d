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

/**
 * Two wheels: chapters taken from titles, and the verses of the selected chapter.
 */
public final class QuranPickerDialog {
    private final Context context;
    private final List<QuranTitle> titles;

    public QuranPickerDialog(Context context, List<? extends QuranTitle> titles) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(titles, "titles");

        this.context = context;
        // The caller's list is kept as given, so later changes to it show up in the picker.
        this.titles = (List<QuranTitle>) titles;
    }

    /**
     * i is a zero-based index into titles and i2 a zero-based verse index. An i outside titles
     * makes titles.get throw.
     */
    public final void showChapterPicker(QuranPickerDialog.OnQuranPickedListener onQuranPickedListener, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(onQuranPickedListener, "listener");

        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_quran_picker, null, false);
        WheelView wheelView = (WheelView) inflate.findViewById(R.id.picker_chapter);
        final WheelView wheelView2 = (WheelView) inflate.findViewById(R.id.picker_verse);
        List<String> chapters = new ArrayList<>();
        int i3 = 0;
        // Labels are numbered by list position starting at 1, e.g. the first title becomes
        // "1.<title>", not by getChapterNumber.
        for (QuranTitle title : this.titles) {
            i3++;
            chapters.add(i3 + "." + title.getTitle());
        }
        // Verse labels run from "1" to verseCount, e.g. seven verses give "1" through "7".
        int verseCount = this.titles.get(i).getVerseCount();
        String[] strArr = new String[verseCount];
        for (int i4 = 0; i4 < verseCount; i4++) {
            strArr[i4] = String.valueOf(i4 + 1);
        }
        List verses = kotlin.collections.ArraysKt.asList(strArr);
        wheelView.setEntries(chapters);
        wheelView.setCurrentIndex(i, false);
        wheelView2.setEntries(verses);
        wheelView2.setCurrentIndex(i2, true);
        // Picking another chapter rebuilds the verse wheel for that chapter and resets it to the
        // first verse.
        wheelView.setOnWheelSelectedListener(new OnWheelSelectedListener() {
            @Override
            public final void onWheelSelected(WheelView selectedView, int position) {
                int count = QuranPickerDialog.this.getTitles().get(position).getVerseCount();
                String[] entries = new String[count];
                for (int j = 0; j < count; j++) {
                    entries[j] = String.valueOf(j + 1);
                }
                wheelView2.setEntries(kotlin.collections.ArraysKt.asList(entries));
                wheelView2.setCurrentIndex(0, true);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(inflate);
        // Both wheels are read only when OK is pressed. Dismissing otherwise reports nothing.
        builder.setPositiveButton(R.string.ok, new QuranPickerClickListener(onQuranPickedListener, wheelView, wheelView2));
        builder.show();
    }

    public final List<QuranTitle> getTitles() {
        return this.titles;
    }

    public interface OnQuranPickedListener {
        void onPicked(int i, int j);
    }
}
