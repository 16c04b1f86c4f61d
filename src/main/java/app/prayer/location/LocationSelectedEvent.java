/*
 * Wraps one Location as an event. getLocation hands out the stored object itself, not a copy, so a
 * receiver that changes its fields changes it for every other holder too.
 */
package app.prayer.location;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the Location given at construction. It is checked non-null and never replaced.
 */
public final class LocationSelectedEvent {
    private final Location location;

    public LocationSelectedEvent(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        this.location = location;
    }

    public final Location getLocation() {
        return this.location;
    }
}
