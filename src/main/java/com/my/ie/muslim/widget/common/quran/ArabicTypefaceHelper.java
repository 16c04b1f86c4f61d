package com.my.ie.muslim.widget.common.quran;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class ArabicTypefaceHelper {
    private final Typeface typeface;

    public ArabicTypefaceHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // The font is loaded from the "arabic.ttf" asset once per helper and reused for every
        // span.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "arabic.ttf");
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public final Spanned applyArabicTypeface(Spanned spanned) {
        Intrinsics.checkParameterIsNotNull(spanned, "arabic");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // Text shorter than two characters is returned as an unstyled copy. With
        // SPAN_EXCLUSIVE_INCLUSIVE, text later appended at the end also gets the typeface.
        if (1 < spanned.length()) {
            spannableStringBuilder.setSpan(new CustomTypefaceSpan("", this.typeface), 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableStringBuilder;
    }

}
