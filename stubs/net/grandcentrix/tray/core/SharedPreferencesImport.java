// Stands in for Tray's net.grandcentrix.tray.core.SharedPreferencesImport (tray 0.12, not served here): moves one
// SharedPreferences value into a Tray module and removes it from the SharedPreferences file once stored.
package net.grandcentrix.tray.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesImport implements Migration<TrayItem> {
    private final SharedPreferences mPreferences;
    private final String mSharedPrefsKey;
    private final String mTrayKey;

    public SharedPreferencesImport(Context context, String sharedPrefsName, String sharedPrefsKey, String trayKey) {
        mPreferences = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        mSharedPrefsKey = sharedPrefsKey;
        mTrayKey = trayKey;
    }

    @Override
    public boolean shouldMigrate() {
        return mPreferences.contains(mSharedPrefsKey);
    }

    @Override
    public Object getData() {
        return mPreferences.getAll().get(mSharedPrefsKey);
    }

    @Override
    public String getTrayKey() {
        return mTrayKey;
    }

    @Override
    public void onPostMigrate(TrayItem trayItem) {
        if (trayItem != null && String.valueOf(getData()).equals(trayItem.value())) {
            mPreferences.edit().remove(mSharedPrefsKey).apply();
        }
    }
}
