/*
 * Immutable value event carrying an int language code. Two events are equal exactly when their
 * codes match, so they can be compared or deduplicated as plain values.
 */
package app.event;

public final class LanguageChangeEvent {
    private final int lang;

    public LanguageChangeEvent(int lang) {
        this.lang = lang;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LanguageChangeEvent) {
                LanguageChangeEvent other = (LanguageChangeEvent)o;
                if (this.lang == other.lang) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the code itself, which stays consistent with equals comparing only that field.
     */
    public int hashCode() {
        return this.lang;
    }

    public String toString() {
        return "LanguageChangeEvent(lang=" + this.lang + ")";
    }
}
