/*
 * Positive-button handler for QuranPickerDialog that reads both wheels' current positions, reports
 * them to the OnQuranPickedListener and then closes the dialog.
 */
package com.my.ie.muslim.widget.common.quran;

import android.content.DialogInterface;

import com.my.ie.muslim.widget.view.wheel.WheelView;

import kotlin.jvm.internal.Intrinsics;

final class QuranPickerClickListener implements DialogInterface.OnClickListener {
    final WheelView chapterWv;
    final QuranPickerDialog.OnQuranPickedListener listener;
    final WheelView verseWv;

    QuranPickerClickListener(QuranPickerDialog.OnQuranPickedListener listener, WheelView chapterWv, WheelView verseWv) {
        this.listener = listener;
        this.chapterWv = chapterWv;
        this.verseWv = verseWv;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        QuranPickerDialog.OnQuranPickedListener onQuranPickedListener = this.listener;
        WheelView wheelView = this.chapterWv;
        Intrinsics.checkExpressionValueIsNotNull(wheelView, "chapterWv");
        int currentIndex = wheelView.getCurrentIndex();
        WheelView wheelView2 = this.verseWv;
        Intrinsics.checkExpressionValueIsNotNull(wheelView2, "verseWv");
        // The chapter is passed as the zero-based wheel index, while the verse is made one-based
        // by adding 1. For example, wheel positions 1 and 4 report chapter index 1 and verse 5.
        onQuranPickedListener.onPicked(currentIndex, wheelView2.getCurrentIndex() + 1);
        // Dismissing only after the callback means the listener runs while the dialog is still
        // showing.
        dialogInterface.dismiss();
    }
}
