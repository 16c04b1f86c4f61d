// Stands in for Tray's net.grandcentrix.tray.core.Migration (tray 0.12, not served here): one value to move into a module.
package net.grandcentrix.tray.core;

public interface Migration<T> {
    boolean shouldMigrate();

    Object getData();

    String getTrayKey();

    void onPostMigrate(T trayItem);
}
