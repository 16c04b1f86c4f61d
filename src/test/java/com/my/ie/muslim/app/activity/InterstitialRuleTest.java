/*
 * Checks MainActivity's private interstitial rule, called through reflection. An ad may show when
 * the tab-switch counter reaches its threshold, or when enough time has passed since the last
 * interstitial.
 */
package com.my.ie.muslim.app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.prefs.PrayPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class InterstitialRuleTest {

    private static boolean canShow(MainActivity activity) throws Exception {
        // The rule is private, so it is looked up and made accessible; if it is renamed, the test
        // fails with NoSuchMethodException.
        Method rule = MainActivity.class.getDeclaredMethod("canShowInterstitialAd");
        rule.setAccessible(true);
        return (Boolean) rule.invoke(activity);
    }

    @Test
    public void interstitialNeedsTheGapPassedOrEnoughTabSwitches() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrayPrefs prefs = new PrayPrefs(activity);
        prefs.setInAppLastDisplayedInterstitialLocation("Home");

        // Defaults: a 3 minute gap and 3 tab switches.
        prefs.setInAppLastDisplayedInterstitial(System.currentTimeMillis() - 60_000L);
        // Last shown one minute ago with two switches: neither the three-minute gap nor three
        // switches is reached, so the rule refuses.
        MainActivity.getTabSwitchCounter(activity).set(2);
        assertFalse(canShow(activity));

        // Three switches alone are enough while the gap is still short.
        MainActivity.getTabSwitchCounter(activity).set(3);
        assertTrue(canShow(activity));

        MainActivity.getTabSwitchCounter(activity).set(0);
        // With the counter back at zero, a last display four minutes ago is past the three-minute
        // gap, so time alone allows the ad.
        prefs.setInAppLastDisplayedInterstitial(System.currentTimeMillis() - 4 * 60_000L);
        assertTrue(canShow(activity));
    }
}
