/*
 * A no-op Function0 singleton returning Unit; LocationTracker.startLocationUpdates$default uses it
 * when mask bit 1 leaves the callback unset.
 */
package address.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultStartCallback extends Lambda implements Function0 {
    public static final DefaultStartCallback INSTANCE = new DefaultStartCallback();

    DefaultStartCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
