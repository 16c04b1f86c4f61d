/*
 * Exposes two mode numbers, 1 and 2, each set by both its field initializer and the static block,
 * and opens the place-input screen through PlaceInputFragment. Mode 2 equals PlaceInputFragment's
 * default from, so opening with it leads to the loading-dialog path after a selection, while mode
 * 1 finishes the activity straight away.
 */
package com.my.ie.muslim.solat.place;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceConstants {
    private static int firstMode = 1;
    private static int secondMode = 2;

    public static final PlaceConstants.Companion Companion = new PlaceConstants.Companion(null);

    static {
        firstMode = 1;
        secondMode = 2;
    }

    public static final class Companion {
        public final int getFirstMode() {
            return PlaceConstants.firstMode;
        }

        public final int getSecondMode() {
            return PlaceConstants.secondMode;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void open(Context context, int from) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            PlaceInputFragment.Companion.open(context, from);
        }
    }
}
