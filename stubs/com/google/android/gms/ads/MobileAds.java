// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds), a plain ad service: every
// load gets no fill unless a test has called setTestFill(true); callbacks come on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private static volatile boolean testFill;
    private static InterstitialAd shownInterstitial;

    private MobileAds() {
    }

    /** Starts the service; it has no mediation adapters, so the status map is empty. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // The context is ignored here; the SDK uses it to start its own services before reporting
        // completion.
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationComplete(
                            new InitializationStatus(Collections.<String, AdapterStatus>emptyMap()));
                }
            });
        }
    }

    /** Test hook: true makes later loads fill with a test ad; false (the default) gives no fill. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Test hook: the user closes the interstitial on screen, if any. */
    public static void closeShownInterstitial() {
        InterstitialAd ad = shownInterstitial;
        shownInterstitial = null;
        if (ad != null) {
            ad.close();
        }
    }

    static boolean isTestFill() {
        return testFill;
    }

    static void setShownInterstitial(InterstitialAd ad) {
        shownInterstitial = ad;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
