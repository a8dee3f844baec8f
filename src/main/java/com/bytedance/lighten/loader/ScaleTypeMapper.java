/*
 * Maps Lighten's scale types to the Fresco ScalingUtils scale types of the same name.
 */
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.ScaleType;
import com.facebook.drawee.drawable.ScalingUtils;

class ScaleTypeMapper {

    /**
     * Returned for any constant that has no case below.
     */
    private static final ScalingUtils.ScaleType defaultScaleType =
            ScalingUtils.ScaleType.CENTER_CROP;

    public static ScalingUtils.ScaleType toScaleType(ScaleType scaleType) {
        ScalingUtils.ScaleType ret = defaultScaleType;

        // Switching on a null scaleType throws NullPointerException, so callers must pass a value.
        switch (scaleType) {
            case FIT_XY: {
                ret = ScalingUtils.ScaleType.FIT_XY;
                break;
            }
            case FIT_START: {
                ret = ScalingUtils.ScaleType.FIT_START;
                break;
            }
            case FIT_CENTER: {
                ret = ScalingUtils.ScaleType.FIT_CENTER;
                break;
            }
            case FIT_END: {
                ret = ScalingUtils.ScaleType.FIT_END;
                break;
            }
            case CENTER: {
                ret = ScalingUtils.ScaleType.CENTER;
                break;
            }
            case CENTER_INSIDE:
                ret = ScalingUtils.ScaleType.CENTER_INSIDE;
                break;
            case CENTER_CROP:
                ret = ScalingUtils.ScaleType.CENTER_CROP;
                break;
            case FOCUS_CROP:
                ret = ScalingUtils.ScaleType.FOCUS_CROP;
                break;
        }

        return ret;
    }
}
