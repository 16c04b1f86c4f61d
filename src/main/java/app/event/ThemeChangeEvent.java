/*
 * Immutable value event carrying an int theme code. Equality and hash depend on that code alone,
 * so two events with the same theme compare equal.
 */
package app.event;

public final class ThemeChangeEvent {
    private final int theme;

    public ThemeChangeEvent(int theme) {
        this.theme = theme;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ThemeChangeEvent) {
                ThemeChangeEvent other = (ThemeChangeEvent)o;
                if (this.theme == other.theme) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The code doubles as the hash, which matches equals.
     */
    public int hashCode() {
        return this.theme;
    }

    public String toString() {
        return "ThemeChangeEvent(theme=" + this.theme + ")";
    }

}
