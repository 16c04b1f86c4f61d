/*
 * Truncates each float size to an int and keeps it at least 1, because createScaledBitmap rejects
 * 0; e.g. 0.6 by 40.9 becomes 1 by 40.
 */
package app.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * A copy of the bitmap scaled to width x height pixels, filtered.
     */
    public static Bitmap scale(Bitmap bitmap, float width, float height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) width), Math.max(1, (int) height), true);
    }
}
