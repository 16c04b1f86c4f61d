/*
 * Pairs an ad action type with the placement location it applies to, for EventBus subscribers.
 */
package com.my.ie.muslim.app.activity;

import ad.mediation.base.AdAction;

public final class PlacementEvent extends AdAction {
    private final String location;

    public PlacementEvent(String location, int type) {
        super(type);
        this.location = location;
    }

    public final String getLocation() {
        return this.location;
    }
}
