/*
 * Wraps the process-wide FirebaseRemoteConfig instance. The constructor sets fetch limits and
 * bundled defaults, the getters read the currently active values and log each read, and
 * fetchAndActivate starts a network fetch whose outcome reaches a FetchListener. Getters can be
 * called before any fetch and then return the bundled defaults or Firebase's empty values for
 * unknown keys.
 */
package app.remoteconfig;

import app.R;
import app.common.LogHelper;
import app.util.DebugFlags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigManager {
    private FirebaseRemoteConfig remoteConfig;

    public RemoteConfigManager() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseRemoteConfig.getInstance()");
        this.remoteConfig = instance;
        // Debug builds may fetch again after 1 second. Other builds are limited to one fetch per 6
        // hours (6 × 3600 = 21600 seconds), and any single fetch gives up after 30 seconds.
        FirebaseRemoteConfigSettings.Builder settingsBuilder = (new FirebaseRemoteConfigSettings.Builder()).setMinimumFetchIntervalInSeconds(DebugFlags.isDebug()?1L:TimeUnit.HOURS.toSeconds(6L)).setFetchTimeoutInSeconds(30L);
        instance.setConfigSettingsAsync(settingsBuilder.build());
        this.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public final boolean getBoolean(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        boolean value = this.remoteConfig.getBoolean(key);
        LogHelper.debug$default(LogHelper.Companion.getInstance(),
                                "RemoteConfig",
                                "getBoolean action: " + key + " -> " + value,
                                null,
                                4,
                                null);
        return value;
    }

    public final int getInt(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The stored long is narrowed to int by keeping its low 32 bits, so a value of 4294967297
        // (2^32 + 1) comes back as 1.
        int value = (int)this.remoteConfig.getLong(key);
        LogHelper.debug$default(LogHelper.Companion.getInstance(), "RemoteConfig", "getInt action: " + key + " -> " + value, null, 4, null);
        return value;
    }

    public final String getString(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        String value = this.remoteConfig.getString(key);
        Intrinsics.checkExpressionValueIsNotNull(value, "remoteConfig.getString(key)");
        LogHelper.debug$default(LogHelper.Companion.getInstance(),
                                "RemoteConfig",
                                "getString action: " + key + " -> " + value,
                                null,
                                4,
                                null);
        return value;
    }

    public final void fetchAndActivate(RemoteConfigStore.Callback callback) {
        LogHelper.debug$default(LogHelper.Companion.getInstance(),
                                "RemoteConfig",
                                "Fetch and activate invoked",
                                null,
                                4,
                                null);
        FirebaseRemoteConfig config = this.remoteConfig;

        // The listener runs when the task completes; this method returns at once, before any
        // result is known.
        config.fetchAndActivate().addOnCompleteListener(new FetchListener(callback));
    }
}
