/*
 * Holds one lazily built RemoteConfigStore that forwards typed reads to a RemoteConfigManager and
 * guards fetching with a flag. Callers get it through companion.getInstance(), which builds it on
 * first use via Initializer. They then read values, or call fetchOnce to start a
 * fetch-and-activate at most once per store unless forced.
 */
package app.remoteconfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RemoteConfigStore {
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Kotlin's lazy without a thread-safety mode is synchronized, so concurrent first calls still
     * produce a single store.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(Initializer.INSTANCE);
    /**
     * Set as soon as a fetch is requested, not when it succeeds, so after a failed fetch any later
     * call without force starts no new fetch.
     */
    private boolean fetched;
    private final RemoteConfigManager manager;

    public final boolean getBoolean(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.manager.getBoolean(key);
    }

    public final int getInt(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.manager.getInt(key);
    }

    public final String getString(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.manager.getString(key);
    }

    private RemoteConfigStore(RemoteConfigManager manager) {
        this.manager = manager;
    }

    public RemoteConfigStore(RemoteConfigManager manager, DefaultConstructorMarker $constructor_marker) {
        this(manager);
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    // Fills in the default arguments selected by the bit mask
    public static void fetchOnce$default(final RemoteConfigStore store, boolean force, Callback callback, int mask, Object marker) {
        // Each set bit marks an argument to replace with its default. Mask 3 turns any call into
        // fetchOnce(false, null), while mask 2 keeps the passed force but drops the callback.
        if((mask & 1) != 0) {
            force = false;
        }

        if((mask & 2) != 0) {
            callback = null;
        }

        store.fetchOnce(force, callback);
    }

    public final void fetchOnce(boolean force, Callback callback) {
        // With force true, another fetch starts even after an earlier request.
        if(!this.fetched || force) {
            this.manager.fetchAndActivate(callback);
            this.fetched = true;
        }

    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties;

        private Companion() {
        }

        private final RemoteConfigStore resolveInstance() {
            Lazy lazy = RemoteConfigStore.getLazyInstance();
            Companion companion = RemoteConfigStore.companion;
            KProperty property = $$delegatedProperties[0];
            return (RemoteConfigStore)lazy.getValue();
        }

        public final RemoteConfigStore getInstance() {
            return this.resolveInstance();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        static {
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "mInstance", "getMInstance()Lcom/my/ie/common/remote/RemoteConfig;");
            Reflection.property1(reference);
            $$delegatedProperties = new KProperty[]{reference};
        }
    }
}
