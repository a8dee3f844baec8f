/*
 * Its four answers line up with the thumbRect, clipRect, thumbRounded and thumbRadius arguments of
 * TouchTileImageView.animateEnterFromThumb and animateExitToThumb.
 */
package com.alvabex.touchtileimageview;

import android.graphics.Rect;

/**
 * Tells the image view where the thumbnail of an item sits on screen, so that the enter and exit
 * animations start from and return to it. Rects are in window coordinates.
 */
public interface ThumbTransitionProvider {
    Rect getThumbRect(Object item);

    Rect getClipRect(Object item);

    boolean isThumbRounded(Object item);

    float getThumbRadius(Object item);
}
