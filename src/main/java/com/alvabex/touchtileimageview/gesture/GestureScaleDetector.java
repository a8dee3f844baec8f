/*
 * Detects pinch zoom from raw touch events without any platform scale detector. Each event first
 * yields a focus, which is the centroid of the pointers still down, and a span, which is twice
 * their mean distance from that centroid. Pointer-down and pointer-up events restart the gesture
 * from the new span. Move events report to the listener, which reads getScaleFactor and the focus
 * back from the detector during its callback. The fields inProgress, currSpan and prevSpan carry
 * the gesture from one event to the next.
 */
package com.alvabex.touchtileimageview.gesture;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.RestrictTo;

/**
 * A two-finger pinch detector that does not depend on the platform's minimum span: the span is
 * the mean distance of the pointers from their centroid, the focus is the centroid, and each
 * onScale reports the span ratio to the previous event.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class GestureScaleDetector {

    public interface GestureScaleListener {
        boolean onScale(GestureScaleDetector detector);

        boolean onScaleBegin(GestureScaleDetector detector);

        void onScaleEnd(GestureScaleDetector detector);
    }

    private final GestureScaleListener listener;
    private boolean quickScaleEnabled;
    private boolean inProgress;
    private float focusX;
    private float focusY;
    private float currSpan;
    private float prevSpan;

    public GestureScaleDetector(Context context, GestureScaleListener listener) {
        this.listener = listener;
    }

    public void setQuickScaleEnabled(boolean enabled) {
        this.quickScaleEnabled = enabled;
    }

    public boolean isQuickScaleEnabled() {
        return quickScaleEnabled;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // On a pointer-up event the lifting pointer is still in the event, so its index is skipped
        // and the divisor is one less.
        final int skipIndex = pointerUp ? ev.getActionIndex() : -1;
        final int count = ev.getPointerCount();
        final int used = pointerUp ? count - 1 : count;

        // A fresh ACTION_DOWN during a gesture means the earlier stream never ended cleanly, so
        // the listener still gets its onScaleEnd.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || (action == MotionEvent.ACTION_DOWN && inProgress)) {
            endScale();
            return true;
        }

        float sumX = 0;
        float sumY = 0;
        for (int i = 0; i < count; i++) {
            if (i == skipIndex) {
                continue;
            }
            sumX += ev.getX(i);
            sumY += ev.getY(i);
        }
        focusX = used > 0 ? sumX / used : 0;
        focusY = used > 0 ? sumY / used : 0;
        float devSum = 0;
        for (int i = 0; i < count; i++) {
            if (i == skipIndex) {
                continue;
            }
            devSum += (float) Math.hypot(ev.getX(i) - focusX, ev.getY(i) - focusY);
        }
        // For two pointers this is their distance: (0,0) and (100,0) give focus (50,0), devSum 100
        // and span 100/2*2 = 100. With no pointers used, span is 0.
        float span = used > 0 ? devSum / used * 2 : 0;

        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // The pointer set changed: restart the gesture from the new span.
            endScale();
            currSpan = prevSpan = span;
            // A gesture begins only with at least two pointers apart; onScaleBegin returning false
            // keeps inProgress false, so later moves are ignored until the pointer set changes
            // again.
            if (used >= 2 && span > 0) {
                inProgress = listener.onScaleBegin(this);
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && inProgress) {
            currSpan = span;
            // prevSpan moves forward only when the listener accepts, so after rejected moves the
            // next factor measures from the last accepted span.
            if (prevSpan > 0 && listener.onScale(this)) {
                prevSpan = currSpan;
            }
        }
        return true;
    }

    private void endScale() {
        if (inProgress) {
            listener.onScaleEnd(this);
            inProgress = false;
        }
    }

    public float getScaleFactor() {
        // A zero prevSpan gives 1 rather than dividing by zero, for example when both pointers
        // started on the same spot.
        return prevSpan > 0 ? currSpan / prevSpan : 1f;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }
}
