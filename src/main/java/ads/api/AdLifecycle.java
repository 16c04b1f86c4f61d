/*
 * Operations a loader needs on one network ad: load it, release it, and ask whether it is loaded
 * or invalid.
 */
package ads.api;

/**
 * One network ad as the loader drives it; the wrappers report its events through AdLifecycleListener.
 */
public interface AdLifecycle {
    void loadAd();

    void destroy();

    boolean isAdLoaded();

    boolean isAdInvalid();
}
