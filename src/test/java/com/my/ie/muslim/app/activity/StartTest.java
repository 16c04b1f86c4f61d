/*
 * Builds SplashActivity, idles past its delay and reads the intent it starts, then builds that
 * activity to check the routing and MainActivity's tab switching. Each test gets a fresh stub
 * server as the app's base URL. setUp creates the startup provider so its initializers run as they
 * would at process start.
 */
package com.my.ie.muslim.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.my.ie.muslim.app.R;
import com.my.ie.muslim.app.me.MeFragment;
import com.my.ie.muslim.app.praylist.PrayTimeTabFragment;
import com.my.ie.muslim.app.tabs.QiblatTabFragment;
import com.my.ie.muslim.app.tabs.QuranTabFragment;
import com.my.ie.muslim.solat.praytime.PraySoundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.common.AppConfig;
import stubserver.StubServer;

/** Launcher -> splash -> MainActivity with its four tabs; the splash routing. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Root fragment class of each bottom tab, indexed 0 to 3, used to tell which placeholder
     * fragment must be visible.
     */
    private static final Class<?>[] ROOTS = {PrayTimeTabFragment.class, QuranTabFragment.class,
            QiblatTabFragment.class, MeFragment.class};
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppConfig.baseUrl = server.url();
        app.getApplicationInfo().processName = app.getPackageName(); // the app's default process, as on a device
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the splash past its delay and returns the intent it starts. */
    private static Intent splash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Advances the looper clock by ten seconds so the delayed routing runs; the splash must
        // then be finishing and have started one activity.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The tab fragment of home_place_holder that is shown; the others are hidden. */
    private static void assertShown(MainActivity main, int tab) {
        // Pending fragment transactions and posts run first, so the check sees the state after the
        // click.
        ShadowLooper.idleMainLooper();
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.home_place_holder) {
                // A placeholder fragment must be hidden exactly when it is not the expected root;
                // its class name is the failure message.
                assertEquals(f.getClass().getSimpleName(), ROOTS[tab] == f.getClass(), !f.isHidden());
                shown += f.isVisible() ? 1 : 0;
            }
        }
        // Exactly one placeholder fragment is visible, so this also fails when the expected tab
        // was never added.
        assertEquals(1, shown);
    }

    @Test
    public void launcherOpensMainWithFourTabs() {
        Intent next = splash(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertShown(main, 0);
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        assertEquals(4, tabs.getChildCount());
        // Tabs are clicked in a mixed order with repeats, going back to tab 0 often, so both
        // adding a tab's fragment and showing an existing one again are checked.
        for (int tab : new int[] {1, 0, 2, 0, 3, 1, 0}) {
            tabs.getChildAt(tab).performClick();
            assertShown(main, tab);
        }
        // A "tab" extra of 3 opens MainActivity directly on the Me tab, without the splash.
        MainActivity me = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", 3)).setup().get();
        assertShown(me, 3);
    }

    @Test
    public void splashRoutesAzanPopupAndFragmentExtras() {
        // A "from" of "to.azan.view.popup" routes to PraySoundActivity in a new task and passes
        // the prayer key through.
        Intent popup = splash(new Intent(app, SplashActivity.class)
                .putExtra("from", "to.azan.view.popup").putExtra("key", "isya"));
        assertEquals(PraySoundActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("isya", popup.getStringExtra("key"));
        assertTrue((popup.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Any other origin routes to MainActivity, copying "from" and "fragment" and also putting
        // "fragment" inside an "arguments" bundle.
        Intent main = splash(new Intent(app, SplashActivity.class)
                .putExtra("from", "push").putExtra("fragment", "x.Screen"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("push", main.getStringExtra("from"));
        assertEquals("x.Screen", main.getStringExtra("fragment"));
        assertEquals("x.Screen", main.getBundleExtra("arguments").getString("fragment"));
    }

    @Test
    public void splashPausedAndResumedRoutesOnce() {
        // Pausing and resuming before the delay must not route twice. The first call finds one
        // started activity and takes it off the queue, so the second finds none.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
