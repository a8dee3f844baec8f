/*
 * Maps numeric image type codes to a two-element size array, choosing one of two tables by whether
 * PicSizeSwitch is enabled. When it is enabled, the result holds plain numbers; otherwise it holds
 * values converted once through DensityUtils with the application context at class load. Each
 * plain entry is exactly twice the input of its converted counterpart, so type 100 yields {64, 64}
 * in one mode and the conversion of 32 in the other. Unknown codes yield null in both modes.
 */
package com.ss.android.ugc.aweme.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.ies.ugc.appinfo.AppConfig;
import com.ss.android.ugc.aweme.nightmode.PicSizeSwitch;

public class ImageSizeUtils {
    @SuppressLint({"CI_StaticFieldLeak"})
    private static final Context appContext = AppConfig.INSTANCE.getContext();
    private static final int size32Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 32.0f));
    private static final int size48Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 48.0f));
    private static final int size52Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 52.0f));
    private static final int size64Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 64.0f));
    private static final int size90Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 90.0f));
    private static final int size94Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 94.0f));
    private static final int size120Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 120.0f));
    private static final int size124Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 124.0f));
    private static final int size165Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 165.0f));
    private static final int size186Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 186.0f));
    private static final int size180Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 180.0f));
    private static final int size211Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 211.0f));
    private static final int size248Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 248.0f));
    private static final int size280Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 280.0f));
    private static final int size375Dp = ((int) DensityUtils.convertToPixels(appContext, 1, 375.0f));
    /**
     * Square entries repeat one value in both slots. The entries built from 375 put that value in
     * the first slot whatever their name's order says, matching the 750-first plain entries they
     * pair with.
     */
    private static final int[] squareSize32 = {size32Dp, size32Dp};
    private static final int[] squareSize48 = {size48Dp, size48Dp};
    private static final int[] squareSize52 = {size52Dp, size52Dp};
    private static final int[] squareSize64 = {size64Dp, size64Dp};
    private static final int[] squareSize94 = {size94Dp, size94Dp};
    private static final int[] squareSize120 = {size120Dp, size120Dp};
    private static final int[] sizeRange124x165 = {size124Dp, size165Dp};
    private static final int[] sizeRange186x248 = {size186Dp, size248Dp};
    private static final int[] sizeRange90x375 = {size375Dp, size90Dp};
    private static final int[] sizeRange180x375 = {size375Dp, size180Dp};
    private static final int[] sizeRange211x375 = {size375Dp, size211Dp};
    private static final int[] sizeRange280x375 = {size375Dp, size280Dp};
    /**
     * Raw numbers with no density conversion, each double the number used for the matching
     * converted entry; for example, fixedSize104 pairs with the 52 entry for type 400.
     */
    private static final int[] fixedSize64 = {64, 64};
    private static final int[] fixedSize96 = {96, 96};
    private static final int[] fixedSize104 = {104, 104};
    private static final int[] fixedSize128 = {128, 128};
    private static final int[] fixedSize188 = {188, 188};
    private static final int[] fixedSize240 = {240, 240};
    private static final int[] fixedSize248x330 = {248, 330};
    private static final int[] fixedSize372x496 = {372, 496};
    private static final int[] fixedSize750x180 = {750, 180};
    private static final int[] fixedSize750x360 = {750, 360};
    private static final int[] fixedSize750x422 = {750, 422};
    private static final int[] fixedSize750x560 = {750, 560};

    // Switch mode uses fixed pixel sizes, the old mode uses dp-based sizes
    @Nullable
    public static int[] getImageSize(int sizeType) {
        if (PicSizeSwitch.INSTANCE.isPicSizeSwitchEnabled()) {
            // Logs at error level on every call, including the type code.
            Log.e("getImageSize", "->isSwitchMode()->" + sizeType);
            // Codes 200 and 201 are tested first as negated guards: 200 falls through to
            // fixedSize248x330 at the very end, and 201 to fixedSize372x496 just after the switch.
            if (sizeType != 200) {
                if (sizeType != 201) {
                    if (sizeType == 400) {
                        return fixedSize104;
                    }
                    if (sizeType == 500) {
                        return fixedSize128;
                    }
                    if (sizeType == 700) {
                        return fixedSize750x422;
                    }
                    if (sizeType == 600) {
                        return fixedSize750x360;
                    }
                    if (sizeType == 601) {
                        return fixedSize750x180;
                    }
                    // 100 and 300 share a size, as do 301 and 500 above. Any code not matched
                    // here, such as 0 or 202, returns null.
                    switch (sizeType) {
                        case 100:
                            return fixedSize64;
                        case 101:
                            return fixedSize96;
                        case 102:
                            return fixedSize188;
                        case 300:
                            return fixedSize64;
                        case 301:
                            return fixedSize128;
                        case 302:
                            return fixedSize240;
                        case 303:
                            return fixedSize750x560;
                        default:
                            return null;
                    }
                }
                return fixedSize372x496;
            }
            return fixedSize248x330;
        }
        Log.e("getImageSize", "->isOldMode()->" + sizeType);
        // Same code layout as the branch above, with each code mapped to the converted table
        // instead. For example, 601 yields the converted 375 then the converted 90, and 200 yields
        // the 124 and 165 pair.
        if (sizeType != 200) {
            if (sizeType != 201) {
                if (sizeType == 400) {
                    return squareSize52;
                }
                if (sizeType == 500) {
                    return squareSize64;
                }
                if (sizeType == 700) {
                    return sizeRange211x375;
                }
                if (sizeType == 600) {
                    return sizeRange180x375;
                }
                if (sizeType == 601) {
                    return sizeRange90x375;
                }
                switch (sizeType) {
                    case 100:
                        return squareSize32;
                    case 101:
                        return squareSize48;
                    case 102:
                        return squareSize94;
                    case 300:
                        return squareSize32;
                    case 301:
                        return squareSize64;
                    case 302:
                        return squareSize120;
                    case 303:
                        return sizeRange280x375;
                    default:
                        return null;
                }
            }
            return sizeRange186x248;
        }
        return sizeRange124x165;
    }
}
