/*
 * Plays the device and the system for the whole app, against a stub server and a faked location.
 * One polling loop advances the main looper and follows each activity that the current one starts.
 * It creates and starts the services the app queues and grants every new permission request. The
 * loop ends once the Adhan path is absolute and the repository has a current prayer time. A daemon
 * thread appends each state change of the "PrayTime" work to a shared buffer. The end of the run
 * waits on that buffer, prints it and draws the final screen to a PNG.
 */
package com.my.ie.muslim;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.common.AppConfig;
import com.my.ie.muslim.solat.praytime.AzanSoundPreferences;
import com.my.ie.muslim.solat.praytime.PrayTimeRepository;
import com.my.ie.muslim.widget.quran.entity.QuranItem;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README: mvn -Pstart test): the host's part only. Robolectric loads the app from its
 * manifest and creates its Application; this starts the stub server, the launcher activity, runs the main
 * looper past the splash, follows the activity it starts, creates the services the app starts, answers its
 * permission request, prints what is on screen, the Adhan file and the refresh work's states, and writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Services created so far, keyed by class name, so a service started again only gets another
     * onStartCommand instead of a second instance.
     */
    private final Map<String, Service> services = new HashMap<>();
    /**
     * A StringBuffer because the watcher thread appends while the test thread reads it; the label
     * comes first, so the printout is one line of states.
     */
    private final StringBuffer refreshStates = new StringBuffer("PrayTimeRefreshWorker:");

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server answers on the port of the app's own policy_url, so the page the app asks for is served here.
        StubServer server = StubServer.start(Uri.parse(app.getString(R.string.policy_url)).getPort());
        // Both the app's base URL and the Quran audio mirror point at the stub, so the app's
        // requests are answered locally.
        AppConfig.baseUrl = server.url();
        QuranItem.audioMirror = server.url();
        // The device's part: a time zone and a network fix (Kuala Lumpur); the user allows the permissions the app asks.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        Location kualaLumpur = new Location(LocationManager.NETWORK_PROVIDER);
        kualaLumpur.setLatitude(3.1390);
        kualaLumpur.setLongitude(101.6869);
        kualaLumpur.setTime(System.currentTimeMillis());
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, kualaLumpur);
        // On a device the app runs in its own default process, where the manifest's startup provider runs at
        // process start (it initializes WorkManager).
        app.getApplicationInfo().processName = app.getPackageName();
        // This must come before watchRefreshWork, because the watcher asks WorkManager for its
        // instance, which the provider initializes.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        watchRefreshWork(app);
        // The launcher activity's class is read from the manifest's launch intent and loaded by
        // name, so whichever activity the manifest declares is the one built.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        AzanSoundPreferences sounds = new AzanSoundPreferences(app);
        ShadowActivity.PermissionsRequest answered = null;
        // The replies come on the network's threads, so the loop also waits for them in real time.
        for (int i = 0; i < 10 || (i < 100 && (!sounds.getAzanPath().startsWith("/")
                || PrayTimeRepository.queries.getCurrentPrayTime() == null)); i++) {
            // The loop always runs at least 10 rounds, and at most 100 while the Adhan path or the
            // current prayer is still missing. Each round advances the looper clock by one second,
            // so delayed posts such as the splash's fire after a few rounds. If nothing arrives,
            // rounds 10 to 99 sleep 100 ms each, about nine seconds of real time.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(i < 10 ? 0 : 100);
            runStartedServices(app);
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // getLastRequestedPermission keeps returning the latest request, so the reference
            // check answers each request object only once.
            if (asked != null && asked != answered) {
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]); // each PERMISSION_GRANTED
                answered = asked;
            }
            // When the current activity starts another, for example when the splash opens the main
            // screen, that activity is built and set up. From then on it is the one watched for
            // permissions and drawn at the end.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        // One more second of looper time lets work posted during the last round run before the
        // screen is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("Activity on screen: " + activity.getClass().getName());
        printTexts(root);
        // Measuring and laying out at exactly 1080 × 1920 matches the bitmap's size, so the whole
        // view tree fits into the drawn image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates target if it is not there
        // yet.
        File png = new File("target/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        System.out.println("Adhan file: " + sounds.getAzanPath());
        // Waits up to 50 × 100 ms for the watcher to record a state after RUNNING, meaning a run
        // has ended, before printing the states.
        for (int i = 0; i < 50 && !refreshStates.toString().contains("RUNNING ->"); i++) {
            ShadowLooper.idleMainLooper(); // the worker starts on the main thread
            Thread.sleep(100);
        }
        System.out.println(refreshStates);
        server.stop();
    }

    /** The system's part for services: each service that the app started is created once and started, until none is left. */
    private void runStartedServices(Application app) throws Exception {
        // getNextStartedService removes each intent from the queue, so the loop ends only when the
        // queue is empty. Services queued by an onStartCommand call during the loop are handled
        // too.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Intents without a component are taken off the queue and skipped.
            if (intent.getComponent() != null) {
                String name = intent.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get());
                }
                // The start id passed is the number of distinct services created so far; the flags
                // are always 0.
                services.get(name).onStartCommand(intent, 0, services.size());
            }
        }
    }

    /** Notes WorkManager's states of the pray-time refresh as they change; a run shows as RUNNING. */
    private void watchRefreshWork(Application app) {
        Thread watcher = new Thread(() -> {
            WorkInfo.State last = null;
            try {
                while (true) {
                    // get() blocks only the watcher thread. An empty list keeps the last state, so
                    // nothing is appended until work with the tag exists, and only the first such
                    // work is followed.
                    List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosByTag("PrayTime").get();
                    WorkInfo.State state = works.isEmpty() ? last : works.get(0).getState();
                    if (state != last) {
                        // The first state follows a space and later ones an arrow, e.g.
                        // "PrayTimeRefreshWorker: ENQUEUED -> RUNNING -> SUCCEEDED".
                        refreshStates.append(last == null ? " " : " -> ").append(state);
                        last = state;
                    }
                    Thread.sleep(5);
                }
            } catch (Exception e) {
                // the run ends
            }
        });
        // Daemon, so the endless polling loop does not keep the JVM alive after the run.
        watcher.setDaemon(true);
        watcher.start();
    }

    /**
     * Prints the non-empty text of every visible TextView, depth first; a view that is not VISIBLE
     * stops the recursion, so its whole subtree is skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
