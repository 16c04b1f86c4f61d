// Stands in for Tray's net.grandcentrix.tray.TrayPreferences (tray 0.12, not served here): a versioned key/value
// module kept in one SharedPreferences file per module, every value stored as text.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.Migration;
import net.grandcentrix.tray.core.TrayItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class TrayPreferences {
    private static final String VERSIONS_FILE = "net.grandcentrix.tray.versions";

    private final Context mContext;
    private final SharedPreferences mStore;

    public TrayPreferences(Context context, String module, int version) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Each module is a private SharedPreferences file here, so values are not shared across
        // processes through a ContentProvider as Tray's are.
        mStore = mContext.getSharedPreferences("net.grandcentrix.tray." + module, Context.MODE_PRIVATE);
        SharedPreferences versions = mContext.getSharedPreferences(VERSIONS_FILE, Context.MODE_PRIVATE);
        int stored = versions.getInt(module, 0);
        // A stored version higher than the requested one is overwritten here with no callback,
        // unlike Tray, which calls onDowngrade, and that throws by default.
        if (stored != version) {
            if (stored == 0) {
                onCreate(version);
            } else if (stored < version) {
                onUpgrade(stored, version);
            }
            versions.edit().putInt(module, version).commit();
        }
    }

    /** Called once, when the module is opened for the first time. */
    protected void onCreate(int initialVersion) {
    }

    /** Called when the module was stored under a lower version than the one it is opened with. */
    protected void onUpgrade(int oldVersion, int newVersion) {
    }

    public Context getContext() {
        return mContext;
    }

    public Collection<TrayItem> getAll() {
        ArrayList<TrayItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : mStore.getAll().entrySet()) {
            items.add(new TrayItem(entry.getKey(), String.valueOf(entry.getValue())));
        }
        return items;
    }

    public boolean put(String key, String value) {
        return mStore.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key, String defaultValue) {
        return mStore.contains(key) ? mStore.getString(key, null) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public float getFloat(String key, float defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /**
     * Moves each migration's value into this module under its tray key (values of types other
     * than String, Integer, Long, Float and Boolean are skipped), then lets the migration clean up.
     */
    @SafeVarargs
    public final void migrate(Migration<TrayItem>... migrations) {
        for (Migration<TrayItem> migration : migrations) {
            if (!migration.shouldMigrate()) {
                continue;
            }
            Object data = migration.getData();
            if (!(data instanceof String || data instanceof Integer || data instanceof Long
                    || data instanceof Float || data instanceof Boolean)) {
                continue;
            }
            String key = migration.getTrayKey();
            put(key, String.valueOf(data));
            migration.onPostMigrate(new TrayItem(key, getString(key, null)));
        }
    }
}
