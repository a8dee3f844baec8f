/*
 * Sets circular rounding on the hierarchy right after each constructor's super call.
 */
package com.bytedance.lighten.loader;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

/**
 * A SmartImageView that shows its picture cut to a circle (avatars).
 */
public class SmartCircleImageView extends SmartImageView {
    public SmartCircleImageView(Context context) {
        super(context);
        roundAsCircle();
    }

    public SmartCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super(context, attrs), so it replaces any rounding the XML attributes set.
        roundAsCircle();
    }

    private void roundAsCircle() {
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }
}
