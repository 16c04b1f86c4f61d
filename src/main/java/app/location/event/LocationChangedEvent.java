/*
 * Carries each new fix, posted by onLocationChanged before it is processed.
 */
package app.location.event;

import android.location.Location;

public class LocationChangedEvent {
    public Location location;

    public LocationChangedEvent(Location location) {
        this.location = location;
    }
}
