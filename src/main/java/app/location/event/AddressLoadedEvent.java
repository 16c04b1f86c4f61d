/*
 * Carries the address that storeAddress has just saved to its EventBus subscribers.
 */
package app.location.event;

import address.simple.SimpleAddress;

public final class AddressLoadedEvent {
    private final SimpleAddress address;

    public AddressLoadedEvent(SimpleAddress address) {
        this.address = address;
    }

    public final SimpleAddress getAddress() {
        return this.address;
    }
}
