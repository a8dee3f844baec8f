package com.bytedance.ies.bullet.service.popup.clip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a view with rounded top corners by saving a layer, letting the view draw, then erasing the
 * corners; attach must precede the other calls.
 */
public class RoundCornerClipper {

    private float[] radii;
    private RectF rect;
    private Path clipPath;
    private Path maskPath;
    private Paint paint;
    private Xfermode xfermode;
    private float radius = -1f;
    private View view;

    public void attach(View view) {
        // A ViewGroup without a background skips its own drawing, so a transparent one is set.
        if (view instanceof ViewGroup && view.getBackground() == null) {
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        this.view = view;
        radii = new float[8];
        paint = new Paint();
        rect = new RectF();
        clipPath = new Path();
        maskPath = new Path();
        // From M on the area outside the rounded rect is cut away; before that the rounded rect itself is kept
        xfermode = new PorterDuffXfermode(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN);
    }

    /**
     * Rounds the top corners only; the bottom corners stay square.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        // Path radii come as x,y pairs per corner clockwise from top-left, so 0-3 are the top
        // corners and 4-7 the bottom.
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        radii[4] = 0f;
        radii[5] = 0f;
        radii[6] = 0f;
        radii[7] = 0f;
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Update the clip frame
     */
    public void setBounds(int width, int height) {
        // The frame is kept whatever the radius, so setRadius may come before or after this.
        if (rect == null) {
            return;
        }
        rect.set(0, 0, width, height);
    }

    /**
     * Saves a layer over the clip frame when a radius is set.
     */
    public void beginClip(Canvas canvas) {
        if (!(radius > 0)) {
            return;
        }
        // This layer is popped by the restore in applyClip; both must see the same radius.
        canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
    }

    public void applyClip(Canvas canvas) {
        if (radius <= 0) {
            return;
        }
        paint.reset();
        clipPath.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);

        clipPath.addRoundRect(rect, radii, Path.Direction.CCW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            maskPath.reset();
            maskPath.addRect(rect, Path.Direction.CCW);
            // Full rect minus rounded rect leaves only the corner regions, which DST_OUT erases.
            maskPath.op(clipPath, Path.Op.DIFFERENCE);
            canvas.drawPath(maskPath, paint);
        } else {
            canvas.drawPath(clipPath, paint);
        }
        paint.setXfermode(null);
        // Matches the saveLayer in beginClip.
        canvas.restore();
    }
}
