// Stand-in for Facebook Audience Network 5.x (com.facebook.ads.AdSettings): the SDK's debug and test
// settings. This stand-in has no network and no debugger, so they change nothing: only
// AudienceNetworkAds.setTestFill (a test's own call) makes loads fill.
package com.facebook.ads;

import android.content.Context;

public final class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }

    private AdSettings() {
    }

    public static void setDebugBuild(boolean debugBuild) {
    }

    public static void setTestMode(boolean testMode) {
    }

    public static void turnOnSDKDebugger(Context context) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
