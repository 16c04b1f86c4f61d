/*
 * Receiver that logs each broadcast and calls StartupHelper.start with the "BOOT" source. It never
 * checks the intent's action, so any broadcast delivered to it does the same.
 */
package com.my.ie.muslim.keep_alive.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.LogHelper;
import app.startup.StartupHelper;

public final class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.Companion.getInstance().debug("BootCompletedReceiver", "Received", null);
        StartupHelper.Companion.start(context, "BOOT");
    }
}
