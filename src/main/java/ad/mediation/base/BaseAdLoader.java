/*
 * Loads one ad at a time from an ordered list of placements, falling through to the next whenever
 * a load errors, and reports each step to an optional AdEventListener and the event log. The
 * constructor prepares placement 0 through the subclass's createAd, and the first loadAd starts
 * it. stateListener receives the ads' lifecycle callbacks: onError advances or ends the chain,
 * onAdLoaded marks the load finished, and onAdShown moves the current ad to previousAd and saves
 * its placement as the shown one. The flags loadFinished, displayed, firstLoad and destroyed
 * decide when loadAd starts a new pass from placement 0.
 */
package ad.mediation.base;

import android.content.Context;

import app.analytics.EventLogger;
import app.common.LogHelper;
import ads.api.AdLifecycle;
import com.my.ie.muslim.ad.support.AdLifecycleListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Base class for Ad loader
 *
 */
public abstract class BaseAdLoader {
    private final Context context;
    /**
     * Created once from the context; recordAction writes every action string to it under the name
     * AdAction with the placement label.
     */
    private final EventLogger eventLogger;
    private final String placementLabel;
    private final String adTypeName;
    /**
     * Tried in list order; it must hold at least one entry, because the constructor reads index 0
     * and an empty list throws there.
     */
    private final ArrayList<Placement> placements;
    /**
     * Index into placements of the one now loading; it is -1 only until the constructor's
     * loadPlacement(0) sets it.
     */
    private int placementIndex;
    /**
     * Placement at placementIndex; destroy sets it to null.
     */
    private Placement currentPlacement;
    /**
     * Set only in onAdShown, from currentPlacement.
     */
    private Placement shownPlacement;
    /**
     * Ad made by createAd for the current placement; it is null when createAd returned nothing,
     * after an error, or after destroy.
     */
    private AdLifecycle currentAd;
    /**
     * The ad shown last. It is never set back to null, so destroy() can reach
     * the same ad several times.
     */
    private AdLifecycle previousAd;
    /**
     * Holds the placement index copied at the last show, not a type; it stays -1 until the first
     * show.
     */
    private int shownPlacementIndex;
    /**
     * When true, every onAdShown starts an unforced reload, so a fresh ad is prepared while the
     * shown one is still up.
     */
    private boolean autoReload;
    private boolean autoRefresh;
    private int maxRetries;
    private int retryCount;
    private AdEventListener listener;
    /**
     * Set only by destroy and never cleared; once it is true, loadAd, reloadAd, onError and
     * onAdShown start no new load.
     */
    private boolean destroyed;
    private boolean firstLoad;
    /**
     * Set when every placement failed or a source could not be created, and also in onAdLoaded.
     * checkReady and an unforced loadAd both require it to be true.
     */
    private boolean loadFinished;
    /**
     * Set when an ad is shown, and cleared by reloadAd and destroy. While it is true, the current
     * ad counts as used, so an unforced loadAd reloads and checkReady reports not ready.
     */
    private boolean displayed;
    /**
     * Exposed through getStateListener; its callbacks read and change this loader's fields, so
     * they drive the whole load chain.
     */
    private final AdLifecycleListener stateListener;

