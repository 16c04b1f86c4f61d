/*
 * Extends the ad lifecycle with show, the one call InterstitialAdLoader makes to display a loaded
 * ad.
 */
package ads.api;

/**
 * An ad that shows itself full screen, such as an interstitial.
 */
public interface ShowableAd extends AdLifecycle {
    void show();
}
