/*
 * Answers build questions from the running app's own package: the debuggable bit of its
 * ApplicationInfo drives isDebug and the flags that reuse it, and the PackageManager supplies
 * version and label. All of them go through BaseApplication.getInstance, so they need the
 * application to exist first.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.my.ie.common.base.BaseApplication;

import app.common.BuildFlags;

/**
 * Build facts of the running app, read from its package.
 */
public final class DebugFlags {

    private DebugFlags() {
    }

    /**
     * True for a debuggable build.
     */
    public static boolean isDebug() {
        // FLAG_DEBUGGABLE is one bit of flags; masking it and testing for non-zero ignores every
        // other bit.
        return (BaseApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Ads run in test mode in debuggable builds.
     */
    public static boolean isAdTestMode() {
        return isDebug();
    }

    /**
     * A test build plays an azan again even when it was already played.
     */
    public static boolean isTestVersion() {
        return isDebug();
    }

    /**
     * The language list is reordered (Indonesian before Malay) outside the global edition.
     */
    public static boolean isLanguageListReordered() {
        return !BuildFlags.instance.isEnabled();
    }

    /**
     * Romaji lines under the verses are shown only in debuggable builds.
     */
    public static boolean isRomajiEnabled() {
        return isDebug();
    }

    public static String getServiceClassName() {
        // A fixed string, not taken from AzhanService's Class, so moving or renaming that class
        // does not update it.
        return "com.my.ie.muslim.solat.praytime.AzhanService";
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // A failed package lookup gives 0 here instead of an exception.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static String getAppName() {
        Context context = BaseApplication.getInstance();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Returns null on NameNotFoundException; getVersionCode and getVersionName turn that into 0
     * and an empty name.
     */
    private static PackageInfo getPackageInfo() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
