// Stand-in for Facebook Audience Network 5.x (com.facebook.ads.AudienceNetworkAds), a plain ad service: every
// load answers no fill (error 1001) unless a test has called setTestFill(true); callbacks come on
// the main looper.
package com.facebook.ads;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private static volatile boolean initialized;
    private static volatile boolean testFill;
    private static InterstitialAd shownInterstitial;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener initListener;

        private InitSettingsBuilder() {
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        /**
         * Unlike the SDK, which runs its own start-up and can report failure, this stub marks the
         * service ready at once, ignores the context and always reports success.
         */
        public void initialize() {
            initialized = true;
            final InitListener listener = initListener;
            if (listener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onInitialized(new InitResult() {
                            @Override
                            public boolean isSuccess() {
                                return true;
                            }

                            @Override
                            public String getMessage() {
                                return "Initialized";
                            }
                        });
                    }
                });
            }
        }
    }

    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    /**
     * Turns true as soon as initialize is called, even before the listener runs, and ignores the
     * context; the SDK reports true only once its initialization has finished.
     */
    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /** Whether this is the SDK's own ":adnw" process. */
    public static boolean isInAdsProcess(Context context) {
        String name = Application.getProcessName();
        return name != null && name.endsWith(":adnw");
    }

    /** Test hook: true makes later loads fill with a test ad; false (the default) gives no fill. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Test hook: the user dismisses the interstitial on screen, if any. */
    public static void dismissShownInterstitial() {
        InterstitialAd ad = shownInterstitial;
        shownInterstitial = null;
        if (ad != null) {
            ad.dismiss();
        }
    }

    static boolean isTestFill() {
        return testFill;
    }

    static void setShownInterstitial(InterstitialAd ad) {
        shownInterstitial = ad;
    }

    /**
     * Answers a load on the main looper, unless the ad is destroyed by then: onAnswer gets whether it filled,
     * then the listener (if any) gets onAdLoaded with a test fill, else onError with no fill.
     */
    static void answerLoad(Ad ad, BooleanSupplier destroyed, Consumer<Boolean> onAnswer, Supplier<? extends AdListener> listener) {
        final boolean fill = isTestFill();
        post(() -> {
            if (destroyed.getAsBoolean()) {
                return;
            }
            onAnswer.accept(fill);
            AdListener adListener = listener.get();
            if (adListener == null) {
                return;
            }
            if (fill) {
                adListener.onAdLoaded(ad);
            } else {
                adListener.onError(ad, AdError.NO_FILL);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
