package app.intent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class IntentFactory {

    public static Intent azanNotificationIntent(Context context) {
        Intent activity = new Intent();
        // The activity is named by a string, so moving or renaming that class is not caught at
        // compile time and this name must match the declared activity.
        activity.setComponent(new ComponentName(
                context.getPackageName(),
                "com.my.ie.muslim.solat.praytime.AzanNotificationActivity"));
        return activity;
    }

    /**
     * Build intent for SplashActivity with standard extras.
     *
     * @param context       Android context
     * @param from          "from" extra
     * @param fragmentClass optional fragment to display after splash (null = no "fragment" extra)
     * @param theme         theme value passed via extra
     * @return configured Intent
     */
    public static Intent buildSplashIntent(Context context, String from,
                                           Class<?> fragmentClass, int theme) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
                context.getPackageName(),
                "com.my.ie.muslim.app.activity.SplashActivity"));
        intent.putExtra("from", from);
        intent.putExtra("theme", theme);
        // The "fragment" extra holds the fully qualified class name and is absent when
        // fragmentClass is null, so the receiver must treat a missing extra as "no fragment".
        if (fragmentClass != null) {
            intent.putExtra("fragment", fragmentClass.getName());
        }
        return intent;
    }

    /**
     * Build intent for SplashActivity with a custom "action" extra.
     */
    public static Intent buildSplashActionIntent(Context context, String from, String action) {
        Intent intent = new Intent();
        // This intent targets the same activity as buildSplashIntent but carries "action" instead
        // of "theme" and never sets "fragment".
        intent.setComponent(new ComponentName(
                context.getPackageName(),
                "com.my.ie.muslim.app.activity.SplashActivity"));
        intent.putExtra("from", from);
        intent.putExtra("action", action);
        return intent;
    }

    /**
     * Start SplashActivity with theme 0 and no fragment.
     */
    public static void startSplashActivity(Context context, String from) {
        context.startActivity(buildSplashIntent(context, from, null, 0));
    }
}
