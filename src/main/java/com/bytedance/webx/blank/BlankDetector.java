/*
 * Decides whether a bitmap is a single solid color by comparing each row, read with getPixels,
 * against a row filled with the reference color. The reference is the configured color, or the
 * top-left pixel when that is Color.TRANSPARENT.
 */
package com.bytedance.webx.blank;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.util.Arrays;

/**
 * 纯色像素空白检测工具
 *
 */
public class BlankDetector {

    /**
     * Color.TRANSPARENT (0) means no fixed color, so a transparent reference can never be
     * requested explicitly.
     */
    private int color = Color.TRANSPARENT;

    public BlankDetector() {
    }

    /**
     * 传递空展示时的纯色像素，<br/>
     * 如果不指定纯色，则使用像素（0，0）的颜色作为参照值检测
     *
     * @param color 指定纯色，非透明像素
     */
    public BlankDetector(int color) {
        this.color = color;
    }

    /**
     * @param color 修改检测的纯色
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 检测是否为白屏
     *
     * @return true 白屏，false 非白屏<br/>
     */
    public boolean isBlank(Bitmap screenshot) {

        if (screenshot == null) {
            return true;
        }

        int w = screenshot.getWidth();
        int h = screenshot.getHeight();
        if (w <= 0 || h <= 0) {
            return false;
        }

        boolean pureColor = true;
        int color = this.color;
        if (color == Color.TRANSPARENT) {
            // 不指定具体的纯色像素，使用像素（0，0）的颜色
            color = screenshot.getPixel(0, 0);
        }
        int[] purePixels = new int[w];
        Arrays.fill(purePixels, color);
        int[] colors = new int[w];
        // Stops at the first row that differs; for example, a 100x50 bitmap makes up to 50
        // comparisons of 100 pixels each.
        for (int y = 0; y < h; y++) {
            screenshot.getPixels(colors, 0, w, 0, y, w, 1);
            if (!Arrays.equals(purePixels, colors)) {
                // 不一致，非空展示
                pureColor = false;
                break;
            }
        }

        if (pureColor) {
            Log.i("PixBlankDetector", "PixBlankDetector detect white screen , color : " + Integer.toHexString(color));
        }
        return pureColor;

    }
}
