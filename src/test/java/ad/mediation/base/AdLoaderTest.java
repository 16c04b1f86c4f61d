/*
 * Robolectric tests for the interstitial loader that AdsHelper builds from remote config, and for
 * the banner and native wrappers of each ad network. The tests change config values by reflecting
 * into RemoteConfigStore, saving each original value first, and restoreConfig puts them back and
 * turns test fill off after every test. Events from the loader and from the wrappers become
 * strings in one events list, and each test compares that list with the order it expects.
 * Callbacks posted to the main looper run only when the test idles it, so every load, show or
 * dismiss is followed by an idle.
 */
package ad.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import ads.api.AdLifecycle;
import ads.api.InterstitialAdLoader;

import app.remoteconfig.RemoteConfigStore;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.my.ie.muslim.ad.admob.AdmobBannerAd;
import com.my.ie.muslim.ad.facebook.FacebookBannerAd;
import com.my.ie.muslim.ad.facebook.FacebookNativeAd;
import com.my.ie.muslim.ad.facebook.FacebookNativeBannerAd;
import com.my.ie.muslim.ad.support.AdLifecycleListener;
import com.my.ie.muslim.ad.support.AdSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    /**
     * Both recorders write into this list, and JUnit gives each test a new instance, so every test
     * starts with it empty.
     */
    private final List<String> events = new ArrayList<>();

    private final AdEventListener recorder = new AdEventListener() {
        public void onAdImpression(int i, Placement p) { events.add("impression"); }
        public void onAdClosed(int i, Placement p) { events.add("closed"); }
        public void onAdClicked(int i, Placement p) { events.add("clicked"); }
        // A failure records the placement's source, so the list shows which network failed and in
        // what order.
        public void onAdFailed(int i, Placement p, String e) { events.add("failed:" + p.getSource()); }
        public void onAdLoaded(int i, Placement p) { events.add("loaded"); }
        public void onAdDisplayed(int i, Placement p) { events.add("displayed"); }
        public void onPlacementsFound(int t, String n, String l) { events.add("havePlacement"); }
        public void onPlacementDisabled(int t, String n, String l) { events.add("disabled"); }
        public void onNoPlacement(int t, String n, String l) { events.add("noPlacement"); }
        public void onPlacementEnabled(int t, String n, String l) { events.add("enabled"); }
        // Sent once, after the last source has failed, with that last placement.
        public void onAdLoadFailed(int i, Placement p, String e) { events.add("allFailed:" + p.getSource()); }
    };

    /** The events a network wrapper reports to the loader. */
    private final AdLifecycleListener wrapperRecorder = new AdLifecycleListener() {
        public void onAdLoaded(AdLifecycle ad) { events.add("loaded"); }
        public void onError(AdLifecycle ad, AdLoadError error) { events.add("error"); }
        public void onAdShown(AdLifecycle ad) { events.add("shown"); }
        public void onAdImpression(AdLifecycle ad) { events.add("impression"); }
        public void onAdClicked(AdLifecycle ad) { events.add("clicked"); }
        public void onAdClosed(AdLifecycle ad) { events.add("closed"); }
    };

    /**
     * Holds each key's value from before the test; only the first change of a key is saved, so
     * setting the same key twice still restores the true original.
     */
    private final Map<String, String> saved = new HashMap<>();

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared on a
     * superclass is not found here.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The values the app's RemoteConfigStore reads (the stand-in's defaults map). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> config() throws Exception {
        Object manager = field(RemoteConfigStore.companion.getInstance(), "manager");
        // The defaults map is changed in place, so a loader created afterwards reads the new
        // values without any fetch.
        return (Map<String, String>) field(field(manager, "remoteConfig"), "mDefaults");
    }

    private void setConfig(String key, String value) throws Exception {
        if (!saved.containsKey(key)) {
            saved.put(key, config().get(key));
        }
        config().put(key, value);
    }

    /** The listener a wrapper set on its SDK ad, as the SDK holds it. */
    private static Object sdkListener(Object sdkAd) throws Exception {
        // Starts at the runtime class of the SDK ad and returns the first adListener field found
        // on the way up.
        for (Class<?> type = sdkAd.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("adListener");
                field.setAccessible(true);
                return field.get(sdkAd);
            } catch (NoSuchFieldException e) {
                // declared on a superclass
            }
        }
    }

    @After
    public void restoreConfig() throws Exception {
        config().putAll(saved);
        // Test fill goes back off, so the next test starts with loads that get no fill.
        AudienceNetworkAds.setTestFill(false);
        MobileAds.setTestFill(false);
    }

    private InterstitialAdLoader create() {
        Context context = RuntimeEnvironment.getApplication();
        // "ad_main" is the prefix of the config keys set below, such as ad_main_8_pid and
        // ad_main_enabled.
        return AdsHelper.INSTANCE.createInterstitial(context, "ad_main", recorder);
    }

    @Test
    public void placementsKeepConfigOrderAndTypeMaskSwitchesThem() throws Exception {
        // Despite the leading space and lower case, "ab:2" yields source AB with id 2 as the
        // current placement, the first in config order; XX and "bad" never become current.
        setConfig("ad_main_8_pid", " ab:2;XX:9;FB:1;bad");
        // An empty enabled value leaves the loader on, which is why the first event is "enabled".
        setConfig("ad_main_enabled", "");
        InterstitialAdLoader ad = create();
        assertNotNull(ad);
        assertEquals("AB", ad.getCurrentPlacement().getSource());
        assertEquals("2", ad.getCurrentPlacement().getPlacementId());

        // Mask 4 has no 8 bit, which is the type in ad_main_8_pid, so create returns null.
        setConfig("ad_main_enabled", "4");
        assertNull(create());
        // 12 is 8 plus 4, so the type is on again; but XX:1 gives no usable placement, so create
        // still returns null.
        setConfig("ad_main_enabled", "12");
        setConfig("ad_main_8_pid", "XX:1");
        assertNull(create());
        // Traced: the first create gives enabled and havePlacement, mask 4 gives disabled, and
        // mask 12 with only XX gives enabled and noPlacement.
        assertEquals(List.of("enabled", "havePlacement", "disabled", "enabled", "noPlacement"), events);
    }

    @Test
    public void noFillFallsThroughEverySourceAndFailsOnce() {
        // Default config without test fill, so no source fills.
        InterstitialAdLoader ad = create();
        events.clear();
        ad.loadAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        // FB is tried first, then AB; only after the last source fails does the single allFailed
        // event arrive, naming AB.
        assertEquals(List.of("failed:FB", "failed:AB", "allFailed:AB"), events);
        // Nothing loaded, so the loader reports that it is not ready.
        assertFalse(ad.checkReady(false));
    }

    @Test
    public void shownInterstitialReportsEachEventUnderItsOwnName() throws Exception {
        // FB comes first in the default order, so with fill it is the ad that loads.
        AudienceNetworkAds.setTestFill(true);
        InterstitialAdLoader ad = create();
        events.clear();
        ad.loadAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The current wrapper keeps its SDK interstitial in the field "ad"; the click is raised by
        // calling that SDK ad's own listener directly.
        Object sdkAd = field(ad.getCurrentAd(), "ad");
        ((AdListener) sdkListener(sdkAd)).onAdClicked((Ad) sdkAd);
        // Dismissing produces the "closed" event once the looper is idled.
        AudienceNetworkAds.dismissShownInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        // The impression that follows the display reaches the listener as onAdImpression.
        assertEquals(List.of("loaded", "displayed", "impression", "clicked", "closed"), events);
    }

    @Test
    public void bannerAndNativeAdsReportEachSdkEventUnderItsOwnName() throws Exception {
        AudienceNetworkAds.setTestFill(true);
        MobileAds.setTestFill(true);
        // The wrappers are built from an Activity, so one is created and set up through
        // Robolectric.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLifecycle[] ads = {
                new FacebookBannerAd(activity, "1", AdSize.BANNER_HEIGHT_50, wrapperRecorder),
                new FacebookNativeAd(activity, "1", new AdSpec(0), wrapperRecorder),
                new FacebookNativeBannerAd(activity, "1", new AdSpec(0), wrapperRecorder),
                new AdmobBannerAd(activity, "2", new com.google.android.gms.ads.AdSize(320, 50), wrapperRecorder)};
        for (AdLifecycle ad : ads) {
            // Cleared for each wrapper so every wrapper is checked on its own.
            events.clear();
            ad.loadAd();
            shadowOf(Looper.getMainLooper()).idle();
            // Native wrappers keep their SDK ad in nativeAd and banner wrappers in bannerAd.
            Object sdkAd = field(ad, ad instanceof FacebookNativeAd || ad instanceof FacebookNativeBannerAd ? "nativeAd" : "bannerAd");
            Object listener = sdkListener(sdkAd);
            // The listener's type tells which SDK it is: an Audience Network AdListener gets the
            // ad in onAdClicked and onLoggingImpression, while the Google AdListener takes no
            // arguments.
            if (listener instanceof AdListener) {
                ((AdListener) listener).onAdClicked((Ad) sdkAd);
                ((AdListener) listener).onLoggingImpression((Ad) sdkAd);
            } else {
                ((com.google.android.gms.ads.AdListener) listener).onAdClicked();
                ((com.google.android.gms.ads.AdListener) listener).onAdImpression();
            }
            String name = ad.getClass().getSimpleName();
            // Click comes before impression because the test calls them in that order; an equal
            // list shows that each SDK callback maps to its own wrapper event.
            assertEquals(name, List.of("loaded", "clicked", "impression"), events);
            // After a filled load and both callbacks, every wrapper must still count as loaded and
            // not invalid.
            assertTrue(name, ad.isAdLoaded());
            assertFalse(name, ad.isAdInvalid());
        }
    }
}
