/*
 * Holds placement type constants; getName maps only the exact value 8 to "Interstitial", so a
 * combined mask such as 9 gives "Unknown".
 */
package ad.mediation.base;

/**
 * Placement types are bit flags, so a "<label>_enabled" mask can switch several on at once.
 */
public final class AdTypes {
    public static final int INTERSTITIAL = 8;

    private AdTypes() {
    }

    public static String getName(int type) {
        return type == INTERSTITIAL ? "Interstitial" : "Unknown";
    }
}
