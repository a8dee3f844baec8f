/*
 * Draws a view into a bitmap shrunk to one tenth of its size, keeping the last bitmap in a static
 * field shared by all instances. A cached bitmap of the same size is reused and the result is
 * marked status 1. Otherwise a new bitmap is made (status 2) and drawn, and the previously cached
 * one is recycled. The returned bitmap stays cached, so a later capture of another size recycles
 * it.
 */
package com.bytedance.webx.blank.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.util.Log;
import android.view.View;

public class FastScreenshotCapturer implements ScreenshotCapturer {
    protected static final Bitmap.Config config = Bitmap.Config.ARGB_8888;
    protected static Bitmap lastBitmap = null;
    protected float scale = 0.1f;

    @Override
    public ScreenshotResult capture(View view) {
        ScreenshotResult result = new ScreenshotResult();
        // Adds 0.5 to round, so a 1080x1920 view gives 108x192; if either side rounds to 0, the
        // unscaled size is used.
        int measuredW = (int) (view.getWidth() * scale + 0.5f);
        int measuredH = (int) (view.getHeight() * scale + 0.5f);

        if (measuredW <= 0 || measuredH <= 0) {
            measuredW = view.getWidth();
            measuredH = view.getHeight();
        }

        boolean needRecycleLast = true;
        Bitmap bitmap = null;
        if (lastBitmap != null
                && !lastBitmap.isRecycled()
                && lastBitmap.getWidth() == measuredW
                && lastBitmap.getHeight() == measuredH) {
            Log.i("FastScreenShot", "hit cache");
            bitmap = lastBitmap;
            needRecycleLast = false;
            result.status = 1;
        } else {
            result.status = 2;
        }

        if (bitmap == null) {
            bitmap = createBitmap(view, measuredW, measuredH);
        }

        // When creation fails (out of memory or a bad size), the result carries a null bitmap and
        // the old cache is kept.
        if (bitmap != null) {
            drawView(view, bitmap);
            if (needRecycleLast && lastBitmap != null && !lastBitmap.isRecycled()) {
                lastBitmap.recycle();
            }
            lastBitmap = bitmap;
        }
        result.bitmap = bitmap;
        return result;
    }

    private Bitmap createBitmap(View view, int w, int h) {
        Bitmap bitmap = null;
        try {
            // From API 17 the display metrics are passed, so the bitmap density matches the
            // screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                bitmap = Bitmap.createBitmap(view.getContext().getResources().getDisplayMetrics(), w, h, config);
            } else {
                bitmap = Bitmap.createBitmap(w, h, config);
            }
        } catch (OutOfMemoryError e) {
            Log.e("FastScreenShot", "OOM", e);
        } catch (IllegalArgumentException e) {
            Log.e("FastScreenShot", "invalid size " + w + "x" + h, e);
        }
        return bitmap;
    }

    @Override
    public void release(View view) {

    }

    protected void drawView(View mView, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        mView.computeScroll();
        canvas.translate(-mView.getScrollX(), -mView.getScrollY());
        mView.draw(canvas);
    }

}
