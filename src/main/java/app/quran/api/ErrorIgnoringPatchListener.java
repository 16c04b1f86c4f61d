package app.quran.api;

import c.a.b.p;
import c.a.b.u;

/**
 * Shared no-op error listener, so fetchPairPatches failures are dropped.
 */
final class ErrorIgnoringPatchListener implements p.a_2 {
    public final static ErrorIgnoringPatchListener INSTANCE = new ErrorIgnoringPatchListener();

    @Override
    public final void a(u error) {
    }
}
