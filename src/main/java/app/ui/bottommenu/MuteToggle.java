/*
 * Implemented by fragments that can be muted. It supplies the state and icon for the mute menu
 * item.
 */
package app.ui.bottommenu;

public interface MuteToggle {
    void onMuteToggled();

    int getIcon();

    boolean isMuted();
}
