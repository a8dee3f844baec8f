/*
 * Defines the pinch-detector contract that the image view codes against, so the view can swap
 * detector implementations. Events go in through onTouchEvent, and a ScaleListener reads the scale
 * factor and the focus back from the detector while it is handling a callback.
 */
package com.alvabex.touchtileimageview.gesture;

import android.view.MotionEvent;

import androidx.annotation.RestrictTo;

/**
 * A pinch detector as the image view sees it: the native and the custom detectors adapt to it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ScaleDetector {

    public interface ScaleListener {
        boolean onScale(ScaleDetector detector);

        boolean onScaleBegin(ScaleDetector detector);

        void onScaleEnd(ScaleDetector detector);
    }

    public abstract boolean onTouchEvent(MotionEvent ev);

    /**
     * Span change since the previous onScale (1 = unchanged).
     */
    public abstract float getScaleFactor();

    /**
     * Focus coordinates are in the same space as the MotionEvent coordinates fed to onTouchEvent.
     */
    public abstract float getFocusX();

    public abstract float getFocusY();
}
