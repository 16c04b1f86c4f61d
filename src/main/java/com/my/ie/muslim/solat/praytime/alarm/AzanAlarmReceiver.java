/*
 * Handles the azan alarm broadcast through the shared AzanPlayer: with a "key" extra it plays that
 * one prayer, otherwise it plays whatever prayers are due, passing 3 in both cases.
 */
package com.my.ie.muslim.solat.praytime.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.my.ie.muslim.solat.praytime.AzanPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class AzanAlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intrinsics.checkParameterIsNotNull(context, "context");

		// A null intent or a missing extra both take the due-prayers path.
		String prayerKey = intent != null ? intent.getStringExtra("key") : null;
		if (prayerKey == null) {
			AzanPlayer.getInstance(context).playDuePrayers(context, 3);
		} else {
			AzanPlayer.getInstance(context).playPrayer(context, prayerKey, 3);
		}
	}
}
