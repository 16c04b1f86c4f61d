/*
 * Started-only service base that logs creation and destruction under the subclass's simple name;
 * onBind returns null, so a bind gets no binder.
 */
package com.my.ie.common.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.common.LogHelper;

public class BaseService extends Service {
    protected void log(String str) {
        LogHelper.Companion.getInstance().debug(getClass().getSimpleName(), str, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        log("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("onDestroy");
    }
}
