/*
 * Holds a computed width and height; the ScreenAdapter layout paths fill it when a caller passes
 * one in.
 */
package com.bytedance.ultraman.common_feed.utils;

public interface SizeHolder {
    /**
     * Plain mutable pair; both values stay 0 until set.
     */
    class SizeResult {
        private int width;
        private int height;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
