/*
 * Simulates a device boot. It stores a maghrib time one hour ahead, sends ACTION_BOOT_COMPLETED to
 * the app's own package, and then checks three results: AzhanService was started, the maghrib
 * alarm is set for the stored minute, and exactly one WorkManager item tagged "Azan" is enqueued.
 * The storing and the alarm lookup reuse AzanTest's static helpers.
 */
package com.my.ie.muslim.keep_alive.boot;

import static com.my.ie.muslim.solat.praytime.AzanTest.alarms;
import static com.my.ie.muslim.solat.praytime.AzanTest.hhmm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.WorkManager;

import com.my.ie.muslim.solat.praytime.AzanTest;
import com.my.ie.muslim.solat.praytime.AzhanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** After a reboot the azan service starts and the alarms are set again. */
@RunWith(RobolectricTestRunner.class)
public class BootTest {

    @Test
    public void bootStartsServiceAndReschedules() throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        ctx.getApplicationInfo().processName = ctx.getPackageName(); // the app's default process, as on a device
        // Runs the androidx.startup initializers, which is how WorkManager becomes available for
        // the check at the end.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        // The time is formatted to whole minutes, so the alarm check below compares minutes, not
        // milliseconds.
        String maghrib = hhmm(System.currentTimeMillis() + 60 * 60_000L);
        AzanTest.store("maghrib", maghrib);

        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(ctx.getPackageName()));
        // Draining the main looper delivers the broadcast to the receiver and runs whatever it
        // posts.
        ShadowLooper.idleMainLooper();

        assertTrue(shadowOf(ctx).getAllStartedServices().stream().anyMatch(started -> started.getComponent() != null
                && AzhanService.class.getName().equals(started.getComponent().getClassName())));
        assertEquals(maghrib, hhmm(alarms(ctx).get("maghrib").triggerAtTime));
        assertEquals(1, WorkManager.getInstance(ctx).getWorkInfosByTag("Azan").get().size());
    }
}
