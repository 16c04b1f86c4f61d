/*
 * Alarm broadcast receiver that calls StartupHelper.start with the "ALARM" source, skipping any
 * alarm within two minutes of the last one it handled.
 */
package com.my.ie.muslim.keep_alive.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.common.LogHelper;
import app.startup.StartupHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DaemonAlarmReceiver extends BroadcastReceiver {

    static {
        new Companion(null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // elapsedRealtime counts from boot, including deep sleep, and is unaffected by wall-clock
        // changes.
        long currentTime = SystemClock.elapsedRealtime();

        LogHelper.Companion.getInstance().debug("DaemonAlarmReceiver", "Received, currentTime: " + currentTime, null);
        // ignore alarms that arrive within two minutes of the last handled one
        if (currentTime - lastAlarmTime < 2 * 60 * 1000) {
            return;
        }

        lastAlarmTime = currentTime;
        StartupHelper.Companion.start(context, "ALARM");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static long lastAlarmTime = 0;


}
