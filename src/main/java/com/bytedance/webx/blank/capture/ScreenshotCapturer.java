/*
 * Turns a View into a ScreenshotResult, with a per-view release hook.
 */
package com.bytedance.webx.blank.capture;

import android.view.View;

public interface ScreenshotCapturer {
    /**
     * 返回的 Bitmap，无论是否来自缓存，SDK内不要负责释放。
     */
    ScreenshotResult capture(View view);

    void release(View view);
}
