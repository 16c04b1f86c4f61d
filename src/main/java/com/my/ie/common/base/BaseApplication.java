/*
 * Sets up the whole process once. On creation it stores itself as a static singleton and switches
 * off debug logging in the networking and download libraries. It then initializes Firebase, remote
 * config, the ActiveAndroid database, event logging, the file downloader and the image loader, and
 * finally creates the Volley queue that addRequest feeds. Subclasses must call super.onCreate for
 * any of this to happen.
 */
package com.my.ie.common.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;

import com.activeandroid.ActiveAndroid;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import app.analytics.EventLogger;
import app.remoteconfig.RemoteConfigStore;
import app.common.AppConfig;
import app.common.LogHelper;

import java.net.Proxy;

public abstract class BaseApplication extends MultiDexApplication {
    private static BaseApplication instance;
    private RequestQueue requestQueue;
    protected String tag = getClass().getSimpleName();

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    private void initDownloader() {
        Context applicationContext = getApplicationContext();
        DownloadMgrInitialParams.InitCustomMaker initParams = new DownloadMgrInitialParams.InitCustomMaker();
        FileDownloadUrlConnection.Configuration connectionConfig = new FileDownloadUrlConnection.Configuration();
        // Downloads use 15-second connect and read timeouts and bypass any system proxy.
        connectionConfig.connectTimeout(15000);
        connectionConfig.readTimeout(15000);
        connectionConfig.proxy(Proxy.NO_PROXY);
        initParams.connectionCreator(new FileDownloadUrlConnection.Creator(connectionConfig));
        FileDownloader.init(applicationContext, initParams);
    }

    private void initImageLoader() {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        // Only one decoded size of each image is kept in the memory cache.
        builder.denyCacheImageMultipleSizesInMemory();
        ImageLoader.getInstance().init(builder.build());
    }

    public <T> void addRequest(Request<T> request) {
        addRequest(request, null);
    }

    /**
     * A null or empty tag falls back to the class name, so all untagged requests share one tag.
     */
    public <T> void addRequest(Request<T> request, String requestTag) {
        request.setTag(TextUtils.isEmpty(requestTag) ? this.tag : requestTag);
        this.requestQueue.add(request);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code run by the initializers below can already reach the application
        // through getInstance.
        instance = this;
        // Debug is forced off and then copied into the Volley and downloader log switches, so both
        // stay quiet.
        AppConfig.debugEnabled = false;
        VolleyLog.DEBUG = AppConfig.debugEnabled;
        FileDownloadLog.NEED_LOG = AppConfig.debugEnabled;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (AppConfig.debugEnabled) {
                Bundle bundle = applicationInfo.metaData;
                for (String key : bundle.keySet()) {
                    LogHelper.Companion.getInstance().debug(this.tag, key + ":" + bundle.get(key), null);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Firebase is set up before the remote config fetch below is started.
        FirebaseApp.initializeApp(this);
        RemoteConfigStore.companion.getInstance().fetchOnce(false, null);
        ActiveAndroid.initialize(this);
        EventLogger.factory.init(this, AppConfig.debugEnabled);
        initDownloader();
        initImageLoader();
        // The queue is created last, so addRequest has a queue only once onCreate has finished.
        this.requestQueue = Volley.newRequestQueue(getApplicationContext());
    }
}
