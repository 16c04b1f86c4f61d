package com.my.ie.muslim.widget.common.doa;

import com.my.ie.muslim.widget.common.entity.Favouritable;

/**
 * Favouritable item whose text can be shared
 */

public abstract class IDoaItem extends Favouritable {
    /**
     * A null return makes the holder's share button share nothing.
     */
    public abstract String getShareText();
}
