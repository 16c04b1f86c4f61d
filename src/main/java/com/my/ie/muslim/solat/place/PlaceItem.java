/*
 * Holds one place suggestion in final fields: a name, state, zone, country and Location, all fixed
 * at construction and read through getters. PlaceInputFragment builds a SimpleAddress from its
 * country, state and zone and posts its location.
 */
package com.my.ie.muslim.solat.place;

import android.location.Location;

public final class PlaceItem {
    private final String name;
    private final String state;
    private final String zone;
    private final String country;
    private final Location location;

    public final String getName() {
        return this.name;
    }

    public final String getState() {
        return this.state;
    }

    public final String getZone() {
        return this.zone;
    }

    public final String getCountry() {
        return this.country;
    }

    public final Location getLocation() {
        return this.location;
    }

    public PlaceItem(String name, String state, String zone, String country, Location location) {
        super();
        this.name = name;
        this.state = state;
        this.zone = zone;
        this.country = country;
        this.location = location;
    }
}
