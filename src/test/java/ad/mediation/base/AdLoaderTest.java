package ad.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import ads.api.InterstitialAd2;

import app.remoteconfig.RemoteConfigStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final List<String> events = new ArrayList<>();

    private final AdEventListener recorder = new AdEventListener() {
        public void onAdDismissed(int i, Placement p) { events.add("dismissed"); }
        public void onAdClosed(int i, Placement p) { events.add("closed"); }
        public void onAdClicked(int i, Placement p) { events.add("clicked"); }
        public void onAdFailed(int i, Placement p, String e) { events.add("failed:" + p.getSource()); }
        public void onAdLoaded(int i, Placement p) { events.add("loaded"); }
        public void onAdDisplayed(int i, Placement p) { events.add("displayed"); }
        public void onAdLoadEvent(int t, String n, String l) { events.add("havePlacement"); }
        public void onAdDisplayEvent(int t, String n, String l) { events.add("disabled"); }
        public void onAdClickEvent(int t, String n, String l) { events.add("noPlacement"); }
        public void onAdCloseEvent(int t, String n, String l) { events.add("enabled"); }
        public void onAdLoadFailed(int i, Placement p, String e) { events.add("allFailed:" + p.getSource()); }
    };

    private final Map<String, String> saved = new HashMap<>();

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The values the app's RemoteConfigStore reads (the stand-in's defaults map). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> config() throws Exception {
        Object manager = field(RemoteConfigStore.companion.getInstance(), "manager");
        return (Map<String, String>) field(field(manager, "remoteConfig"), "mDefaults");
    }

    private void setConfig(String key, String value) throws Exception {
        if (!saved.containsKey(key)) {
            saved.put(key, config().get(key));
        }
        config().put(key, value);
    }

    @After
    public void restoreConfig() throws Exception {
        config().putAll(saved);
    }

    private InterstitialAd2 create() {
        Context context = RuntimeEnvironment.getApplication();
        return AdsHelper.INSTANCE.createInterstitial(context, "ad_main", recorder);
    }

    @Test
    public void placementsKeepConfigOrderAndTypeMaskSwitchesThem() throws Exception {
        setConfig("ad_main_8_pid", " ab:2;XX:9;FB:1;bad");
        setConfig("ad_main_enabled", "");
        InterstitialAd2 ad = create();
        assertNotNull(ad);
        assertEquals("AB", ad.getCurrentPlacement().getSource());
        assertEquals("2", ad.getCurrentPlacement().getPlacementId());

        setConfig("ad_main_enabled", "4");
        assertNull(create());
        setConfig("ad_main_enabled", "12");
        setConfig("ad_main_8_pid", "XX:1");
        assertNull(create());
        assertEquals(List.of("enabled", "havePlacement", "disabled", "enabled", "noPlacement"), events);
    }

    @Test
    public void noFillFallsThroughEverySourceAndFailsOnce() {
        InterstitialAd2 ad = create();
        events.clear();
        ad.loadAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed:FB", "failed:AB", "allFailed:AB"), events);
        assertFalse(ad.checkReady(false));
    }
}
