package com.my.ie.common.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import c.e.a.q;

import com.activeandroid.ActiveAndroid;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;

import app.analytics.EventLogger;
import app.remoteconfig.RemoteConfigStore;
import app.common.AppConfig;
import app.common.LogHelper;

import java.net.Proxy;

public abstract class BaseApplication extends a.a.a.b_2 {
    private static BaseApplication instance;
    private RequestQueue requestQueue;
    protected String tag = getClass().getSimpleName();

    public static BaseApplication getInstance() {
        return instance;
    }

    private void initDownloader() {
        Context applicationContext = getApplicationContext();
        com.liulishuo.filedownloader.services.d_2.a_2 initParams = new com.liulishuo.filedownloader.services.d_2.a_2();
        c.e.a.c0.b_2.a_2 connectionConfig = new c.e.a.c0.b_2.a_2();
        connectionConfig.a(15000);
        connectionConfig.b(15000);
        connectionConfig.a(Proxy.NO_PROXY);
        initParams.a(new c.e.a.c0.b_2.b_3(connectionConfig));
        q.a(applicationContext, initParams);
    }

    private void initImageLoader() {
        c.g.a.b.e_2.b_2 builder = new c.g.a.b.e_2.b_2(this);
        builder.b();
        c.g.a.b.d_2.b().a(builder.a());
    }

    public <T> void addRequest(Request<T> request) {
        addRequest(request, null);
    }

    public <T> void addRequest(Request<T> request, String str) {
        request.b(TextUtils.isEmpty(str) ? this.tag : str);
        this.requestQueue.add(request);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.debugEnabled = false;
        VolleyLog.DEBUG = AppConfig.debugEnabled;
        d.a.a.a.d_2.a = AppConfig.debugEnabled;
        androidx.appcompat.app.e_2.a(true);
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 128);
            if (AppConfig.debugEnabled) {
                Bundle bundle = applicationInfo.metaData;
                for (String str : bundle.keySet()) {
                    LogHelper.Companion.getLazyInstance().debug(this.tag, str + ":" + bundle.get(str), null);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        c.d.d.c_2.a(this);
        RemoteConfigStore.Companion.getLazyInstance().fetchOnce(false, null);
        ActiveAndroid.initialize(this);
        EventLogger.factory.init(this, AppConfig.debugEnabled);
        initDownloader();
        initImageLoader();
        this.requestQueue = Volley.newRequestQueue(getApplicationContext());
    }
}
