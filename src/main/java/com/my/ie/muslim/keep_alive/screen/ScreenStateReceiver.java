/*
 * Logs screen-on and screen-off broadcasts: onReceive checks the action and routes it to one of
 * two private handlers that only write a log line. The Companion exposes a single shared receiver
 * and a lazily built filter for those two actions, so a caller registers getInstance() with
 * getIntentFilter(). Android delivers these two broadcasts only to receivers registered in code,
 * so both pieces are needed before any callback arrives.
 */
package com.my.ie.muslim.keep_alive.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.common.LogHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ScreenStateReceiver extends BroadcastReceiver {
    private static final ScreenStateReceiver instance = new ScreenStateReceiver();
    /**
     * The filter is not built until getIntentFilter first reads it, and later reads return the
     * same filter object.
     */
    private static final Lazy intentFilterLazy = LazyKt.lazy(IntentFilterFactory.INSTANCE);

    public static final Companion companion = new Companion(null);

    public ScreenStateReceiver() {
        LogHelper.debug$default(LogHelper.Companion.getInstance(), "ScreenStateReceiver", "init", null, 4, null);
    }

    private final void onScreenOn(Intent intent) {
        LogHelper.debug$default(LogHelper.Companion.getInstance(), "ScreenStateReceiver", "Screen TurnOn", null, 4, null);
    }

    private final void onScreenOff(Intent intent) {
        LogHelper.debug$default(LogHelper.Companion.getInstance(), "ScreenStateReceiver", "Screen TurnOff", null, 4, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged before the null check, so a null intent still shows up as action null.
        LogHelper.debug$default(LogHelper.Companion.getInstance(), "ScreenStateReceiver", "Received, action: " + (intent != null ? intent.getAction() : null), null, 4, null);
        if (intent == null) {
            return;
        }
        // areEqual tolerates a null action; any action other than the two listed returns without
        // effect.
        if (Intrinsics.areEqual(Intent.ACTION_SCREEN_ON, intent.getAction())) {
            this.onScreenOn(intent);
            return;
        }
        if (Intrinsics.areEqual(Intent.ACTION_SCREEN_OFF, intent.getAction())) {
            this.onScreenOff(intent);
            return;
        }
    }

    public static final class Companion {
        // Reflection metadata for the lazily delegated intentFilter property
        static final KProperty[] properties;

        static {
            // Property metadata for the delegated intentFilter; getIntentFilter reads it, but its
            // result comes only from the Lazy.
            KProperty[] delegatedProperties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "intentFilter", "getIntentFilter()Landroid/content/IntentFilter;");
            Reflection.property1(reference);
            delegatedProperties[0] = reference;
            properties = delegatedProperties;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ScreenStateReceiver getInstance() {
            return ScreenStateReceiver.instance;
        }

        public final IntentFilter getIntentFilter() {
            Lazy lazy = ScreenStateReceiver.intentFilterLazy;
            Companion owner = ScreenStateReceiver.companion;
            KProperty property = properties[0];
            return (IntentFilter)lazy.getValue();
        }
    }
}
