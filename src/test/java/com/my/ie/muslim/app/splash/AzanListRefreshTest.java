/*
 * Checks the splash's azan list refresh end to end against a local stub server. AppConfig.baseUrl
 * is pointed at the server, and SplashHelper.start() kicks off the work. The test then pumps the
 * main looper and runs FileDownloader's in-process service by hand until both the azan and the
 * subuh paths in AzanSoundPreferences are local file paths. Finally it checks the AzanSound rows
 * that ActiveAndroid stored, and that the downloaded adhan file is the same size as the stub's
 * copy.
 */
package com.my.ie.muslim.app.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.activeandroid.query.Select;
import com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService;
import com.my.ie.muslim.solat.praytime.AzanSound;
import com.my.ie.muslim.solat.praytime.AzanSoundPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.AppConfig;
import stubserver.StubServer;

/** The splash's azan list refresh against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AzanListRefreshTest {

    @Test
    public void storesTheListAndDownloadsTheAdhanFiles() throws Exception {
        StubServer server = StubServer.start(0);
        // Set before the helper starts, so that its requests go to this server rather than the
        // configured host.
        AppConfig.baseUrl = server.url();
        Application app = RuntimeEnvironment.getApplication();
        AzanSoundPreferences prefs = new AzanSoundPreferences(app);
        new SplashHelper(app).start();
        SharedMainProcessService downloads = null;
        // Volley's answer and FileDownloader's completion arrive on the main looper. Robolectric only records a
        // started service: run FileDownloader's in-process service as the system would.
        for (int i = 0; i < 200 && !(prefs.getAzanPath().startsWith("/") && prefs.getSubuhPath().startsWith("/")); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null
                    && SharedMainProcessService.class.getName().equals(service.getComponent().getClassName())) {
                // One service instance is created lazily and reused, so every later start intent
                // reaches the same downloader; the loop index serves as the start id.
                downloads = downloads != null ? downloads : Robolectric.buildService(SharedMainProcessService.class).create().get();
                downloads.onStartCommand(service, 0, i);
            }
            // Real sleep lets the network and download threads make progress between looper
            // drains.
            Thread.sleep(50);
        }
        server.stop();
        // Ordering by type, then name, fixes the indexes: 0 is type 0 Adhan, 1 is type 0 Makkah,
        // and 2 is type 1 Adhan.
        List<AzanSound> rows = new Select().from(AzanSound.class).orderBy("type, name").execute();
        assertEquals(3, rows.size()); // data/azan: 0/Adhan, 0/Makkah, 1/Adhan
        assertEquals("Makkah", rows.get(1).getName());
        // Makkah is never downloaded, so its stored path is still the remote URL.
        assertEquals(server.url() + "azan/0/Makkah.wav", rows.get(1).getPath());
        String adhan = prefs.getAzanPath();
        assertTrue(adhan, adhan.endsWith("/a_Adhan.wav"));
        // Compares the byte length with the stub's source file, using a path relative to the
        // test's working directory.
        assertEquals(new File("stubs/data/azan/0/Adhan.wav").length(), new File(adhan).length());
        assertEquals(adhan, rows.get(0).getPath());
        assertTrue(prefs.getSubuhPath().endsWith("/s_Adhan.wav"));
        assertEquals(prefs.getSubuhPath(), rows.get(2).getPath());
    }
}
