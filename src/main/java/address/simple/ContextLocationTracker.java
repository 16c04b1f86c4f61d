/*
 * Abstract LocationTracker subtype that only passes the Android Context to its parent.
 */
package address.simple;

import android.content.Context;

public abstract class ContextLocationTracker extends LocationTracker {
    public ContextLocationTracker(Context context) {
        super(context);
    }
}
