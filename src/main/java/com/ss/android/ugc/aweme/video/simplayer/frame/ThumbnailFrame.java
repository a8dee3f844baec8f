/*
 * Carries one decoded thumbnail tile; the bitmap stays null when no tile could be decoded.
 */
package com.ss.android.ugc.aweme.video.simplayer.frame;

import android.graphics.Bitmap;

public class ThumbnailFrame {
    public Bitmap bitmap;
}
