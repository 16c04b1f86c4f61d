package app.prayer.location;

import android.location.Location;

import f.z.d.i_2;

/**
 * Holds the Location given at construction. It is checked non-null and never replaced.
 */
public final class LocationHolder {
    private final Location location;

    public LocationHolder(Location location) {
        i_2.b(location, "location");
        this.location = location;
    }

    public final Location getLocation() {
        return this.location;
    }
}
