/*
 * Stores per-prayer azan sound settings in a Tray preferences module and delegates other
 * per-prayer values to a PrayTimePreferences instance. A sound state of 0, 1 or 2 maps to an icon,
 * and getSelectedSound reduces every stored state to one overall choice. Reminder paths fall back
 * to the subuh or general azan path, and the played flags are scoped to the current date key.
 */
package com.my.ie.muslim.solat.praytime;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.TimeUtil;
import app.resources.IconIds;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.SharedPreferencesImport;
import net.grandcentrix.tray.core.TrayItem;

/**
 * Per-prayer sound states are kept under keys prefixed "int"; paths and reminder modes go to
 * PrayTimePreferences instead.
 */
public class AzanSoundPreferences extends TrayPreferences {

	/**
	 * Second store, created with the context in the constructor, used for paths, reminder modes,
	 * the default reminder and played flags.
	 */
	private PrayTimePreferences store;

	public AzanSoundPreferences(Context context) {
		// Module name "praySound" at version 1; the Tray library calls onCreate when this module
		// is first created at that version.
		super(context, "praySound", 1);
		store = new PrayTimePreferences(context);
	}

	@Override
	protected void onCreate(int versionCode) {
		super.onCreate(versionCode);
		SharedPreferences sp = getContext().getSharedPreferences("praySound", Context.MODE_PRIVATE);
		// Every key found in the plain SharedPreferences file of the same name is migrated under
		// the same key, so existing settings carry over.
		for (String key : sp.getAll().keySet()) {
			migrate(new SharedPreferencesImport(getContext(), "praySound", key, key));
		}
	}

	/**
	 * States other than 1 or 2, including 0, show the disabled icon.
	 */
	public int getStateIcon(int state) {
		int iconId;
		if (state == 0) {
			iconId = IconIds.ic_disable_white;
		} else if (state == 1) {
			iconId = IconIds.ic_sound_off_white;
		} else if (state == 2) {
			iconId = IconIds.ic_sound_on_white;
		} else
			iconId = IconIds.ic_disable_white;
		return iconId;
	}

	public int getDefaultReminder() {
		return store.getInt("default_reminder", 0);
	}

	/**
	 * Returns 0 when every "int" state is 2, 1 when every state is 1, 2 when every state is 0, and
	 * -1 for a mix. The return code runs opposite to the stored states.
	 */
	public int getSelectedSound() {
		Iterable<TrayItem> entries = getAll();
		boolean isAllFull = true;
		boolean isAllMid = true;
		boolean isAllSilent = true;
		for (TrayItem item : entries) {
			String key = item.key();
			getBoolean(key, false);
			if (key.startsWith("int")) {
				int state = getInt(key, 0);
				isAllFull = isAllFull && state == 2;
				isAllMid = isAllMid && state == 1;
				isAllSilent = isAllSilent && state == 0;

			}
		}
		// With no "int" keys stored, all three flags stay true and the order of these checks makes
		// the result 0.
		if (isAllFull)
			return 0;
		if (isAllMid)
			return 1;
		if (isAllSilent)
			return 2;
		return -1;
	}

	public int getSoundState(String key) {
		// Unset states default to 1 for SYURUK, in any letter case, and to 2 for every other key.
		return getInt("int" + key, "SYURUK".equalsIgnoreCase(key) ? 1 : 2);
	}

	public void setSoundLevel(String key, int value) {
		put("int" + key, value);
	}

	public void setAzanPath(String path) {
		store.put("azan_path", path);
	}

	public void setSubuhPath(String path) {
		store.put("subuh_path", path);
	}

	public String getAzanPath() {
		return store.getString("azan_path", "");
	}

	public String getSubuhPath() {
		return store.getString("subuh_path", "");
	}

	public String getReminderPath(String key) {
		// Only the exact lowercase key "subuh" falls back to the subuh path; any other key falls
		// back to the azan path, and both are "" if unset.
		return store.getString("reminder_key:" + key, "subuh".equals(key) ? getSubuhPath() : getAzanPath());
	}

	public void setReminderPath(String key, String path) {
		store.put("reminder_key:" + key, path);
	}

	public int getSoundIcon(String key) {
		return getStateIcon(getSoundState(key));
	}

	public int getReminderMode(String key) {
		// An unset mode falls back to the stored default reminder, which itself defaults to 0.
		return store.getInt("reminder" + key, getDefaultReminder());
	}

	public void setReminderMode(String key, int value) {
		store.put("reminder" + key, value);
	}

	public boolean isAzanPlayed(String key) {
		// The key joins the current date key with the prayer key, so a flag marked one day is not
		// read back on another date key.
		return store.getBoolean(TimeUtil.getDateKey() + key, false);
	}

	public void markAzanPlayed(String key) {
		store.put(TimeUtil.getDateKey() + key, true);
	}
}
