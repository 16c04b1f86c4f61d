/*
 * Implemented by fragments whose state can be reset from the bottom menu.
 */
package app.ui.bottommenu;

public interface Resettable {
    void reset();
}
