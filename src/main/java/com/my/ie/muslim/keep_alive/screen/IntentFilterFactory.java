/*
 * Supplies, each time invoke runs, a new IntentFilter matching the screen-on and screen-off
 * broadcasts, and logs the creation. ScreenStateReceiver hands the single INSTANCE to kotlin lazy,
 * so along that path the filter is built only once.
 */
package com.my.ie.muslim.keep_alive.screen;

import android.content.Intent;
import android.content.IntentFilter;

import app.common.LogHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntentFilterFactory extends Lambda<IntentFilter> implements Function0<IntentFilter> {
    public static final IntentFilterFactory INSTANCE;

    @Override
    public final IntentFilter invoke() {
        LogHelper.debug$default(LogHelper.Companion.getInstance(), "ScreenStateReceiver", "create filter", null, 4, null);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        return filter;
    }

    static {
        IntentFilterFactory factory = new IntentFilterFactory();
        INSTANCE = factory;
    }

    IntentFilterFactory() {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
    }
}
