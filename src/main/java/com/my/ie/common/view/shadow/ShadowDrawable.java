/*
 * Paints a rounded-rectangle shadow using a fill paint that carries a shadow layer configured from
 * ShadowParams. The rectangle is rebuilt in onBoundsChange, inset by a padding on the sides that
 * ShadowParams flags, and draw paints it twice: once normally, then again with an SRC_OUT transfer
 * mode. Until the first non-empty bounds arrive, shadowRect is an empty RectF, so nothing visible
 * is drawn.
 */
package com.my.ie.common.view.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Shadow drawable with rounded corners.
 */
public class ShadowDrawable extends Drawable {

    private Paint paint;
    private ShadowParams params;
    private int width;
    private int height;
    private int padding;
    private RectF bounds = new RectF();
    private PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    private RectF shadowRect;
    private float cornerRx = 0f;
    private float cornerRy = 0f;

    public ShadowDrawable(ShadowParams params, int color, float cornerRx, float cornerRy) {
        this.params = params;
        // Padding is twice the extent. For example, radius 4 with offsets 2 and 3 gives an extent
        // of 3 + 4 = 7, so the padding is 14.
        padding = this.params.getFullSize();
        this.cornerRx = cornerRx;
        this.cornerRy = cornerRy;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The shadow layer makes each fill also paint a blurred copy in the shadow color, shifted
        // by offsetX and offsetY.
        paint.setShadowLayer(params.getRadius(), params.getOffsetX(), params.getOffsetY(), params.getColor());
        shadowRect = new RectF();
    }

    @Override
    public void setAlpha(int alpha) {
        // Has to be implemented, but we can ignore it
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Has to be implemented, but we can ignore it
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void draw(Canvas canvas) {
        // The paint is reused between the two passes, so the mode must be reset here; otherwise
        // the SRC_OUT mode left over from the previous draw would apply to this first pass as
        // well.
        paint.setXfermode(null);
        canvas.drawRoundRect(shadowRect, cornerRx, cornerRy, paint);
        // SRC_OUT keeps the source only where the destination is transparent, so pixels already
        // covered by the first fill are cleared by this second pass.
        paint.setXfermode(clearMode);
        canvas.drawRoundRect(shadowRect, cornerRx, cornerRy, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A zero or negative width or height returns early and keeps the previous shadowRect and
        // size.
        if (bounds.right - bounds.left <= 0 || bounds.bottom - bounds.top <= 0) {
            return;
        }

        this.bounds.left = bounds.left;
        this.bounds.right = bounds.right;
        this.bounds.top = bounds.top;
        this.bounds.bottom = bounds.bottom;

        // The rectangle below is built from 0 to width and from 0 to height, so it sits at the
        // canvas origin, not at bounds.left or bounds.top.
        this.width = (int) (this.bounds.right - this.bounds.left);
        this.height = (int) (this.bounds.bottom - this.bounds.top);

        int sides = params.getSides();
        // Example: with sides 0x0101 (left and right), padding 14 and 100x50 bounds, the rectangle
        // is (14, 0, 86, 50).
        shadowRect = new RectF(
                (sides & 0x0001) == 0x0001 ? padding : 0,
                (sides & 0x0010) == 0x0010 ? padding : 0,
                width - ((sides & 0x0100) == 0x0100 ? padding : 0),
                height - ((sides & 0x1000) == 0x1000 ? padding : 0)
        );
        // Requests a redraw so that draw uses the new rectangle.
        invalidateSelf();
    }
}
