/*
 * Listener for slide gestures: state changes, panel offset and panel visibility.
 */
package com.bytedance.android.gaia.activity.slideback;

import android.view.View;

public interface SlideCallback {
    void onSlideStateChanged(int state);

    void onSlideOffset(View panel, float offset);

    void onSlideVisibilityChanged(View panel, boolean visible);

    /**
     * Adapter with empty bodies, so implementers override only the callbacks they need.
     */
    public static class SlideCallbackAdapter implements SlideCallback {
        @Override
        public void onSlideStateChanged(int state) {
            // no-op
        }

        @Override
        public void onSlideOffset(View panel, float offset) {
            // no-op
        }

        @Override
        public void onSlideVisibilityChanged(View panel, boolean visible) {
            // no-op
        }
    }
}
