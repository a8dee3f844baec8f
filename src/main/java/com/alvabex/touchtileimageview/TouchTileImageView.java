/*
 * Every setter that affects placement funnels into relayout: updateBounds derives the image rect
 * (an explicit size, or the view width over the aspect ratio) and hands it with the view rect to
 * the strategy, then displayMatrix is reset to the recentred fit matrix. displayMatrix is the only
 * state onDraw reads, and gestures and animateTo rewrite it. While an animator runs, relayout
 * leaves the matrix alone and touches are swallowed. Nothing moves until laidOut is true, which
 * needs a measured view and a known size or ratio. A decoded file is swapped in only if no other
 * source replaced it meanwhile.
 */
package com.alvabex.touchtileimageview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvabex.touchtileimageview.gesture.NativeScaleDetector;
import com.alvabex.touchtileimageview.gesture.ScaleDetector;
import com.alvabex.touchtileimageview.scaletype.DefaultScaleType;
import com.alvabex.touchtileimageview.scaletype.ScaleType;
import com.alvabex.touchtileimageview.transform.AnimationConfig;
import com.alvabex.touchtileimageview.transform.DefaultMatrixStrategy;
import com.alvabex.touchtileimageview.transform.TileMatrixStrategy;
import com.alvabex.touchtileimageview.utils.MatrixEvaluator;
import com.alvabex.touchtileimageview.utils.MatrixUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Zoomable image view. It shows a stack of drawables (a preview under the full picture) over one
 * image's bounds, placed by a {@link TileMatrixStrategy}; pinch and double tap zoom between the
 * strategy's fit and maximum matrices, a drag pans a zoomed image, a downward drag at the fit
 * scale pulls the picture away. The full-resolution file (setImageFile) is decoded once at the
 * sample size the screen needs and replaces the preview.
 */
public class TouchTileImageView extends View implements DrawableHost {

    /**
     * One worker shared by every instance, so decodes run one after another in submission order;
     * it is used only when multi-thread decoding is on.
     */
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();
    /**
     * Sets both the decode limit (three times the longer view side) and the pinch ceiling, which
     * is never below three times the fit scale.
     */
    private static final float MAX_ZOOM_OVER_FIT = 3f;

    /**
     * A drawable plus where it sits in imageBounds; layers are painted in list order, with the
     * first at the bottom.
     */
    private static final class Layer {
        final Drawable drawable;
        final ImagePosition position;

        Layer(Drawable drawable, ImagePosition position) {
            this.drawable = drawable;
            this.position = position;
        }
    }

    private final List<Layer> layers = new ArrayList<>();
    /**
     * Image rect in its own coordinates, always starting at the origin; when it is empty, onDraw
     * draws nothing and updateBounds reports no layout.
     */
    private final RectF imageBounds = new RectF();
    /**
     * Image-to-view transform that onDraw applies; setImageMatrix copies into it and
     * getImageMatrix hands out a copy, so callers never share this instance.
     */
    private final Matrix displayMatrix = new Matrix();
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleDetector scaleDetector;

    /**
     * Receives the bounds in updateBounds before any position or maximum matrix is read from it.
     */
    private TileMatrixStrategy configuration = new DefaultMatrixStrategy();
    private RotationDegrees imageRotateDegrees = RotationDegrees.ROTATE_NORMAL;
    private ImageViewCallback callback;
    /**
     * width / height. -1, or any non-positive value, means unknown, and the first drawable with an
     * intrinsic size then sets it.
     */
    private float imageAspectRatio = -1;
    /**
     * True when imageBounds came from setImageSize; false makes updateBounds rebuild the bounds
     * from the view width and imageAspectRatio.
     */
    private boolean explicitSize;
    /**
     * Result of the last updateBounds; while it is false, fitMatrix returns null and touches are
     * ignored.
     */
    private boolean laidOut;
    private PullDownToDismissStyle pullDownToDismissStyle = PullDownToDismissStyle.None;
    private boolean scaleToDismissEnabled;
    private boolean multiThreadDecodeEnabled;
    /**
     * Source still waiting for its decode result; it is cleared once the result is shown or the
     * view detaches, and any result that arrives later is then dropped.
     */
    private ImageFileSource imageFile;
    private TileInfo tileInfo;

