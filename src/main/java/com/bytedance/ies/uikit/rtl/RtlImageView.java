/*
 * Flips the image horizontally by negating its x scale whenever the view's resolved layout
 * direction changes.
 */
package com.bytedance.ies.uikit.rtl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is mirrored when the layout runs right-to-left (e.g. an arrow that
 * points "forward").
 */
public class RtlImageView extends AppCompatImageView {
    public RtlImageView(Context context) {
        this(context, null);
    }

    public RtlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Any scaleX set elsewhere is overwritten with 1 or -1 on the next direction change.
        setScaleX(layoutDirection == LAYOUT_DIRECTION_RTL ? -1f : 1f);
    }
}
