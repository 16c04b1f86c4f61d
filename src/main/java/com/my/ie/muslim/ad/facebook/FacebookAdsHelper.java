/*
 * Starts the Audience Network SDK. init returns early if the SDK already reports itself
 * initialized. Otherwise it may apply debug settings, then builds and runs initialization with
 * AdsInitListener reporting the result. The singleton holds no state of its own, so the SDK's own
 * initialized flag decides whether any work is done.
 */
package com.my.ie.muslim.ad.facebook;

import android.content.Context;

import app.common.LogHelper;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookAdsHelper {

    public static final FacebookAdsHelper
            INSTANCE;

    static {
        INSTANCE = new FacebookAdsHelper();
    }

    private FacebookAdsHelper() {
        super();
    }

    public final void init(
            Context context,
            boolean debugMode,
            String deviceId
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        LogHelper.debug$default(LogHelper.Companion.getInstance(), "FacebookAdsHelper", "Init", null, 4, null);
        // A repeat call stops here, so debug settings passed on later calls are ignored and "Init
        // done" is not logged.
        if (AudienceNetworkAds.isInitialized(context)) {
            return;
        }

        // When debugMode is false, AdSettings is left untouched and initialization goes ahead with
        // the SDK's own settings.
        if (debugMode) {
            LogHelper.debug$default(LogHelper.Companion.getInstance(), "FacebookAdsHelper", "Init debug mode", null, 4, null);
            AdSettings.setDebugBuild(debugMode);
            AdSettings.setTestMode(debugMode);
            AdSettings.turnOnSDKDebugger(context);
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
            // A null or empty deviceId registers no test device.
            if (deviceId != null ? deviceId.length() > 0 : false) {
                AdSettings.addTestDevice(deviceId);
            }
        }

        AudienceNetworkAds.isInAdsProcess(context);
        AudienceNetworkAds.buildInitSettings(context)
                .withInitListener(AdsInitListener.INSTANCE)
                .initialize();

        LogHelper.debug$default(LogHelper.Companion.getInstance(), "FacebookAdsHelper", "Init done", null, 4, null);
    }
}
