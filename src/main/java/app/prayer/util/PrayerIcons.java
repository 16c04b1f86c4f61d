/*
 * Maps prayer keys to icon resource ids from IconIds, held in one static map. Callers go through
 * the Companion object, which exposes the map and a lookup that falls back to the sunrise icon for
 * keys without an entry.
 */
package app.prayer.util;

import app.resources.IconIds;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PrayerIcons {
    public static final Companion Companion = new Companion(null);
    /**
     * Covers six keys only; "imsak", "duha" and "terbit" have no icon here.
     */
    private static final Map<String, Integer> icons = MapsKt.mapOf(TuplesKt.to("subuh", Integer.valueOf(IconIds.ic_fajr)), TuplesKt.to("syuruk", Integer.valueOf(IconIds.ic_sunrise)), TuplesKt.to("asar", Integer.valueOf(IconIds.ic_asar)), TuplesKt.to("isyak", Integer.valueOf(IconIds.ic_isha)), TuplesKt.to("maghrib", Integer.valueOf(IconIds.ic_maghrib)), TuplesKt.to("zohor", Integer.valueOf(IconIds.ic_zuhr)));

    public static final Map getIcons() {
        return icons;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Map<String, Integer> getIconMap() {
            return PrayerIcons.getIcons();
        }

        /**
         * Unknown keys fall back to ic_sunrise, so getIconFor("imsak") returns the same id as
         * getIconFor("syuruk").
         */
        public final int getIconFor(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Integer num = getIconMap().get(key);
            return num != null ? num.intValue() : IconIds.ic_sunrise;
        }

        /**
         * Returns 0 for every non-null key.
         */
        public final int getFallbackIcon(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            return 0;
        }

        /**
         * Constructor taking an ignored marker argument; the static Companion field is built
         * through it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
