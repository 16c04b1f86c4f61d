/*
 * Declares the callbacks an ad loader uses to report each stage of an ad's life, most tagged with
 * a Placement, plus four placement-status callbacks that take type and label strings instead. The
 * nested defaults class holds static do-nothing bodies for every callback except onAdFailed. Each
 * of those bodies checks its Placement or string arguments and throws if one is null, but the
 * onAdLoadFailed version leaves the error unchecked.
 */
package ad.mediation.base;

import kotlin.jvm.internal.Intrinsics;

/**
 * BaseAdLoader fills the int argument with either the current placement index or the index saved
 * at the last show. onAdFailed and onAdLoadFailed may get a null error when no AdLoadError was
 * passed.
 */
public interface AdEventListener {
    /**
     * BaseAdLoader sends impression, close and click with the placement saved when the ad was
     * shown, so these can name a different placement than the one now loading.
     */
    void onAdImpression(int adTypeCode, Placement placement);
    void onAdClosed(int adTypeCode, Placement placement);
    void onAdClicked(int adTypeCode, Placement placement);
    /**
     * Sent for each placement whose load errors, before the loader tries the next one; the
     * defaults class has no body for it.
     */
    void onAdFailed(int adTypeCode, Placement placement, String error);
    void onAdLoaded(int adTypeCode, Placement placement);
    /**
     * Sent when an ad is shown, after its placement has been copied as the shown one, so at this
     * call the current and shown placements match.
     */
    void onAdDisplayed(int adTypeCode, Placement placement);

    /**
     * These four take the type name and placement label as strings rather than a Placement.
     */
    void onPlacementsFound(int adTypeCode, String adTypeName, String placementLabel);
    void onPlacementDisabled(int adTypeCode, String adTypeName, String placementLabel);
    void onNoPlacement(int adTypeCode, String adTypeName, String placementLabel);
    void onPlacementEnabled(int adTypeCode, String adTypeName, String placementLabel);

    /**
     * Marks the end of a load attempt: sent once the last placement errors, or at once with "Not
     * support source" when a placement yields no ad.
     */
    void onAdLoadFailed(int adTypeCode, Placement placement, String error);

    final class AdEventListenerDefaults {
        public static void onAdImpression(AdEventListener listener, int adTypeCode, Placement placement) {
            Intrinsics.checkParameterIsNotNull(placement, "placement");
            // No action
        }

        public static void onAdClosed(AdEventListener listener, int adTypeCode, Placement placement) {
            Intrinsics.checkParameterIsNotNull(placement, "placement");
            // No action
        }

        public static void onAdClicked(AdEventListener listener, int adTypeCode, Placement placement) {
            Intrinsics.checkParameterIsNotNull(placement, "placement");
            // No action
        }

        public static void onAdLoaded(AdEventListener listener, int adTypeCode, Placement placement) {
            Intrinsics.checkParameterIsNotNull(placement, "placement");
            // No action
        }

        public static void onAdDisplayed(AdEventListener listener, int adTypeCode, Placement placement) {
            Intrinsics.checkParameterIsNotNull(placement, "placement");
            // No action
        }

        public static void onPlacementsFound(AdEventListener listener, int adTypeCode, String adTypeName, String placementLabel) {
            Intrinsics.checkParameterIsNotNull(adTypeName, "adTypeName");
            Intrinsics.checkParameterIsNotNull(placementLabel, "placementLabel");
            // No action
        }

        public static void onPlacementDisabled(AdEventListener listener, int adTypeCode, String adTypeName, String placementLabel) {
            Intrinsics.checkParameterIsNotNull(adTypeName, "adTypeName");
            Intrinsics.checkParameterIsNotNull(placementLabel, "placementLabel");
            // No action
        }

        public static void onNoPlacement(AdEventListener listener, int adTypeCode, String adTypeName, String placementLabel) {
            Intrinsics.checkParameterIsNotNull(adTypeName, "adTypeName");
            Intrinsics.checkParameterIsNotNull(placementLabel, "placementLabel");
            // No action
        }

        public static void onPlacementEnabled(AdEventListener listener, int adTypeCode, String adTypeName, String placementLabel) {
            Intrinsics.checkParameterIsNotNull(adTypeName, "adTypeName");
            Intrinsics.checkParameterIsNotNull(placementLabel, "placementLabel");
            // No action
        }

        /**
         * Only the placement is checked, because error may be null.
         */
        public static void onAdLoadFailed(AdEventListener listener, int adTypeCode, Placement placement, String error) {
            Intrinsics.checkParameterIsNotNull(placement, "placement");
        }
    }
}
