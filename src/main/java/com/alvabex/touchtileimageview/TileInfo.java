/*
 * Immutable result of TouchTileImageView.decode, kept by the view once the decoded bitmap is on
 * screen.
 */
package com.alvabex.touchtileimageview;

import android.graphics.Bitmap;

/**
 * One decoded level of the full-resolution image: the bitmap and the sample size it was decoded
 * at (1 = full resolution), together with the size of the source file.
 */
public class TileInfo {
    public final Bitmap bitmap;
    /**
     * A power of two from the decode loop: a file 9000 px across at a 2048 limit gives 8 and a
     * bitmap about 1125 px wide.
     */
    public final int sampleSize;
    /**
     * Size of the file itself, from the bounds pass, not of the sampled bitmap.
     */
    public final int sourceWidth;
    public final int sourceHeight;

    public TileInfo(Bitmap bitmap, int sampleSize, int sourceWidth, int sourceHeight) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }
}
