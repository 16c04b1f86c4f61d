package com.my.ie.muslim.keep_alive.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.kit.app.base.log.Logger;
import core.kit.app.service.daemon.DaemonManager;

public final class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.Companion.getLazyInstance().debug("BootCompletedReceiver", "Received", null);
        // Starts the daemon with source "BOOT" on every broadcast, with no throttle.
        DaemonManager.instance.start(context, "BOOT");
    }
}