    public BaseAdLoader(Context context, String placementLabel, ArrayList<Placement> placements, AdEventListener listener) {
        // With autoRefresh, a fully failed chain restarts at most this many extra times. For
        // example, 2 allows 3 passes before onAdLoaded resets the count.
        this.maxRetries = 2;
        this.firstLoad = true;
        this.context = context;
        this.placementLabel = placementLabel;
        this.placements = placements;
        this.listener = listener;
        this.eventLogger = EventLogger.factory.create(context);
        String name = getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(name, "javaClass.simpleName");
        this.adTypeName = name;
        // Both indexes start at -1; loadPlacement(0) below moves placementIndex to 0, while
        // shownPlacementIndex waits for the first show.
        this.placementIndex = -1;
        this.shownPlacementIndex = -1;
        this.stateListener = new AdLifecycleListener() {

            @Override
            public void onAdImpression(AdLifecycle ad) {
                Intrinsics.checkParameterIsNotNull(ad, "ad");
                AdEventListener listener2 = BaseAdLoader.this.getListener();
                if (listener2 != null) {
                    int shownPlacementIndex = BaseAdLoader.this.getShownPlacementIndex();
                    Placement shownPlacement = BaseAdLoader.this.getShownPlacement();
                    if (shownPlacement == null) {
                        Intrinsics.throwNpe();
                    }
                    // Reports the index and placement saved when the ad was shown, not the ones
                    // now loading. The shown ad stays until it is dismissed.
                    listener2.onAdImpression(shownPlacementIndex, shownPlacement);
                }
            }

            // Handles a failed load of the current ad: reports it, drops that ad, and then either
            // tries the next placement or ends the pass.
            @Override
            public void onError(AdLifecycle ad, AdLoadError error) {
                Intrinsics.checkParameterIsNotNull(ad, "ad");
                LogHelper.Companion.getInstance().debug(BaseAdLoader.this.getAdTypeName(), "onError: " + error, (Throwable) null);
                AdEventListener listener2 = BaseAdLoader.this.getListener();
                if (listener2 != null) {
                    int placementIndex = BaseAdLoader.this.getPlacementIndex();
                    Placement currentPlacement = BaseAdLoader.this.getCurrentPlacement();
                    if (currentPlacement == null) {
                        Intrinsics.throwNpe();
                    }
                    // error may be null, and then the listener gets a null message.
                    listener2.onAdFailed(placementIndex, currentPlacement, error != null ? error.getMsg() : null);
                }
                // The failed ad is destroyed and cleared before the next placement's ad is
                // created.
                AdLifecycle currentAd = BaseAdLoader.this.getCurrentAd();
                if (currentAd != null) {
                    currentAd.destroy();
                }
                BaseAdLoader.this.setCurrentAd(null);
                if (!BaseAdLoader.this.destroyed) {
                    // Example with three placements: an error at index 1 loads index 2, while an
                    // error at index 2 finds 3 < 3 false and ends the pass below.
                    if (BaseAdLoader.this.hasMorePlacements()) {
                        BaseAdLoader.this.loadPlacement(BaseAdLoader.this.getPlacementIndex() + 1);
                        // currentAd is null here when createAd failed for the new placement.
                        // loadPlacement has then already set loadFinished and sent onAdLoadFailed,
                        // and no retry starts.
                        AdLifecycle currentAd2 = BaseAdLoader.this.getCurrentAd();
                        if (currentAd2 != null) {
                            currentAd2.loadAd();
                            return;
                        }
                        return;
                    }
                    // Every placement has failed, so the pass is done and an unforced loadAd may
                    // start again.
                    BaseAdLoader.this.loadFinished = true;
                    AdEventListener listener3 = BaseAdLoader.this.getListener();
                    if (listener3 != null) {
                        int placementIndex2 = BaseAdLoader.this.getPlacementIndex();
                        Placement currentPlacement2 = BaseAdLoader.this.getCurrentPlacement();
                        if (currentPlacement2 == null) {
                            Intrinsics.throwNpe();
                        }
                        listener3.onAdLoadFailed(placementIndex2, currentPlacement2, error != null ? error.getMsg() : null);
                    }
                    // An unforced loadAd reloads here because loadFinished is true and
                    // currentAd is null, so the chain restarts at placement 0.
                    if (BaseAdLoader.this.isAutoRefresh() && BaseAdLoader.this.retryCount < BaseAdLoader.this.getMaxRetries()) {
                        BaseAdLoader.this.retryCount++;
                        BaseAdLoader.this.loadAd(false);
                    }
                }
            }

            @Override
            public void onAdClosed(AdLifecycle ad) {
                Intrinsics.checkParameterIsNotNull(ad, "ad");
                AdEventListener listener2 = BaseAdLoader.this.getListener();
                if (listener2 != null) {
                    int shownPlacementIndex = BaseAdLoader.this.getShownPlacementIndex();
                    Placement shownPlacement = BaseAdLoader.this.getShownPlacement();
                    if (shownPlacement == null) {
                        Intrinsics.throwNpe();
                    }
                    // A dismiss is passed on as onAdClosed, tagged with the placement of the
                    // shown ad, which is then released.
                    listener2.onAdClosed(shownPlacementIndex, shownPlacement);
                }
                AdLifecycle adLifecycle = BaseAdLoader.this.previousAd;
                if (adLifecycle != null) {
                    adLifecycle.destroy();
                }
            }

            @Override
            public void onAdLoaded(AdLifecycle ad) {
                Intrinsics.checkParameterIsNotNull(ad, "ad");
                // Marks the loader as done and resets retries, so a later failure gets the full
                // maxRetries again.
                BaseAdLoader.this.loadFinished = true;
                BaseAdLoader.this.retryCount = 0;
                AdEventListener listener2 = BaseAdLoader.this.getListener();
                if (listener2 != null) {
                    int placementIndex = BaseAdLoader.this.getPlacementIndex();
                    Placement currentPlacement = BaseAdLoader.this.getCurrentPlacement();
                    if (currentPlacement == null) {
                        Intrinsics.throwNpe();
                    }
                    listener2.onAdLoaded(placementIndex, currentPlacement);
                }
            }

            @Override
            public void onAdClicked(AdLifecycle ad) {
                Intrinsics.checkParameterIsNotNull(ad, "ad");
                AdEventListener listener2 = BaseAdLoader.this.getListener();
                if (listener2 != null) {
                    int shownPlacementIndex = BaseAdLoader.this.getShownPlacementIndex();
                    Placement shownPlacement = BaseAdLoader.this.getShownPlacement();
                    if (shownPlacement == null) {
                        Intrinsics.throwNpe();
                    }
                    // A click is passed on as onAdClicked, tagged with the placement of the shown
                    // ad.
                    listener2.onAdClicked(shownPlacementIndex, shownPlacement);
                }
            }

            @Override
            public void onAdShown(AdLifecycle ad) {
                Intrinsics.checkParameterIsNotNull(ad, "ad");
                BaseAdLoader.this.displayed = true;
                // The ad shown before is released first, because previousAd is about to be
                // overwritten and that ad would no longer be held here.
                AdLifecycle adLifecycle = BaseAdLoader.this.previousAd;
                if (adLifecycle != null) {
                    adLifecycle.destroy();
                }
                // The index and placement are copied before the reload below, because reloadAd
                // moves placementIndex back to 0 and creates a new currentAd.
                BaseAdLoader.this.previousAd = BaseAdLoader.this.getCurrentAd();
                BaseAdLoader.this.shownPlacementIndex = BaseAdLoader.this.getPlacementIndex();
                BaseAdLoader.this.shownPlacement = BaseAdLoader.this.getCurrentPlacement();
                AdEventListener listener2 = BaseAdLoader.this.getListener();
                if (listener2 != null) {
                    int placementIndex = BaseAdLoader.this.getPlacementIndex();
                    Placement currentPlacement = BaseAdLoader.this.getCurrentPlacement();
                    if (currentPlacement == null) {
                        Intrinsics.throwNpe();
                    }
                    listener2.onAdDisplayed(placementIndex, currentPlacement);
                }
                // The reload starts at once, while the shown ad stays in previousAd until it is
                // dismissed.
                if (BaseAdLoader.this.isAutoReload() && !BaseAdLoader.this.destroyed) {
                    // displayed is now true, so once the first load is past and loadFinished is
                    // set, this unforced call goes on to reloadAd from placement 0.
                    BaseAdLoader.this.loadAd(false);
                }
            }
        };
        loadPlacement(0);
        recordAction("Created");
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getPlacementLabel() {
        return this.placementLabel;
    }

    public final void setAutoReload(boolean z) {
        this.autoReload = z;
    }

    public final void setAutoRefresh(boolean z) {
        this.autoRefresh = z;
    }

    public final int getMaxRetries() {
        return this.maxRetries;
    }

    public final AdEventListener getListener() {
        return this.listener;
    }

    /**
     * Runs destroy when the object is finalized, whether or not destroy was already called.
     */
    @Override // java.lang.Object
    public final void finalize() {
        destroy();
    }

    protected final int getPlacementIndex() {
        return this.placementIndex;
    }

    protected final Placement getCurrentPlacement() {
        return this.currentPlacement;
    }

    public final Placement getShownPlacement() {
        return this.shownPlacement;
    }

    public final AdLifecycle getCurrentAd() {
        return this.currentAd;
    }

    public final int getShownPlacementIndex() {
        return this.shownPlacementIndex;
    }

    public final boolean isAutoReload() {
        return this.autoReload;
    }

    public final boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    protected final void recordAction(String str) {
        this.eventLogger.logString("AdAction", this.placementLabel, str);
    }

    protected final String getAdTypeName() {
        return this.adTypeName;
    }

    public final AdLifecycleListener getStateListener() {
        return this.stateListener;
    }

    /**
     * Sets the index and placement before createAd, so createAd can read them through
     * getCurrentPlacement. Callers pass 0 or an index checked by hasMorePlacements, and any value
     * outside the list throws.
     */
    private final void loadPlacement(int i) {
        recordAction("LoadingSeq-" + i);
        this.placementIndex = i;
        this.currentPlacement = this.placements.get(i);
        this.currentAd = createAd();
        // A null ad ends the pass at once and no further placements are tried; loadFinished lets a
        // later unforced loadAd start over.
        if (this.currentAd == null) {
            this.loadFinished = true;
            AdEventListener adEventListener = this.listener;
            if (adEventListener != null) {
                int i2 = this.placementIndex;
                Placement placement = this.currentPlacement;
                if (placement == null) {
                    Intrinsics.throwNpe();
                }
                adEventListener.onAdLoadFailed(i2, placement, "Not support source");
            }
            if (AdsHelper.INSTANCE.isTestMode()) {
                Placement placement2 = this.currentPlacement;
                throw new RuntimeException("Not support source[" + (placement2 != null ? placement2.getSource() : null) + ']');
            }
        }
    }

    /**
     * Clears displayed and loadFinished before loading, so checkReady reports not ready and
     * unforced loadAd calls return early until this pass loads or fails. It always restarts from
     * placement 0.
     */
    private final void reloadAd() {
        if (!this.destroyed) {
            LogHelper.Companion.getInstance().debug(this.adTypeName, "reload ad: [" + this.placementLabel + ']', (Throwable) null);
            recordAction("ReloadAd");
            this.displayed = false;
            this.loadFinished = false;
            loadPlacement(0);
            AdLifecycle adLifecycle = this.currentAd;
            if (adLifecycle != null) {
                adLifecycle.loadAd();
            }
        }
    }

    /**
     * The first call only loads the ad prepared by the constructor, whatever force is. Later calls
     * always reload when force is true. When force is false they reload only once loadFinished is set
     * and the current ad is missing, not loaded, invalid or already shown.
     */
    public final void loadAd(boolean force) {
        if (!this.destroyed) {
            LogHelper.Companion.getInstance().debug(this.adTypeName, "load ad: [" + this.placementLabel + ']', (Throwable) null);
            // firstLoad is cleared even when no ad was created. loadFinished is then already true
            // and currentAd is null, so the next unforced call reloads.
            if (this.firstLoad) {
                this.firstLoad = false;
                AdLifecycle adLifecycle = this.currentAd;
                if (adLifecycle != null) {
                    adLifecycle.loadAd();
                    return;
                }
                return;
            }
            if (!force) {
                boolean z2 = false;
                // While a pass is running, loadFinished is false, so an unforced call made then
                // returns here instead of restarting the pass.
                if (!this.loadFinished) {
                    return;
                }
                // Example: a loaded, valid, unshown ad makes all three tests false, so the call
                // returns. Once that ad is shown, displayed alone is enough to reload.
                if (!isCurrentAdLoaded() || isDisplayed() || isCurrentAdInvalid()) {
                    z2 = true;
                }
                if (!z2) {
                    return;
                }
            }
            reloadAd();
        }
    }

    /**
     * Builds the ad for getCurrentPlacement; returning null reports the source as unsupported and
     * ends the pass.
     */
    public abstract AdLifecycle createAd();

    public final void setCurrentAd(AdLifecycle ad) {
        this.currentAd = ad;
    }

    public final boolean isDisplayed() {
        return this.displayed;
    }

    public final boolean isLoadFinished() {
        return this.loadFinished;
    }

    public final boolean isCurrentAdInvalid() {
        AdLifecycle adLifecycle = this.currentAd;
        return adLifecycle != null ? adLifecycle.isAdInvalid() : true;
    }

    public final boolean isCurrentAdLoaded() {
        AdLifecycle adLifecycle = this.currentAd;
        return adLifecycle != null ? adLifecycle.isAdLoaded() : false;
    }

    /**
     * Releases both ads and ends all further loading; it can be overridden and runs again on
     * finalize. shownPlacement and previousAd stay set, so callbacks for the shown ad can still
     * read its placement.
     */
    public void destroy() {
        recordAction("Destroy");
        LogHelper.Companion.getInstance().debug(this.adTypeName, "destroy", (Throwable) null);
        AdLifecycle adLifecycle = this.currentAd;
        if (adLifecycle != null) {
            adLifecycle.destroy();
        }
        AdLifecycle adLifecycle2 = this.previousAd;
        if (adLifecycle2 != null) {
            adLifecycle2.destroy();
        }
        this.currentPlacement = null;
        this.currentAd = null;
        this.destroyed = true;
        this.loadFinished = false;
        this.displayed = false;
    }

    /**
     * Releases the shown ad, and z asks for a follow-up load. Example: after a show with
     * autoReload off, loadFinished and displayed are true, so loadAd(false) sees a displayed ad
     * and reloads from placement 0.
     */
    public final void onAdDismissed(boolean z) {
        AdLifecycle adLifecycle = this.previousAd;
        if (adLifecycle != null) {
            adLifecycle.destroy();
        }
        // Reloads only when asked to and the last ad was both loaded and shown.
        if (z && this.loadFinished && this.displayed) {
            loadAd(false);
        }
    }

    public final boolean checkReady(boolean reloadIfNotReady) {
        // Ready means done, loaded, valid and not yet shown. If reloadIfNotReady is true and the loader is
        // not ready, a reload starts, but this call still returns false.
        boolean ready = this.loadFinished && isCurrentAdLoaded() && !isCurrentAdInvalid() && !this.displayed;
        // loadAd may still do nothing, for example while a pass is running and loadFinished is
        // false.
        if (reloadIfNotReady && !ready) {
            loadAd(false);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("CheckReady-");
        sb.append(ready ? "Y" : "N");
        recordAction(sb.toString());
        return ready;
    }

    /**
     * Example: with three placements, index 1 gives 2 < 3, which is true, and index 2 gives 3 < 3,
     * which is false.
     */
    private final boolean hasMorePlacements() {
        return this.placementIndex + 1 < this.placements.size();
    }
}
