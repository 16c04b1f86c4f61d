/*
 * Keeps one process-wide interstitial ad for the main screen and records what happens to it. The
 * constructor builds analytics and preference helpers from the application context, creates the
 * loader with a listener, turns on auto refresh and reload, and starts the first load. The
 * listener logs each load and engagement event, tags engagement events with the location saved in
 * preferences, and posts PlacementEvent objects on the default EventBus. show() displays the ad at
 * once if it is ready, or checks once more after a delay, and destroy() releases the loader and
 * resets the shared lazy instance.
 */
package com.my.ie.muslim.app.activity;

import android.content.Context;
import android.os.Handler;

import ad.mediation.base.AdActionListener;
import ad.mediation.base.AdEventListener;
import ad.mediation.base.AdsHelper;
import ad.mediation.base.Placement;
import ads.api.InterstitialAdLoader;
import app.analytics.EventLogger;
import app.common.LogHelper;
import app.prefs.PrayPrefs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class MainAdHolder{
    public static final Companion Companion = new Companion();
    /**
     * Built on the first getInstance() call through InstanceFactory and then shared until
     * destroy(), after which the next getInstance() builds a new one.
     */
    private static Lazy<MainAdHolder> instance = LazyKt.lazy(InstanceFactory.instance);

    /**
     * Receives a log entry for every listener callback and every show request, under either the
     * "Ad-Action" or the "Ad-Engagement" group.
     */
    private final EventLogger analytics;
    /**
     * Holds the last display time and location, which show() writes on success and the listener
     * reads to tag engagement events.
     */
    private final PrayPrefs storage;
    /**
     * The listener given to the loader when it is created; it is the only code here that posts
     * PlacementEvent objects.
     */
    private final AdEventListener listener;

    /**
     * Null when createInterstitial returned null or after destroy(); every use below checks for
     * null first.
     */
    private InterstitialAdLoader interstitialAd;

    public MainAdHolder(Context context){
        // The application context is used so the long-lived shared holder does not keep a
        // reference to an Activity passed in.
        this.analytics = EventLogger.factory.create(context.getApplicationContext());
        this.storage = new PrayPrefs(context.getApplicationContext());
        listener = new AdEventListener() {
            @Override
            public void onAdDisplayed(int i, Placement placement) {
                //displayed
                AdEventListener.AdEventListenerDefaults.onAdDisplayed(this, i, placement);
                // Logs under the fixed "Engagement" key and again under the stored location, then
                // stamps the display time, so that time is written both here and in the show()
                // success callback.
                analytics.logString("Ad-Engagement", "Engagement", "Displayed");
                String lastLocation = storage.getInAppLastDisplayedInterstitialLocation();
                analytics.logString("Ad-Engagement", lastLocation, "Displayed");
                storage.setInAppLastDisplayedInterstitial(System.currentTimeMillis());
                // Type 1 is posted on display, 2 on close and 4 on click, each with the stored
                // location for subscribers to read.
                EventBus.getDefault().post(new PlacementEvent(lastLocation, 1));
                Companion.log("Displayed");
            }

            @Override
            public void onAdClosed(int i, Placement placement) {
                //closed
                AdEventListener.AdEventListenerDefaults.onAdClosed(this, i, placement);
                analytics.logString("Ad-Engagement", "Engagement", "Closed");

                String lastLocation = storage.getInAppLastDisplayedInterstitialLocation();
                analytics.logString("Ad-Engagement",  lastLocation, "Closed");
                EventBus.getDefault().post(new PlacementEvent(lastLocation, 2));
                Companion.log("Closed");

            }

            @Override
            public void onAdFailed(int i, Placement placement, String error) {
                //error
                String errorCode = "Unknown";
                if(error != null) {
                    // Errors longer than 15 characters are cut to their first 15, so a
                    // 20-character message logs only its first 15 characters.
                    errorCode = (error.length() > 15) ? error.substring(0, 15) : error;
                }
                // With i equal to 3 and a null error, the logged value is "3@Unknown"; the full
                // error goes only to the debug log.
                analytics.logString("Ad-Action", "Loader-Error", i+"@" + errorCode);
                Companion.log("One error: "+error+" ");

            }

            @Override
            public void onAdLoadFailed(int i, Placement placement, String error) {
                //failed
                AdEventListener.AdEventListenerDefaults.onAdLoadFailed(this, i, placement, error);
                analytics.logString("Ad-Action", "Loader", "Failed");
                Companion.log("Error: "+error);
            }

            @Override
            public void onAdLoaded(int i, Placement placement) {
                //loaded
                AdEventListener.AdEventListenerDefaults.onAdLoaded(this, i, placement);
                analytics.logString("Ad-Action", "Loader", "Loaded");
                Companion.log( "Loaded");
            }

            @Override
            public void onAdClicked(int i, Placement placement) {
                //clicked
                AdEventListener.AdEventListenerDefaults.onAdClicked(this, i, placement);
                analytics.logString("Ad-Engagement", "Engagement", "Clicked");

                String lastLocation = storage.getInAppLastDisplayedInterstitialLocation();
                analytics.logString("Ad-Engagement", lastLocation, "Clicked");
                EventBus.getDefault().post(new PlacementEvent(storage.getInAppLastDisplayedInterstitialLocation(), 4));
                Companion.log("Clicked");

            }

            @Override
            public void onAdImpression(int i, Placement placement) {
                AdEventListener.AdEventListenerDefaults.onAdImpression(this, i, placement);
                // An impression is logged under "E-Displayed" but posts no event and changes no
                // stored time.
                analytics.logString("Ad-Engagement", "Engagement", "E-Displayed");

                String lastLocation = storage.getInAppLastDisplayedInterstitialLocation();
                analytics.logString("Ad-Engagement",  lastLocation, "E-Displayed");
                Companion.log("E-Displayed");

            }

            @Override
            public void onPlacementEnabled(int adType, String adTypeName, String placementLabel) {
                //enabled
                AdEventListener.AdEventListenerDefaults.onPlacementEnabled(this, adType, adTypeName, placementLabel);
                analytics.logString("Ad-Action", "Loader", "Enabled");
                Companion.log("enabled");
            }

            @Override
            public void onPlacementsFound(int adType, String adTypeName, String placementLabel) {
                //having placement
                AdEventListener.AdEventListenerDefaults.onPlacementsFound(this, adType, adTypeName, placementLabel);
                analytics.logString("Ad-Action", "Loader", "HavingPlacement");
                Companion.log("Having Placement");
            }

            @Override
            public void onNoPlacement(int adType, String adTypeName, String placementLabel) {
                //without placement
                AdEventListener.AdEventListenerDefaults.onNoPlacement(this, adType, adTypeName, placementLabel);
                analytics.logString("Ad-Action", "Loader", "WithoutPlacement");
                Companion.log("without placement");
            }

            @Override
            public void onPlacementDisabled(int adType, String adTypeName, String placementLabel) {
                //disabled
                AdEventListener.AdEventListenerDefaults.onPlacementDisabled(this, adType, adTypeName, placementLabel);
                analytics.logString("Ad-Action", "Loader", "Disabled");
                Companion.log("disabled");
            }
        };
        // The loader is registered under "ad_main" with the listener above and may come back null,
        // which is why each setting below checks for null.
        interstitialAd = AdsHelper.INSTANCE.createInterstitial(context.getApplicationContext(),
                "ad_main", listener);
        // Logged before the null checks, so construction is recorded even when no loader was
        // created.
        analytics.logInt("Ad-Action", "Initial", 1);
        if (interstitialAd != null) {
            interstitialAd.setAutoRefresh(true);
        }
        if (interstitialAd != null) {
            interstitialAd.setAutoReload(true);
        }
        if (interstitialAd != null) {
            // Starts a load as soon as the holder exists.
            interstitialAd.loadAd(false);
        }

    }

    private boolean isReady(){
        if(interstitialAd != null) {
           // Readiness is left to the loader; with no loader the holder is never ready.
           return interstitialAd.checkReady(true);
        }else{
           return false;
        }
    }

    /**
     * Calling this more than once is harmless. After it, this holder's show() returns false and
     * showNow() returns null, and the next getInstance() builds a new holder.
     */
    public final void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        // Replacing the Lazy makes the next getInstance() build a fresh holder instead of
        // returning this destroyed one.
        instance = LazyKt.lazy(InstanceFactory.instance);
    }

    /**
     * Follows the Kotlin default-argument convention: mask bit 2 replaces delay with 0 and bit 4
     * replaces the listener with null, while location is always passed through as given.
     */
    public static boolean show$default(MainAdHolder mainAdHolder, String location, int delay, AdActionListener adActionListener, int mask, Object marker) {
        if ((mask & 2) != 0) {
            delay = 0;
        }
        if ((mask & 4) != 0) {
            adActionListener = null;
        }
        return mainAdHolder.show(location, delay, adActionListener);
    }

    /**
     * Returns true only when the ad was ready and shown at once. A delayed attempt, a delay of
     * zero or less, and any call after destroy() all return false. The location is saved only when
     * the loader reports success.
     */
    public final boolean show(String location, int delay, AdActionListener actionListener) {
        Companion.log("Show-Request");
        analytics.logString("Ad-Action", "Show", "Request");
        if(interstitialAd != null) {

            // the callback is created once and shared by the immediate and the delayed show
            class CallbackProvider extends Lambda<AdActionListener> implements Function0<AdActionListener>{
                CallbackProvider() {
                    super(0);
                }

                @Override
                public final AdActionListener invoke() {
                    // Each invoke builds a new wrapper, but the Lazy below runs this at most once
                    // for each show() call.
                    return new AdActionListener() {
                        @Override
                        public void onSuccess(String url) {
                            AdActionListener.AdActionListenerDefaults.onSuccess(this, url);
                            // Saving the time and location here lets later listener callbacks tag
                            // display, close, click and impression events with this location.
                            storage.setInAppLastDisplayedInterstitial(System.currentTimeMillis());
                            storage.setInAppLastDisplayedInterstitialLocation(location);

                            if (actionListener != null) {
                                actionListener.onSuccess(url);
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            // A failure is only passed on; neither the time nor the location is
                            // stored.
                            if (actionListener != null) {
                                actionListener.onFailure(error);
                            }
                        }
                    };
                }
            }
            // Wrapping the callback in a Lazy means it is built only when one of the two show
            // paths actually uses it.
            final Lazy callback = LazyKt.lazy(new CallbackProvider());

            if (isReady()) {
                Companion.log("Show-Ready");
                analytics.logString("Ad-Action", "Show", "Ready");
                if (interstitialAd != null) {
                    interstitialAd.show((AdActionListener) callback.getValue());
                }
                return true;
            } else {
                // With a delay of zero or less, nothing is scheduled and the request simply ends
                // with false.
                if(delay > 0) {
                    Companion.log("Show-Delay- " + delay + " seconds");
                   analytics.logString("Ad-Action", "Show", "NoReady-"+delay);

                    // The delay is given in seconds and converted to milliseconds, so a delay of 5
                    // schedules the check 5000 ms later.
                    final int localDelay = delay * 1000;
                    // new Handler() binds to the calling thread's Looper, so a delayed show must
                    // be requested from a thread that has one, such as the main thread.
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            // Readiness is checked again when the timer fires. If the ad is still
                            // not ready, the attempt is dropped with no retry and actionListener is not
                            // told.
                            if(isReady()){
                                if(interstitialAd != null) {
                                    interstitialAd.show((AdActionListener) callback.getValue());
                                }
                            }
                        }
                    }, localDelay);
                }
            }
        }
        return false;
    }

    public final Unit showNow(){
        if (interstitialAd != null) {

            // Only asks the loader to load again; nothing is shown here. The result is
            // Unit.INSTANCE while a loader exists and null after destroy().
            interstitialAd.loadAd(false);
            return Unit.INSTANCE;
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The first call builds the holder from BaseApplication.getInstance(), so the
         * application must already exist.
         */
        public final MainAdHolder getInstance() {
            // Kotlin's default lazy is synchronized, so concurrent first calls still build a
            // single holder.
            return instance.getValue();
        }

        private void log(String s){
            // Every message is tagged "AdHolder"; mask 4 leaves the argument after the message at
            // its default.
            LogHelper.debug$default(LogHelper.Companion.getInstance(), "AdHolder", s, null, 4, null);
        }
    }

}
