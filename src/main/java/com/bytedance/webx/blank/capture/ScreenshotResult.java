package com.bytedance.webx.blank.capture;

import android.graphics.Bitmap;

/**
 * Holds the captured bitmap, which may be null if allocation failed, and whether it was reused.
 */
public class ScreenshotResult {
    public Bitmap bitmap = null;
    // 1: cached bitmap reused, 2: new bitmap needed
    public int status = -1;
}
