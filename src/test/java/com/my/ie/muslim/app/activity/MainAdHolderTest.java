/*
 * Checks that MainAdHolder, given a filled test ad, shows it and posts PlacementEvents on the
 * EventBus tagged with the location passed to show. The test subscribes itself and records each
 * event as "location:value".
 */
package com.my.ie.muslim.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAdHolderTest {
    private final List<String> placementEvents = new ArrayList<>();

    @Subscribe
    public void onPlacement(PlacementEvent event) {
        placementEvents.add(event.getLocation() + ":" + event.getValue());
    }

    @After
    public void tearDown() {
        // Test fill is a static switch, so it is turned off again for later tests; unregistering
        // undoes the register call in the test.
        AudienceNetworkAds.setTestFill(false);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void filledAdIsShownAndItsEventsCarryTheShowLocation() {
        AudienceNetworkAds.setTestFill(true);
        EventBus.getDefault().register(this);
        MainAdHolder holder = new MainAdHolder(RuntimeEnvironment.getApplication());
        // Idling lets the holder finish loading the filled ad before show is called.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(holder.show("Into-Qiblat", 0, null));
        shadowOf(Looper.getMainLooper()).idle();
        AudienceNetworkAds.dismissShownInterstitial();
        shadowOf(Looper.getMainLooper()).idle();

        // One event from the show and one after the dismissal, with values 1 then 2, both carrying
        // the location given to show.
        assertEquals(List.of("Into-Qiblat:1", "Into-Qiblat:2"), placementEvents);
        holder.destroy();
    }
}
