/*
 * Computes the great-circle distance in meters between two latitude/longitude points using the
 * haversine formula and a mean Earth radius of 6371 km.
 */
package app.util;

public class GeoUtil {

    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        Double earthRadiusKm = 6371.0;

        Double dLat = Math.toRadians(lat2 - lat1);
        Double dLng = Math.toRadians(lng2 - lng1);

        // haversine formula
        Double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLng / 2) * Math.sin(dLng / 2);
        Double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        Double dKm = earthRadiusKm * c;
        Double dM = dKm * 1000.0;
        // c is never negative, so squaring and taking the root returns dM unchanged.
        return Math.sqrt(Math.pow(dM, 2));
    }

}
