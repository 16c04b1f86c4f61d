/*
 * Sets a repeating wakeup alarm that sends a broadcast to DaemonAlarmReceiver about every two
 * minutes of elapsed real time.
 */
package com.my.ie.muslim.keep_alive.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

object AlarmScheduler {

    fun scheduleDaemonAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context, DaemonAlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            99,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Cancelling the matching PendingIntent (request code 99, same receiver) clears an earlier
        // call's alarm, so repeated calls leave one schedule.
        alarmManager.cancel(pendingIntent)

        // Schedule repeating alarm every 2 minutes
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + 2 * 60 * 1000L,
            2 * 60 * 1000L,
            pendingIntent
        )
    }
}
