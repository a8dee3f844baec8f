/*
 * Draws the previous screen behind a sliding panel: a live host view or, when there is none, the
 * previousSnapshot drawable from the shared SlideFrameLayout state. The drawing is scaled from
 * minScaleRatio up to full size as the slide offset or enter progress grows, with black edge bands
 * and a darkening overlay that fades as the slide completes. The host is held weakly and released
 * when nothing needs drawing or the view detaches. On API 21–23, TextureViews without a surface
 * are hidden while the host is drawn and later restored from a weak map of their earlier
 * visibilities.
 */
package com.bytedance.android.gaia.activity.slideback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.common.utility.DimensionUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SlideShadowView extends View {
    /**
     * Weak, so the drawn host view can still be collected; setHostView swaps in a new reference
     * instead of changing this one.
     */
    private WeakReference<View> hostViewRef = new WeakReference(null);
    private Paint shadowPaint = new Paint();
    private Paint strokePaint = new Paint();
    /**
     * When false, the darkening overlay is fully transparent; see shadowColor.
     */
    boolean shadowAlphaEnabled = true;
    /**
     * Keys are TextureViews hidden by hideTextureViews and values are their visibility before
     * hiding; weak keys let removed views be collected.
     */
    private WeakHashMap<View, Integer> hiddenViews;
    /**
     * Shared slide state read on each draw: slideOffset, enterProgress, enterAnimating,
     * drawPreviousEnabled, minScaleRatio and previousSnapshot.
     */
    private SlideFrameLayout slideState;

    SlideShadowView(Context context, SlideFrameLayout slideState) {
        super(context);
        this.hiddenViews = new WeakHashMap();
        this.slideState = slideState;
    }

    public void setHostView(View host) {
        // The same host changes nothing; otherwise the old reference is cleared before a new one
        // is made.
        if (this.hostViewRef.get() == host) {
            return;
        }
        this.hostViewRef.clear();
        this.hostViewRef = new WeakReference(host);
    }

    public View getHostView() {
        return (View) this.hostViewRef.get();
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn unless an enter animation runs, or the panel has moved while drawing of
        // the previous screen is enabled; the host reference is dropped here so an idle panel does
        // not keep it.
        if ((this.slideState.slideOffset <= 0.0F || !this.slideState.drawPreviousEnabled)
                && !this.slideState.enterAnimating) {
            if (this.hostViewRef.get() != null) {
                this.hostViewRef.clear();
            }
            return;
        }

        try {
            View host = (View) this.hostViewRef.get();
            float parentCoef;
            int w, h;
            if (host != null) {
                super.draw(canvas);
                this.hideTextureViews(host);
                if (!this.slideState.enterAnimating) {
                    // Scale grows linearly from minScaleRatio at offset 0 to 1 at offset 1; e.g.
                    // minScaleRatio 0.9 and slideOffset 0.5 give 0.9 + 0.5 × 0.1 = 0.95.
                    parentCoef = this.slideState.minScaleRatio
                            + this.slideState.slideOffset * (1.0F - this.slideState.minScaleRatio);
                    w = this.getWidth();
                    h = this.getHeight();

                    drawEdgeShadows(canvas, 0xFF000000, parentCoef);

                    canvas.save();
                    float tTranslateRatio = (1.0F - parentCoef);
                    canvas.scale(parentCoef, parentCoef);
                    // The translate happens in scaled space: at scale 0.95 on a 1000px-wide view,
                    // x shifts by 1000 × 0.05 / 2 = 25 units, which become 23.75px, so the content
                    // spans about 23.75 to 973.75px.
                    canvas.translate(w * tTranslateRatio / 2.0F,
                            h * tTranslateRatio / 2.0F);
                    host.draw(canvas);
                    canvas.restore();
                    // Overlay alpha falls as the slide completes; offset 0.5 gives 136 × 0.5 = 68.
                    int shadowColorAlpha = this.shadowColor(1.0F - this.slideState.slideOffset);
                    this.shadowPaint.setColor(shadowColorAlpha);
                    canvas.drawRect(new Rect(0, 0, w, h), this.shadowPaint);
                } else {
                    // During the enter animation, the background is filled opaque black and the
                    // host is scaled by enterProgress instead of slideOffset, with no edge bands
                    // or overlay.
                    canvas.drawColor(0xFF000000);
                    parentCoef = this.slideState.minScaleRatio
                            + this.slideState.enterProgress * (1.0F - this.slideState.minScaleRatio);

                    w = this.getWidth();
                    h = this.getHeight();

                    float tTranslateRatio = 1.0F - parentCoef;
                    canvas.scale(parentCoef, parentCoef);
                    canvas.translate(w * tTranslateRatio / 2.0F,
                            h * tTranslateRatio / 2.0F);
                    host.draw(canvas);
                }
            } else {
                // With no live host, the snapshot drawable is used with the same scale, edge bands
                // and overlay; it is not drawn during an enter animation.
                if (this.slideState.previousSnapshot != null && !this.slideState.enterAnimating) {
                    parentCoef = this.slideState.minScaleRatio
                            + this.slideState.slideOffset * (1.0F - this.slideState.minScaleRatio);
                    w = this.getWidth();
                    h = this.getHeight();
                    drawEdgeShadows(canvas, 0xFF000000, parentCoef);
                    canvas.save();
                    float translateRatio = (1.0F - parentCoef);
                    canvas.scale(parentCoef, parentCoef);
                    canvas.translate(w * translateRatio / 2.0F,
                            h * translateRatio / 2.0F);
                    this.slideState.previousSnapshot.setBounds(0, 0, w, h);
                    this.slideState.previousSnapshot.draw(canvas);
                    canvas.restore();
                    int shadowAlpha = this.shadowColor(1.0F - this.slideState.slideOffset);
                    this.shadowPaint.setColor(shadowAlpha);
                    canvas.drawRect(new Rect(0, 0, w, h), this.shadowPaint);
                }
            }
        } catch (Throwable th) {
            //no-op
        }
    }

    /**
     * Limits TextureView hiding to API 21, 22 and 23.
     */
    protected boolean needsTextureViewWorkaround() {
        return Build.VERSION.SDK_INT == 21
                || Build.VERSION.SDK_INT == 22
                || Build.VERSION.SDK_INT == 23;
    }

    /**
     * Walks the tree depth-first, hiding each visible or invisible TextureView that has no
     * SurfaceTexture and recording its prior visibility; other views are untouched.
     */
    protected void hideTextureViews(View view) {
        if (needsTextureViewWorkaround() && view != null) {
            if (view instanceof TextureView) {
                if (view.getVisibility() != View.GONE &&
                        ((TextureView) view).getSurfaceTexture() == null) {
                    this.hiddenViews.put(view, view.getVisibility());
                    DimensionUtils.setViewVisibility(view, 8);
                }
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                    hideTextureViews(viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Puts back the recorded visibility only for views still GONE, so a view shown elsewhere
     * meanwhile keeps its state; entries stay in the map.
     */
    protected void restoreTextureViews() {
        if (needsTextureViewWorkaround()) {
            Iterator iterator = this.hiddenViews.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                View view = (View) entry.getKey();
                if (view != null && view.getVisibility() == View.GONE) {
                    DimensionUtils.setViewVisibility(view, (int) entry.getValue());
                }
            }
        }
    }

    /**
     * Paints black bands whose thickness is minScaleRatio times the view's height or width: thick
     * lines along the top and bottom, then one along the left edge.
     */
    private void drawEdgeShadows(Canvas mCanvas, int color, float parentCoef) {
        float parentMarginTop = this.slideState.minScaleRatio * (float) this.getHeight();
        float parentMarginLeft = this.slideState.minScaleRatio * (float) this.getWidth();
        this.strokePaint.setColor(color);
        this.strokePaint.setStrokeWidth(parentMarginTop);
        mCanvas.drawLine(0.0F, 0.0F, (float) this.getWidth(), parentMarginTop, this.strokePaint);
        mCanvas.drawLine(0.0F, (float) this.getHeight() - parentMarginTop,
                (float) this.getWidth(), (float) this.getHeight(), this.strokePaint);
        this.strokePaint.setStrokeWidth(parentMarginLeft);
        mCanvas.drawLine(0.0F, 0.0F, parentMarginLeft, (float) this.getHeight(), this.strokePaint);
    }

    /**
     * Black with alpha 136 × coef when enabled, otherwise 0; coef 1 gives 136, about 53% opacity.
     */
    private int shadowColor(float coef) {
        int alpha = shadowAlphaEnabled ? (int) (136.0F * coef) : 0;
        return Color.argb(alpha, 0, 0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.hostViewRef.get() != null) {
            this.hostViewRef.clear();
        }

    }

    /**
     * A disabled overlay is drawn fully transparent on the next draw.
     */
    public void setShadowColorAlpha(boolean enabled) {
        shadowAlphaEnabled = enabled;
    }
}
