/*
 * Adapter that puts the platform ScaleGestureDetector behind the ScaleDetector base. Touch events
 * go straight to it, and its begin, scale and end callbacks are passed to the ScaleListener with
 * this adapter as the argument. Factor and focus are read back from it. At construction, quick
 * scale is turned off where the API has it, and the private minimum-span field is set by
 * reflection.
 */
package com.alvabex.touchtileimageview.gesture;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Field;

//Native ScaleDetector
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class NativeScaleDetector extends ScaleDetector {

    private ScaleGestureDetector detector;

    public NativeScaleDetector(@NonNull Context context, @NonNull final ScaleListener listener) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                return listener.onScale(NativeScaleDetector.this);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                return listener.onScaleBegin(NativeScaleDetector.this);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
                listener.onScaleEnd(NativeScaleDetector.this);
            }
        });
        // setQuickScaleEnabled exists only from API 19, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 19) {
            detector.setQuickScaleEnabled(false);
        }
        try {
            // If the field cannot be found or set, the Throwable is printed and the detector keeps
            // its own value; construction still completes.
            Field field = ScaleGestureDetector.class.getDeclaredField("mMinSpan");
            field.setAccessible(true);
            field.set(detector, 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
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