    /**
     * At most one animation at a time: animateTo cancels the previous one before starting.
     */
    private ValueAnimator animator;
    /** Clip during enter/exit animations (view coordinates), null when none. */
    private RectF animClip;
    private float animClipRadius;
    private boolean scaling;
    private boolean pullingDown;
    /**
     * pullDownY totals the downward drag and never goes below 0; pullDownX totals the sideways
     * drag. Both reset when the finger lifts.
     */
    private float pullDownY;
    private float pullDownX;

    public TouchTileImageView(Context context) {
        this(context, null);
    }

    public TouchTileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleDetector = new NativeScaleDetector(context, new ScaleListener());
    }

    // ---------------------------------------------------------------- configuration

    public void setConfiguration(@NonNull TileMatrixStrategy configuration) {
        // Swapping the strategy drops any zoom or pan, and the picture goes back to the new
        // strategy's fit.
        this.configuration = configuration;
        relayout();
    }

    public TileMatrixStrategy getConfiguration() {
        return configuration;
    }

    public RotationDegrees getImageRotateDegrees() {
        return imageRotateDegrees;
    }

    public void setImageRotateDegrees(RotationDegrees degrees) {
        this.imageRotateDegrees = degrees;
        relayout();
    }

    public void setCallback(ImageViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears explicitSize, so the bounds are rebuilt from the view width even after setImageSize:
     * a view 1080 px wide with ratio 0.5 gets bounds of 1080 x 2160.
     */
    public void setImageAspectRatio(float ratio) {
        this.imageAspectRatio = ratio;
        explicitSize = false;
        relayout();
    }

    /**
     * -1 until a ratio or an image size is set.
     */
    public float getImageAspectRatio() {
        return imageAspectRatio;
    }

    @Override
    public void setImageSize(int width, int height) {
        // Non-positive sizes are ignored and leave the old bounds in place; 4000 x 3000 gives a
        // ratio of 1.333.
        if (width <= 0 || height <= 0) {
            return;
        }
        imageBounds.set(0, 0, width, height);
        imageAspectRatio = (float) width / height;
        explicitSize = true;
        relayout();
    }

    public void setPlaceHolderBackgroundColor(int color) {
        placeholderPaint.setColor(color);
        invalidate();
    }

    public void setPullDownToDismissStyle(PullDownToDismissStyle style) {
        this.pullDownToDismissStyle = style == null ? PullDownToDismissStyle.None : style;
    }

    public void setScaleToDismissEnabled(boolean enabled) {
        this.scaleToDismissEnabled = enabled;
    }

    /**
     * With false, setImageFile decodes and swaps in the bitmap on the calling thread before it
     * returns.
     */
    public void setMultiThreadDecodeEnabled(boolean enabled) {
        this.multiThreadDecodeEnabled = enabled;
    }

    /**
     * Replaces the drawing matrix (image to view coordinates).
     */
    public void setImageMatrix(Matrix matrix) {
        displayMatrix.set(matrix);
        invalidate();
    }

    public Matrix getImageMatrix() {
        return new Matrix(displayMatrix);
    }

    /**
     * Scale of the picture now, relative to its fit placement (1 = fit).
     */
    public float getScaleToFit() {
        Matrix fit = fitMatrix();
        // Returns 1 before layout. Example: a display scale of 1.5 over a fit scale of 0.5 gives
        // 3.
        return fit == null ? 1f : MatrixUtils.getScale(displayMatrix) / MatrixUtils.getScale(fit);
    }

    /**
     * Places the picture again where the strategy puts it for the current bounds and rotation.
     */
    public void updateImageMatrix() {
        relayout();
    }

    // ---------------------------------------------------------------- drawables

    public List<Drawable> getImageDrawables() {
        List<Drawable> list = new ArrayList<>(layers.size());
        for (Layer layer : layers) {
            list.add(layer.drawable);
        }
        return list;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        clearImages();
        addDrawable(drawable, ImagePosition.CENTER);
    }

    @Override
    public void addDrawable(Drawable drawable, ImagePosition position) {
        if (drawable == null) {
            return;
        }
        // Registering as the callback lets animated drawables redraw and schedule frames through
        // this view.
        drawable.setCallback(this);
        layers.add(new Layer(drawable, position == null ? ImagePosition.CENTER : position));
        // Only a drawable added while the size is unknown defines it: with ratio -1, a 600 x 400
        // drawable calls setImageSize(600, 400), and later drawables keep those bounds.
        if (imageAspectRatio <= 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            setImageSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        invalidate();
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        // Walks backwards so that removing an entry does not skip the next one; every layer
        // holding this instance is removed.
        for (int i = layers.size() - 1; i >= 0; i--) {
            if (layers.get(i).drawable == drawable) {
                layers.remove(i).drawable.setCallback(null);
            }
        }
        invalidate();
    }

    /**
     * Only the layers go; imageBounds and the ratio stay, so the next drawable keeps the old size.
     */
    public void clearImages() {
        for (Layer layer : layers) {
            layer.drawable.setCallback(null);
        }
        layers.clear();
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        for (Layer layer : layers) {
            if (layer.drawable == who) {
                return true;
            }
        }
        return super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        invalidate();
    }

    /**
     * The decoded levels of the full-resolution file, null until it is decoded.
     */
    @Nullable
    public TileInfo getTileInfo() {
        return tileInfo;
    }

    /**
     * Decodes the full-resolution file at the largest sample size that still covers the screen
     * at the maximum zoom, and shows it in place of the preview.
     */
    public void setImageFile(final ImageFileSource source) {
        // A pending source other than the new one is released now; if its decode is still running,
        // it will find imageFile changed and drop its result.
        if (imageFile != null && imageFile != source) {
            imageFile.release();
        }
        imageFile = source;
        if (source == null) {
            return;
        }
        // The longer view side times MAX_ZOOM_OVER_FIT, but at least 2048: a 1080 x 2400 view
        // gives 7200, and before measurement the size is 0, so the limit is 2048.
        final int limit = Math.max(2048, (int) (Math.max(getWidth(), getHeight()) * MAX_ZOOM_OVER_FIT));
        Runnable decode = new Runnable() {
            @Override
            public void run() {
                final TileInfo info = decode(source, limit);
                Runnable show = new Runnable() {
                    @Override
                    public void run() {
                        // A newer setImageFile or a detach has changed imageFile, so this result
                        // belongs to no one and is not shown.
                        if (imageFile != source) {
                            return;
                        }
                        // release runs before the swap, and imageFile is cleared so that
                        // onDetachedFromWindow will not release the source again.
                        source.release();
                        imageFile = null;
                        // On failure the preview stays and tileInfo is unchanged. On success all
                        // layers give way to the bitmap, and layerBounds stretches it over
                        // imageBounds, so the sampled bitmap covers the same area as the preview.
                        if (info != null) {
                            tileInfo = info;
                            setDrawable(new BitmapDrawable(getResources(), info.bitmap));
                        }
                    }
                };
                // Read when decoding finishes: results from the worker thread are posted back to
                // the UI thread before they touch the view.
                if (multiThreadDecodeEnabled) {
                    post(show);
                } else {
                    show.run();
                }
            }
        };
        if (multiThreadDecodeEnabled) {
            DECODER.execute(decode);
        } else {
            decode.run();
        }
    }

    @Nullable
    static TileInfo decode(ImageFileSource source, int limit) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = source.openStream();
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample until the longer side fits the limit, using integer division:
            // 9000 px at limit 2048 runs 9000, 4500, 2250 and then 1125, ending at sample 8.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > limit) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = source.openStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            return bitmap == null ? null : new TileInfo(bitmap, sample, bounds.outWidth, bounds.outHeight);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- layout and drawing

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relayout();
    }

    /**
     * Returns false, and leaves layout undone, when the view is unmeasured, when the size and
     * ratio are both unknown, or when the bounds are empty. Without an explicit size the bounds
     * are one view width wide and width / ratio tall.
     */
    private boolean updateBounds() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        if (!explicitSize) {
            if (imageAspectRatio <= 0) {
                return false;
            }
            imageBounds.set(0, 0, getWidth(), getWidth() / imageAspectRatio);
        }
        if (imageBounds.isEmpty()) {
            return false;
        }
        configuration.setBounds(new RectF(0, 0, getWidth(), getHeight()), imageBounds);
        configuration.applyScale(new Matrix());
        return true;
    }

    private void relayout() {
        laidOut = updateBounds();
        // A running enter or exit animation keeps the matrix; its own end frame decides where the
        // picture stops.
        if (laidOut && (animator == null || !animator.isRunning())) {
            displayMatrix.set(fitMatrix());
        }
        invalidate();
    }

    @Nullable
    private Matrix fitMatrix() {
        if (!laidOut) {
            return null;
        }
        Matrix m = new Matrix(configuration.getPositionMatrix(imageRotateDegrees));
        fixTranslation(m);
        return m;
    }

    /**
     * Example: with a fit scale of 0.5 and a strategy maximum of 0.8, which is below 1.0, the fit
     * is doubled about the view centre to scale 1.0 and then clamped by fixTranslation.
     */
    private Matrix maxMatrix() {
        Matrix fit = fitMatrix();
        Matrix max = new Matrix(configuration.getMaxScaleMatrix(imageRotateDegrees));
        float fitScale = MatrixUtils.getScale(fit);
        // Double tap always zooms in noticeably, even when the strategy's largest candidate is
        // the fit itself (a picture of the screen's shape).
        if (MatrixUtils.getScale(max) < fitScale * 2) {
            max.set(fit);
            max.postScale(2, 2, getWidth() / 2f, getHeight() / 2f);
        }
        fixTranslation(max);
        return max;
    }

    /**
     * Centres the picture on an axis where it is smaller than the view, and on an axis where it
     * is larger keeps its edges from leaving a gap.
     */
    private void fixTranslation(Matrix m) {
        RectF r = new RectF();
        m.mapRect(r, imageBounds);
        float dx = 0;
        float dy = 0;
        if (r.width() <= getWidth()) {
            dx = (getWidth() - r.width()) / 2f - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < getWidth()) {
            dx = getWidth() - r.right;
        }
        if (r.height() <= getHeight()) {
            dy = (getHeight() - r.height()) / 2f - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < getHeight()) {
            dy = getHeight() - r.bottom;
        }
        m.postTranslate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBounds.isEmpty()) {
            return;
        }
        int save = canvas.save();
        // The clip is set before concat, so it stays in view coordinates and is not moved by
        // displayMatrix.
        if (animClip != null) {
            Path path = new Path();
            path.addRoundRect(animClip, animClipRadius, animClipRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        canvas.concat(displayMatrix);
        if (placeholderPaint.getAlpha() != 0) {
            canvas.drawRect(imageBounds, placeholderPaint);
        }
        // Bounds are recomputed every frame, so a layer whose intrinsic size changes is laid out
        // again.
        Rect bounds = new Rect();
        for (Layer layer : layers) {
            layerBounds(layer, bounds);
            layer.drawable.setBounds(bounds);
            layer.drawable.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    /**
     * CENTER fits the drawable inside imageBounds and centres it; TOP scales it to the bounds'
     * width at the top edge, possibly running past the bottom. Example: 1000 x 3000 bounds and a
     * 100 x 100 drawable give 1000 x 1000, at top 1000 for CENTER and at top 0 for TOP. A drawable
     * without a positive intrinsic size fills the bounds.
     */
    private void layerBounds(Layer layer, Rect out) {
        int dw = layer.drawable.getIntrinsicWidth();
        int dh = layer.drawable.getIntrinsicHeight();
        RectF r = new RectF(imageBounds);
        if (dw > 0 && dh > 0) {
            float scale = Math.min(imageBounds.width() / dw, imageBounds.height() / dh);
            if (layer.position == ImagePosition.TOP) {
                scale = imageBounds.width() / dw;
            }
            float w = dw * scale;
            float h = dh * scale;
            float left = imageBounds.left + (imageBounds.width() - w) / 2f;
            float top = layer.position == ImagePosition.TOP
                    ? imageBounds.top : imageBounds.top + (imageBounds.height() - h) / 2f;
            r.set(left, top, left + w, top + h);
        }
        r.round(out);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!laidOut) {
            return false;
        }
        RectF r = new RectF();
        displayMatrix.mapRect(r, imageBounds);
        // One pixel of slack, so an edge that sits a fraction of a pixel off still hands the drag
        // to the pager: a mapped left of -0.5 reports false.
        return direction < 0 ? r.left < -1f : r.right > getWidth() + 1f;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when it does nothing, so the view keeps the gesture; before layout and
        // during an animation the events are swallowed.
        if (!laidOut || (animator != null && animator.isRunning())) {
            return true;
        }
        // The scale detector runs first, so a pinch that begins on this event has set scaling
        // before onScroll sees it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Releasing a pull-down springs back to fit, and onScale climbs from the shown fraction: a
        // 600 px drag in a 2400 px view starts it at 0.75.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pullingDown) {
            pullingDown = false;
            animateTo(fitMatrix(), 250, null, 1f - pullFraction(), 1f, null);
            pullDownX = pullDownY = 0;
        }
        return true;
    }

    private float pullFraction() {
        // The drag as a share of the view height, clamped to 0..1; 0 for an unmeasured view.
        return getHeight() <= 0 ? 0 : Math.max(0, Math.min(1, pullDownY / getHeight()));
    }

    private void applyPullDown() {
        // Rebuilt from the fit each time, so the offsets are totals, not steps. TransitionAndScale
        // at fraction 0.4 scales by 0.8 about the centre and then translates, so the finger offset
        // itself is not scaled.
        Matrix m = fitMatrix();
        float fraction = pullFraction();
        if (pullDownToDismissStyle == PullDownToDismissStyle.TransitionAndScale) {
            float s = 1f - fraction / 2f;
            m.postScale(s, s, getWidth() / 2f, getHeight() / 2f);
        }
        m.postTranslate(pullDownX, pullDownY);
        setImageMatrix(m);
        if (callback != null) {
            callback.onScale(1f - fraction);
        }
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (callback != null) {
                callback.onClick();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (callback != null) {
                callback.onLongClick();
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (callback != null && callback.onDoubleClick()) {
                return true;
            }
            // The 1% tolerance absorbs float error: a display scale of 0.504 over a fit of 0.5
            // counts as at fit and zooms in, and anything larger zooms back out.
            Matrix fit = fitMatrix();
            boolean atFit = MatrixUtils.getScale(displayMatrix) <= MatrixUtils.getScale(fit) * 1.01f;
            animateTo(atFit ? maxMatrix() : fit, doubleTapDuration(), null, 1f, 1f, null);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            // Drags during a pinch, or with several fingers, are left to the scale detector.
            if (scaling || e2.getPointerCount() > 1) {
                return false;
            }
            boolean atFit = getScaleToFit() <= 1.01f;
            // dx and dy are the last position minus the current one, so dy < 0 means the finger
            // moved down. A pull-down starts only at fit, with a style set and a mostly vertical
            // drag. Example: dy -30 and dx 5 give pullDownY 30.
            if (pullingDown || (atFit && pullDownToDismissStyle != PullDownToDismissStyle.None
                    && dy < 0 && Math.abs(dy) > Math.abs(dx))) {
                pullingDown = true;
                pullDownX -= dx;
                pullDownY = Math.max(0, pullDownY - dy);
                applyPullDown();
                return true;
            }
            // A plain pan, clamped by fixTranslation; on an axis where the picture is smaller than
            // the view it is recentred, so it cannot be dragged that way.
            Matrix m = new Matrix(displayMatrix);
            m.postTranslate(-dx, -dy);
            fixTranslation(m);
            setImageMatrix(m);
            return true;
        }
    }

    private final class ScaleListener implements ScaleDetector.ScaleListener {
        @Override
        public boolean onScale(ScaleDetector detector) {
            float factor = detector.getScaleFactor();
            float current = MatrixUtils.getScale(displayMatrix);
            float fitScale = MatrixUtils.getScale(fitMatrix());
            // The target is clamped between half the fit scale and the larger of the strategy
            // maximum and three times the fit. Example: a fit of 0.5 and a maximum of 1.0 give a
            // range of 0.25..1.5; a current 1.4 times 1.2 is 1.68, capped to 1.5, so 1.5 / 1.4 is
            // applied.
            float maxScale = Math.max(MatrixUtils.getScale(maxMatrix()), fitScale * MAX_ZOOM_OVER_FIT);
            float target = Math.max(fitScale / 2f, Math.min(maxScale, current * factor));
            float applied = target / current;
            Matrix m = new Matrix(displayMatrix);
            m.postScale(applied, applied, detector.getFocusX(), detector.getFocusY());
            // Below fit the translation is left free, so the shrinking picture follows the
            // fingers; onScaleEnd brings it back.
            if (target >= fitScale) {
                fixTranslation(m);
            }
            setImageMatrix(m);
            // onScale gets the share of the fit, capped at 1: a target of 0.25 at a fit of 0.5
            // reports 0.5.
            if (scaleToDismissEnabled && callback != null) {
                callback.onScale(Math.min(1f, target / fitScale));
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleDetector detector) {
            scaling = true;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleDetector detector) {
            scaling = false;
            Matrix fit = fitMatrix();
            // A pinch that ends below fit animates back, with onScale rising from the current
            // share to 1.
            if (MatrixUtils.getScale(displayMatrix) < MatrixUtils.getScale(fit)) {
                float from = Math.min(1f, MatrixUtils.getScale(displayMatrix) / MatrixUtils.getScale(fit));
                animateTo(fit, 250, null, from, 1f, null);
            }
        }
    }

    private long doubleTapDuration() {
        // Always the default config's duration; a config given to enter or exit does not affect
        // double taps.
        return new AnimationConfig().getDoubleTapDuration();
    }

    // ---------------------------------------------------------------- enter / exit

    private RectF toLocal(Rect windowRect) {
        // Converts window coordinates to view coordinates: with the view at (0, 200) in the
        // window, a thumb top of 500 becomes 300.
        int[] loc = new int[2];
        getLocationInWindow(loc);
        RectF r = new RectF(windowRect);
        r.offset(-loc[0], -loc[1]);
        return r;
    }

    /**
     * Grows the picture from its thumbnail (thumbRect, window coordinates, shown with scaleType)
     * to its fit placement; clipRect is the visible part of the thumbnail, rounded with
     * thumbRadius when thumbRounded. thumbMatrix, when given, replaces the scale type's matrix.
     * The callback's onScale runs from fromAlpha to 1.
     */
    public void animateEnterFromThumb(@Nullable Rect thumbRect, @Nullable Matrix thumbMatrix,
                                      @Nullable Rect clipRect, boolean thumbRounded, float thumbRadius,
                                      float fromAlpha, @Nullable ScaleType scaleType,
                                      @Nullable AnimationConfig config) {
        // Without a thumb, or before layout, falls back to the plain enter.
        if (thumbRect == null || !laidOut) {
            animateEnter(null, null, false, config);
            return;
        }
        AnimationConfig cfg = config != null ? config : new AnimationConfig();
        RectF thumb = toLocal(thumbRect);
        // The start matrix is applied before animating, so the first frame already shows the
        // picture over the thumb. The clip defaults to the thumb rect, and its radius is 0 unless
        // thumbRounded.
        Matrix start = thumbMatrix != null ? new Matrix(thumbMatrix)
                : (scaleType != null ? scaleType : DefaultScaleType.INSTANCE).getMatrix(imageBounds, thumb);
        RectF clip = clipRect != null ? toLocal(clipRect) : thumb;
        setImageMatrix(start);
        animateTo(fitMatrix(), cfg.getFitDuration(), cfg.getFitInterpolator(), fromAlpha, 1f, null,
                clip, thumbRounded ? thumbRadius : 0, true);
    }

    /**
     * Shrinks the picture back into its thumbnail, then runs endAction.
     */
    public void animateExitToThumb(@Nullable Rect thumbRect, @Nullable Matrix thumbMatrix,
                                   @Nullable Rect clipRect, boolean thumbRounded, float thumbRadius,
                                   float toAlpha, @Nullable ScaleType scaleType,
                                   @Nullable AnimationConfig config, @Nullable Runnable endAction) {
        if (thumbRect == null || !laidOut) {
            animateExit(null, null, false, config, endAction);
            return;
        }
        AnimationConfig cfg = config != null ? config : new AnimationConfig();
        if (cfg.isImageReplaced()) {
            // The picture was swapped for the preview: start from the fit placement of the bounds.
            relayout();
        }
        // Otherwise the exit starts from the current matrix, zoom and pan included, and ends on
        // the thumb's matrix.
        RectF thumb = toLocal(thumbRect);
        Matrix end = thumbMatrix != null ? new Matrix(thumbMatrix)
                : (scaleType != null ? scaleType : DefaultScaleType.INSTANCE).getMatrix(imageBounds, thumb);
        RectF clip = clipRect != null ? toLocal(clipRect) : thumb;
        animateTo(end, cfg.getFitDuration(), cfg.getFitInterpolator(), 1f, toAlpha, endAction,
                clip, thumbRounded ? thumbRadius : 0, false);
    }

    @Override
    public void animateEnter(@Nullable Rect fromRect, @Nullable Rect clipRect, boolean rounded,
                             @Nullable AnimationConfig config) {
        if (fromRect != null) {
            animateEnterFromThumb(fromRect, null, clipRect, rounded, 0, 0f, null, config);
            return;
        }
        // Before layout nothing can animate, so the host is told at once that the picture is fully
        // shown.
        if (!laidOut) {
            if (callback != null) {
                callback.onScale(1f);
            }
            return;
        }
        AnimationConfig cfg = config != null ? config : new AnimationConfig();
        // Starts at 80% of the fit about the view centre; a second fitMatrix call gives an
        // unscaled target.
        Matrix start = fitMatrix();
        start.postScale(0.8f, 0.8f, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(start);
        animateTo(fitMatrix(), cfg.getFitDuration(), cfg.getFitInterpolator(), 0f, 1f, null);
    }

    @Override
    public void animateExit(@Nullable Rect toRect, @Nullable Rect clipRect, boolean rounded,
                            @Nullable AnimationConfig config, @Nullable Runnable endAction) {
        if (toRect != null) {
            animateExitToThumb(toRect, null, clipRect, rounded, 0, 0f, null, config, endAction);
            return;
        }
        if (!laidOut) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        AnimationConfig cfg = config != null ? config : new AnimationConfig();
        // Shrinks from wherever the picture is now, zoomed or not, to 80% about the centre, while
        // onScale falls from 1 to 0.
        Matrix end = new Matrix(displayMatrix);
        end.postScale(0.8f, 0.8f, getWidth() / 2f, getHeight() / 2f);
        animateTo(end, cfg.getFitDuration(), cfg.getFitInterpolator(), 1f, 0f, endAction);
    }

    private void animateTo(Matrix target, long duration, @Nullable TimeInterpolator interpolator,
                           float fromShown, float toShown, @Nullable Runnable endAction) {
        animateTo(target, duration, interpolator, fromShown, toShown, endAction, null, 0, false);
    }

    /**
     * Animates the drawing matrix to target. The callback's onScale follows fromShown..toShown.
     * With a clip, the visible area runs from the clip (entering) or to it (exiting).
     */
    private void animateTo(Matrix target, long duration, @Nullable TimeInterpolator interpolator,
                           final float fromShown, final float toShown, @Nullable final Runnable endAction,
                           @Nullable final RectF clip, final float clipRadius, final boolean entering) {
        // Cancelling still fires the old animation's onAnimationEnd, which clears the clip and
        // runs its endAction but leaves the matrix where it stopped; the new start is read after
        // that.
        if (animator != null) {
            animator.cancel();
        }
        final Matrix start = new Matrix(displayMatrix);
        final Matrix end = new Matrix(target);
        final MatrixEvaluator evaluator = new MatrixEvaluator();
        final RectF full = new RectF(0, 0, getWidth(), getHeight());
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(duration);
        if (interpolator != null) {
            va.setInterpolator(interpolator);
        }
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                if (clip != null) {
                    // c runs from 1 to 0 while entering and from 0 to 1 while exiting, blending
                    // between the clip and the full view: entering at f = 0.25, a clip left of 100
                    // gives 75.
                    float c = entering ? 1f - f : f;
                    animClip = new RectF(
                            full.left + (clip.left - full.left) * c,
                            full.top + (clip.top - full.top) * c,
                            full.right + (clip.right - full.right) * c,
                            full.bottom + (clip.bottom - full.bottom) * c);
                    animClipRadius = clipRadius * c;
                }
                displayMatrix.set(evaluator.interpolate(f, start, end));
                invalidate();
                if (callback != null) {
                    callback.onScale(fromShown + (toShown - fromShown) * f);
                }
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after completion and after cancellation alike, so the clip never outlives
                // its animation and endAction always runs.
                animClip = null;
                if (!canceled) {
                    displayMatrix.set(end);
                }
                invalidate();
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        animator = va;
        va.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end jumps to the final frame and fires onAnimationEnd, so a pending endAction still runs
        // when the view leaves the window.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        // Releasing and clearing the pending source makes a decode that finishes later drop its
        // result.
        if (imageFile != null) {
            imageFile.release();
            imageFile = null;
        }
    }
}
