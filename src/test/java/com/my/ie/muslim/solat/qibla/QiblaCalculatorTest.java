/*
 * Checks QiblaCalculator.bearing, and the distance from GeoUtil to QiblaCalculator's Mecca
 * coordinates, for one city east of Mecca and one west of it. Bearings are signed degrees from
 * north, so a direction west of north comes out negative: -67.46 is 292.54 measured clockwise.
 */
package com.my.ie.muslim.solat.qibla;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import app.util.GeoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QiblaCalculatorTest {

    /**
     * Only latitude and longitude are read; the provider name is arbitrary.
     */
    private static Location at(double lat, double lng) {
        Location location = new Location("test");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    private static double distanceKm(Location from) {
        // Converts metres to kilometres.
        return GeoUtil.distanceMeters(from.getLatitude(), from.getLongitude(),
                QiblaCalculator.meccaLatitude, QiblaCalculator.meccaLongitude) / 1000;
    }

    // East of Mecca: Kuala Lumpur faces west-north-west, 292.5 degrees (-67.5), about 6974 km away.
    @Test
    public void bearingAndDistanceFromEastOfMecca() {
        Location kualaLumpur = at(3.1390, 101.6869);
        // The bearing may differ by up to 0.05 degrees and the distance by up to 2 km.
        assertEquals(-67.46, QiblaCalculator.bearing(kualaLumpur), 0.05);
        assertEquals(6974, distanceKm(kualaLumpur), 2);
    }

    // West of Mecca: New York faces north-east, 58.5 degrees, about 10306 km away.
    @Test
    public void bearingAndDistanceFromWestOfMecca() {
        Location newYork = at(40.7128, -74.0060);
        assertEquals(58.48, QiblaCalculator.bearing(newYork), 0.05);
        assertEquals(10306, distanceKm(newYork), 2);
    }
}
