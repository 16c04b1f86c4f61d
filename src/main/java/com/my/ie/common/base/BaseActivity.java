/*
 * Common activity base that logs every lifecycle callback under the subclass's simple name,
 * creates the preferences store in onCreate, and builds the event logger lazily on first request.
 */
package com.my.ie.common.base;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.EventLogger;
import app.prefs.PrayPrefs;
import app.common.LogHelper;

public abstract class BaseActivity extends AppCompatActivity {
    private EventLogger eventLogger = null;
    protected PrayPrefs mGeneralStorage;
    protected String tag = getClass().getSimpleName();

    /**
     * Null messages are dropped instead of logged.
     */
    protected void log(String str) {
        if (str != null) {
            LogHelper.Companion.getInstance().debug(this.tag, str, null);
        }
    }

    /**
     * Created on the first call and reused after that; the lock on the activity keeps two threads
     * from each creating one.
     */
    protected final EventLogger getEventLogger() {
        if (this.eventLogger == null) {
            synchronized (this) {
                if (this.eventLogger == null) {
                    this.eventLogger = EventLogger.factory.create(this);
                }
            }
        }
        return this.eventLogger;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        log("onCreate");
        // Subclasses can use the preferences only after super.onCreate has returned.
        this.mGeneralStorage = new PrayPrefs(this);
        SystemClock.elapsedRealtime();
    }

    @Override
    protected void onDestroy() {
        // Teardown callbacks log before calling super, so each entry comes before the framework's
        // own work.
        log("onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        log("onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        log("onResume");
        super.onResume();
    }

    @Override
    protected void onStart() {
        log("onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        log("onStop");
        super.onStop();
    }
}
