/*
 * Adapter that puts GestureScaleDetector behind the ScaleDetector base. Touch events are forwarded
 * to it. Its begin, scale and end callbacks are relayed to the ScaleListener with this adapter as
 * the argument, so the listener reads factor and focus through the getters below, which read the
 * wrapped detector.
 */
package com.alvabex.touchtileimageview.gesture;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CustomScaleDetector extends ScaleDetector {

    private GestureScaleDetector detector;

    public CustomScaleDetector(@NonNull Context context, @NonNull final ScaleListener listener) {
        detector = new GestureScaleDetector(context, new GestureScaleDetector.GestureScaleListener() {
            @Override
            public boolean onScale(GestureScaleDetector detector) {
                return listener.onScale(CustomScaleDetector.this);
            }

            @Override
            public boolean onScaleBegin(GestureScaleDetector detector) {
                return listener.onScaleBegin(CustomScaleDetector.this);
            }

            @Override
            public void onScaleEnd(GestureScaleDetector detector) {
                listener.onScaleEnd(CustomScaleDetector.this);
            }
        });
        // Quick scale is switched off on the wrapped detector as soon as it is built, before any
        // event arrives.
        detector.setQuickScaleEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return detector.onTouchEvent(ev);
    }

    @Override
    public float getScaleFactor() {
        return detector.getScaleFactor();
    }

    @Override
    public float getFocusX() {
        return detector.getFocusX();
    }

    @Override
    public float getFocusY() {
        return detector.getFocusY();
    }
}
