/*
 * Supplies the lazy initializer for the shared RemoteConfigStore; each invoke builds a store
 * around a new RemoteConfigManager.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class Initializer extends Lambda<RemoteConfigStore> implements Function0<RemoteConfigStore> {
    public static final Initializer INSTANCE = new Initializer();

    Initializer() {
        super(0);
    }

    @Override
    public final RemoteConfigStore invoke() {
        return new RemoteConfigStore(new RemoteConfigManager(), (DefaultConstructorMarker)null);
    }
}
