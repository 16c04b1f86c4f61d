/*
 * Carries the Favouritable whose favourite state changed; the reference is stored as given,
 * without a null check, and cannot be replaced after construction.
 */
package app.event.changed;

import com.my.ie.muslim.widget.common.entity.Favouritable;

/**
 * Posted by FavouriteDao after the item's favourite state is stored.
 */
public final class FavouriteChangedEvent {
    private final Favouritable item;

    public FavouriteChangedEvent(Favouritable item) {
        this.item = item;
    }

    public final Favouritable getItem() {
        return item;
    }
}
