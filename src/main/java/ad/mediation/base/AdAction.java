/*
 * Wraps an int action code and names it for logs: describe maps 1, 2 and 4 to Displayed, Dismiss
 * and Clicked.
 */
package ad.mediation.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class AdAction {
    private final int value;

    static {
        new AdActionCompanion(null);
    }

    public static final class AdActionCompanion {
        private AdActionCompanion() {
        }

        public AdActionCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AdAction(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public final String describe() {
        int i = this.value;
        // Only exact matches count, so any other code, such as 3, yields Unknown.
        return i != 1 ? i != 2 ? i != 4 ? "Unknown" : "Clicked" : "Dismiss" : "Displayed";
    }
}
