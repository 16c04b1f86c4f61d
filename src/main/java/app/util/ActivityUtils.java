/*
 * Sets up a screen's window: setupWindow colours the status bar from R.color.theme, and
 * setupWindowInsets hands full-screen layout to SystemBarUtils.applyFullScreen. Both need an
 * activity whose window already exists.
 */
package app.util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.my.ie.core.ui.SystemBarUtils;
import com.my.ie.muslim.R;

/**
 * Window setups of the app's top-level screens.
 */
public class ActivityUtils {

    /**
     * The main screen: status bar in the theme colour.
     */
    public static void setupWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.theme));
    }

    /**
     * The splash: drawn edge to edge under the status bar.
     */
    public static void setupWindowInsets(Activity activity) {
        SystemBarUtils.applyFullScreen(activity);
    }
}
