/*
 * Implemented by fragments whose content can be reloaded from the bottom menu.
 */
package app.ui.bottommenu;

public interface Refreshable {
    void refresh();
}
