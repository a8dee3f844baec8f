/*
 * Picks the size that sets a gallery image's aspect ratio before either image loads. It uses the
 * target's size, or the preview's when the target has no positive size, and returns null when
 * neither does. When both are valid, it returns the target's shape scaled so that it just covers
 * the preview.
 */
package com.bytedance.mivezo.gallery.impl;

import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.live.ImageModel;

public class ImageBoundsCalculator {
    @Nullable
    public static Rect computeFitRect(ImageModel fromItem, ImageModel toItem) {
        boolean fromInvalid = fromItem == null || fromItem.width <= 0 || fromItem.height <= 0;
        boolean toInvalid = toItem == null || toItem.width <= 0 || toItem.height <= 0;

        if (fromInvalid && toInvalid) {
            return null;
        }

        if (toInvalid) {
            return new Rect(0, 0, fromItem.width, fromItem.height);
        }

        if (fromInvalid) {
            return new Rect(0, 0, toItem.width, toItem.height);
        }

        final RectF fromRect = new RectF(0, 0, fromItem.width, fromItem.height);
        final RectF toRect = new RectF(0, 0, toItem.width, toItem.height);

        // 按两图宽高比中较小者缩放大图尺寸
        final float scale = Math.min(toRect.width() / fromRect.width(), toRect.height() / fromRect.height());

        // Example: preview 100x200 and target 400x600 give scale min(4, 3) = 3. The result is
        // 133x200, rounded by adding 0.5 before truncating.
        return new Rect(0, 0, (int)((toRect.width() / scale) + 0.5f), (int)((toRect.height() / scale) + 0.5f));
    }
}
