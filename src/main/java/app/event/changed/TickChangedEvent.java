/*
 * Carries the Favouritable whose tick changed; getItem returns the same reference given to the
 * constructor, which is final and not checked for null.
 */
package app.event.changed;

import com.my.ie.muslim.widget.common.entity.Favouritable;

/**
 * Posted by FavouriteDao after the item's tick state is stored.
 */
public final class TickChangedEvent {
    private final Favouritable item;

    public TickChangedEvent(Favouritable item) {
        this.item = item;
    }

    public final Favouritable getItem() {
        return item;
    }
}
