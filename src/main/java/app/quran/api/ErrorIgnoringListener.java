package app.quran.api;

import c.a.b.p;
import c.a.b.u;

/**
 * Shared no-op error listener, so fetchPairs failures are dropped.
 */
final class ErrorIgnoringListener implements p.a_2 {
    public final static ErrorIgnoringListener INSTANCE = new ErrorIgnoringListener();

    @Override
    public final void a(u error) {
    }
}
