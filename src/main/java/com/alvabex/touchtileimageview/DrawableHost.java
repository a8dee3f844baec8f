/*
 * Contract for a view that lays drawables over fixed image bounds and runs the picture's enter and
 * exit animations; TouchTileImageView implements it.
 */
package com.alvabex.touchtileimageview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.alvabex.touchtileimageview.transform.AnimationConfig;

/**
 * A view that shows a stack of drawables over one image's bounds (preview under full image) and
 * animates the picture in and out.
 */
public interface DrawableHost {

    /**
     * Size of the image in its own pixels; the drawables are laid out over these bounds.
     */
    void setImageSize(int width, int height);

    /**
     * Replaces every drawable with this one.
     */
    void setDrawable(Drawable drawable);

    /**
     * In TouchTileImageView a null drawable is ignored, a null position means CENTER, and each
     * added drawable is drawn over the earlier ones.
     */
    void addDrawable(Drawable drawable, ImagePosition position);

    /**
     * In TouchTileImageView every layer holding this exact instance is removed, compared by
     * reference.
     */
    void removeDrawable(Drawable drawable);

    /**
     * Shows the image growing from fromRect (window coordinates; null: from the view centre) to
     * its fit placement.
     */
    void animateEnter(@Nullable Rect fromRect, @Nullable Rect clipRect, boolean rounded,
                      @Nullable AnimationConfig config);

    /**
     * Shrinks the image into toRect (window coordinates; null: into the view centre), then runs
     * endAction.
     */
    void animateExit(@Nullable Rect toRect, @Nullable Rect clipRect, boolean rounded,
                     @Nullable AnimationConfig config, @Nullable Runnable endAction);
}
