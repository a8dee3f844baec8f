/*
 * TouchTileImageView calls these from its gesture detectors and animations. onDoubleClick is asked
 * before any zoom, and pinches also report onScale when scale-to-dismiss is on.
 */
package com.alvabex.touchtileimageview;

/**
 * Gestures the image view hands to its host. onScale reports how far the image is shown,
 * 0 (gone / at the thumbnail) to 1 (fully shown), during enter, exit and pull-down.
 */
public interface ImageViewCallback {
    void onClick();

    void onLongClick();

    /**
     * @return true when the host handled the double tap; false lets the view toggle its zoom.
     */
    boolean onDoubleClick();

    void onScale(float scale);
}
