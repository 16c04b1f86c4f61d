/*
 * Static helpers that change an activity's status bar through its window and the system UI flags
 * on its decor view.
 */
package com.my.ie.core.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar setups shared by the activities.
 */
public class SystemBarUtils {

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void applyFullScreen(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // OR keeps the flags already set, so the two helpers can be called in either order without
        // undoing each other.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons, for light backgrounds (API 23+).
     */
    public static void applyLightStatusBar(Activity activity) {
        // Below API 23 this does nothing, and the status bar icons keep their default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
