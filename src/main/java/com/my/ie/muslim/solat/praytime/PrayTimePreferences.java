/*
 * Gives the prayer-time settings a Tray preferences module. On the module's first creation it
 * copies over the values already stored in the platform SharedPreferences file.
 */
package com.my.ie.muslim.solat.praytime;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.SharedPreferencesImport;

/**
 * Tray-backed store named praytime_preferences, at version 1.
 */
public class PrayTimePreferences extends TrayPreferences {
    public static final String NAME = "praytime_preferences";

    public PrayTimePreferences(Context context) {
        // The version number is passed to Tray, which calls onCreate when the module has no stored
        // version yet.
        super(context, NAME, 1);
    }

    @Override
    protected void onCreate(int previousVersion) {
        super.onCreate(previousVersion);
        // On creation, every key in the SharedPreferences file of the same name is imported under
        // the same key.
        SharedPreferences prefs = getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // getAll reads the whole old file. A missing or empty file gives no keys, so nothing is
        // migrated.
        Set<String> keys = prefs.getAll().keySet();
        for (String key : keys) {
            migrate(new SharedPreferencesImport(getContext(), NAME, key, key));
        }
    }
}
