/*
 * Carries the Favouritable whose note changed; the constructor keeps the reference unchecked and
 * final, so getItem returns exactly what was passed in.
 */
package app.event.changed;

import com.my.ie.muslim.widget.common.entity.Favouritable;

/**
 * Posted by FavouriteDao after the item's note state is stored.
 */
public final class NoteChangedEvent {
    private final Favouritable item;

    public NoteChangedEvent(Favouritable item) {
        this.item = item;
    }

    public final Favouritable getItem() {
        return item;
    }
}
