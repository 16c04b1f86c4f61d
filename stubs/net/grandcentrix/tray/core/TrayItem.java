// Stands in for Tray's net.grandcentrix.tray.core.TrayItem (tray 0.12, not served here): one stored key and its value.
package net.grandcentrix.tray.core;

public class TrayItem {
    private final String mKey;
    private final String mValue;

    /**
     * Key and value only; Tray's TrayItem also holds module and dates.
     */
    public TrayItem(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String key() {
        return mKey;
    }

    public String value() {
        return mValue;
    }
}
