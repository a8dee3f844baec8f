/*
 * Drawable that paints one bitmap at its natural size from the top-left corner, with dithering and
 * bitmap filtering on. Alpha and color filter are stored on its Paint, and size queries report the
 * bitmap's own dimensions.
 */
package com.bytedance.ies.uikit.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SimpleBitmapDrawable extends Drawable {
    protected Bitmap bitmap;
    protected Paint paint;

    public SimpleBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws at the canvas origin without scaling to the bounds, so a larger view shows the
        // bitmap unstretched in the corner.
        canvas.drawBitmap(this.bitmap, 0, 0, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the bitmap holds, so it is not treated as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() { return this.bitmap.getWidth(); }

    @Override
    public int getIntrinsicHeight() { return this.bitmap.getHeight(); }

    @Override
    public int getMinimumWidth() { return this.bitmap.getWidth(); }

    @Override
    public int getMinimumHeight() { return this.bitmap.getHeight(); }
}
