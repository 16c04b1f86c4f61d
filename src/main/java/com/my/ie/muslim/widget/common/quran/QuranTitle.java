/*
 * Read-only contract for a Quran chapter entry that can be marked and serialized.
 * QuranPickerDialog uses getTitle for wheel labels and getVerseCount to size the verse wheel.
 */
package com.my.ie.muslim.widget.common.quran;

import com.my.ie.muslim.widget.common.entity.Markable;

import java.io.Serializable;

public interface QuranTitle extends Markable, Serializable {
    long getId();

    String getArabic();

    String getDescription();

    int getOrder();

    String getRomaji();

    String getTitle();

    String getTranslation();

    int getType();

    int getVerseCount();

    int getChapterNumber();
}
