/*
 * Companion.start works on the application context throughout, so the service and receiver it
 * starts are tied to the process rather than to the caller's screen. The single Companion instance
 * holds the only state, a flag that registers the screen receiver once per process however often
 * start runs.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.common.LogHelper;

import com.my.ie.muslim.keep_alive.account.AccountHelper;
import com.my.ie.muslim.keep_alive.alarm.AlarmScheduler;
import com.my.ie.muslim.keep_alive.screen.ScreenStateReceiver;
import com.my.ie.muslim.solat.praytime.AzanPlayer;
import com.my.ie.muslim.solat.praytime.AzhanService;

/**
 * One start for every source (launch, boot, keep-alive alarm, account sync): starts the azan
 * service, schedules the azan alarms again and starts the keep-alive parts.
 */
public final class StartupHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private boolean screenReceiverRegistered;

        private Companion() {
        }

        public final void start(Context context, String source) {
            LogHelper.Companion.getInstance().debug("StartupHelper", "start: " + source, null);
            Context app = context.getApplicationContext();
            try {
                app.startService(new Intent(app, AzhanService.companion.getServiceClass()));
            } catch (Exception e) {
                // Android 8 and later refuse a background start; the alarms below still run.
                e.printStackTrace();
            }
            AzanPlayer.getInstance(app).onBoot(app);
            AccountHelper.Companion.addAccount(app);
            AlarmScheduler.INSTANCE.scheduleDaemonAlarm(app);
            // The flag lives in the single Companion, so repeated starts in one process register
            // the receiver only once; it is set before registering and is never cleared.
            if (!screenReceiverRegistered) {
                screenReceiverRegistered = true;
                // The three-argument registerReceiver and RECEIVER_NOT_EXPORTED exist only from
                // API 33, so older devices take the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    app.registerReceiver(ScreenStateReceiver.companion.getInstance(),
                            ScreenStateReceiver.companion.getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    app.registerReceiver(ScreenStateReceiver.companion.getInstance(),
                            ScreenStateReceiver.companion.getIntentFilter());
                }
            }
        }
    }
}
