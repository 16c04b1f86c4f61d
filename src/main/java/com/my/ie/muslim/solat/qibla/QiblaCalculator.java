/*
 * Computes the compass direction to the Kaaba from any point with the spherical initial-bearing
 * formula. It keeps no state beyond the fixed target coordinates.
 */
package com.my.ie.muslim.solat.qibla;

import android.location.Location;

public final class QiblaCalculator {
    /** The Kaaba in Mecca. */
    public static final double meccaLatitude = 21.4225;
    public static final double meccaLongitude = 39.8262;

    /**
     * Private, so the class is used only through its static members.
     */
    private QiblaCalculator() {
    }

    /**
     * Initial great-circle bearing from the location to the Kaaba, in degrees from true north,
     * -180..180 like Location.bearingTo (east positive).
     */
    public static double bearing(Location location) {
        double phi1 = Math.toRadians(location.getLatitude());
        double phi2 = Math.toRadians(meccaLatitude);
        // Longitude difference from the origin to the target. It sets the sign of y: a positive
        // difference gives a bearing east of north.
        double deltaLambda = Math.toRadians(meccaLongitude - location.getLongitude());
        double y = Math.sin(deltaLambda) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(deltaLambda);
        // atan2 covers all four quadrants. For example, from latitude 0 at the Kaaba's longitude,
        // the difference is 0, so y is 0 and x is about 0.365, which gives 0 degrees, due north.
        return Math.toDegrees(Math.atan2(y, x));
    }
}
