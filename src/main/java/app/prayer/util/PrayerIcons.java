package app.prayer.util;

import app.resources.IconIds;

import f.p;
import f.v.x;
import f.z.d.g_2;
import f.z.d.i_2;

import java.util.Map;

public final class PrayerIcons {
    public static final Companion Companion = new Companion((g_2) null);
    /**
     * Keys are lowercase prayer names and lookups are case-sensitive.
     */
    private static final Map<String, Integer> icons = x.a(p.a("subuh", Integer.valueOf(IconIds.ic_fajr)), p.a("syuruk", Integer.valueOf(IconIds.ic_sunrise)), p.a("asar", Integer.valueOf(IconIds.ic_asar)), p.a("isyak", Integer.valueOf(IconIds.ic_isha)), p.a("maghrib", Integer.valueOf(IconIds.ic_maghrib)), p.a("zohor", Integer.valueOf(IconIds.ic_zuhr)));

    public static final Map getIcons() {
        return icons;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Map<String, Integer> getIconMap() {
            return PrayerIcons.getIcons();
        }

        public final int getIconFor(String str) {
            i_2.b(str, "key");
            Integer num = getIconMap().get(str);
            // An unlisted key falls back to the sunrise icon, e.g. "imsak", "duha" or "Subuh".
            return num != null ? num.intValue() : IconIds.ic_sunrise;
        }

        public final int getFallbackIcon(String str) {
            i_2.b(str, "key");
            return 0;
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }
    }
}
