/*
 * Singleton that starts the Mobile Ads SDK, keeps test-device settings in static fields, builds an
 * AdRequest for each load and turns load error codes into text. The ad wrappers call
 * createAdRequest and describeError through instance. Test settings apply only to requests built
 * after init has stored them.
 */
package com.my.ie.muslim.ad.admob;

import android.content.Context;

import app.common.LogHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdmobAdsHelper {
    public static final AdmobAdsHelper instance = new AdmobAdsHelper();
    private static String testDeviceId;
    private static boolean testMode;

    private AdmobAdsHelper() {
    }

    public final AdRequest createAdRequest() {
        AdRequest adRequest;
        // A test request is built only when test mode is on and a device id was given; otherwise a
        // plain request is built.
        if (testMode && testDeviceId != null) adRequest = new AdRequest.Builder().addTestDevice(testDeviceId).build();
        else adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    /**
     * Codes other than these four map to "Unknown".
     */
    public final String describeError(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "Internal Error";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "Invalid Request";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "Network Error";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "No Fill";
            default:
                return "Unknown";
        }
    }

    public final void init(Context context, boolean testMode, String testDeviceId) {
        LogHelper.debug$default(LogHelper.Companion.getInstance(), "AdmobAdsHelper", "Init", null, 4, null);
        // Initialization results arrive later, through InitStatusLogger.
        MobileAds.initialize(context, InitStatusLogger.instance);
        // Calling init with testMode false leaves any earlier values in place, so test mode cannot
        // be turned off again through init.
        if (testMode) {
            AdmobAdsHelper.testMode = testMode;
            AdmobAdsHelper.testDeviceId = testDeviceId;
        }
    }

    static final class InitStatusLogger implements OnInitializationCompleteListener {
        /**
         * One shared listener serves every initialize call.
         */
        public static final InitStatusLogger instance = new InitStatusLogger();

        InitStatusLogger() {
        }

        @Override
        public final void onInitializationComplete(final InitializationStatus initializationStatus) {
            // One line is logged per adapter in the map from getAdapterStatusMap(). An empty map logs nothing.
            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                String adapterClass = entry.getKey();
                final AdapterStatus status = entry.getValue();
                // The status text comes from the AdapterStatus string form.
                LogHelper.debug$default(LogHelper.Companion.getInstance(), "AdmobAdsHelper", "initialize status: " + adapterClass + " -> " + status, null, 4, null);
            }
        }
    }
}
