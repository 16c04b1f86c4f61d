/*
 * Schedules one wake-up broadcast per prayer key for AzanAlarmReceiver, carrying the key as an
 * extra. Each call replaces any earlier alarm for the same key and chooses the alarm API the
 * device level and remote config allow.
 */
package com.my.ie.muslim.solat.praytime.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.intent.IntentFactory;
import app.remoteconfig.RemoteConfigStore;

public class AzanAlarmScheduler {
	public static void scheduleAzan(Context context, String prayerKey, long timeInMillis) {
		// The data URI built from the key makes intents for different keys unequal under
		// Intent.filterEquals, so their PendingIntents stay separate.
		Intent intent = (new Intent(context, AzanAlarmReceiver.class))
				.setData(Uri.parse("com.my.ie.muslim.solat.azan" + "://" + prayerKey))
				.setAction("com.my.ie.muslim.solat.azan")
				.putExtra("key", prayerKey);

		// The same key always gives the same request code, so rescheduling reuses one
		// PendingIntent and FLAG_UPDATE_CURRENT refreshes its extras.
		int code = prayerKey.hashCode();
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		if (alarmManager != null) {
			try {
				// Cancelling first leaves only the new trigger time for this key.
				alarmManager.cancel(pendingIntent);
				// setAlarmClock is used only on API 21 and up when the remote flag is on, and its
				// show intent opens the splash screen with action "alarm". Without the flag, API
				// 23 and up use setExactAndAllowWhileIdle, API 19 and up use setExact, and older
				// devices use set.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
						&& RemoteConfigStore.companion.getInstance().getBoolean("azan_alarm_force_enabled")) {
					PendingIntent showPendingIntent = PendingIntent.getActivity(context, code,
							IntentFactory.buildSplashActionIntent(
									context, "alarm", ""), PendingIntent.FLAG_IMMUTABLE);
					alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMillis, showPendingIntent),
							pendingIntent);
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
					alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
				else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
					alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
				else
					alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);

			} catch (Exception e) {
				// A failure is only printed; no alarm is then set and the caller is not told.
				e.printStackTrace();
			}
		}
	}
}
