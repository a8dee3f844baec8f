/*
 * Gives SmartImageView circle rounding by default, by overriding its initView step.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.facebook.drawee.generic.RoundingParams;

/**
 * The image view of a user's avatar: a {@link SmartImageView} that shows its image cut to a
 * circle (a layout may set other rounding on the hierarchy afterwards).
 */
public class SmartAvatarImageView extends SmartImageView {

    public SmartAvatarImageView(Context context) {
        super(context);
    }

    public SmartAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartAvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        super.initView();
        // Circle rounding is applied only when the hierarchy has none, so rounding that is already
        // there when this runs is kept.
        if (getHierarchy().getRoundingParams() == null) {
            getHierarchy().setRoundingParams(RoundingParams.asCircle());
        }
    }
}
