/*
 * Picks a random notification text for a prayer time: the entity's key, lowercased, selects a
 * string-array resource and one of indices 0 to 9 is read from it. Any failure falls back to a
 * generic azan message formatted with the zone stored in PrayPrefs.
 */
package com.my.ie.muslim.solat.praytime;

import android.content.Context;

import app.prefs.PrayPrefs;
import app.resources.PrayerIds;
import app.resources.PrayerNameIds;

import com.my.ie.muslim.solat.home.entity.PrayTimeEntity;

import java.util.HashMap;
import java.util.Random;

public class AzanMessages {
	public static String getAzanMessage(Context context, PrayTimeEntity prayTimeEntity) {
		HashMap<String, Integer> map = new HashMap<>();
		map.put("imsak", PrayerIds.array_imsak);
		map.put("subuh", PrayerIds.array_subuh);
		map.put("terbit", PrayerIds.array_terbit);
		map.put("duha", PrayerIds.array_duha);
		map.put("syuruk", PrayerIds.array_syuruk);
		map.put("zohor", PrayerIds.array_zohor);
		map.put("asar", PrayerIds.array_asar);
		map.put("maghrib", PrayerIds.array_maghrib);
		map.put("isyak", PrayerIds.array_isyak);

		String message;
		int maxMsgs = 10;

		// The remainder of a random int can be negative (for example -27 % 10 is -7), so Math.abs
		// maps it into 0 to 9.
		int rand = Math.abs(new Random().nextInt() % maxMsgs);
		try {
			// An unknown key makes map.get return null, and unboxing it throws; an array shorter
			// than the drawn index also throws. Both land in the fallback below.
			message = context.getResources().getStringArray(map.get(prayTimeEntity.key.toLowerCase()))[rand];
		} catch (Exception e) {
			e.printStackTrace();
			message = context.getString(PrayerNameIds.azan_noti_msg, new PrayPrefs(context).getZone());
		}
		return message;
	}
}
