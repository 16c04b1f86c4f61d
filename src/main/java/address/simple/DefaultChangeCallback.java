/*
 * A no-op Function0 singleton returning Unit; LocationTracker.onLocationChanged$default uses it as
 * the finish callback for listener fixes and picked locations.
 */
package address.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultChangeCallback extends Lambda implements Function0 {
    public static final DefaultChangeCallback INSTANCE = new DefaultChangeCallback();

    DefaultChangeCallback() {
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
