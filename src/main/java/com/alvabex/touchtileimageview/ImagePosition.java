/*
 * Read by TouchTileImageView.layerBounds: TOP scales the drawable to the bounds' width, CENTER
 * fits it inside.
 */
package com.alvabex.touchtileimageview;

/**
 * Where a drawable sits inside the image bounds when its own aspect differs from the image's:
 * TOP keeps it at the top edge (the start of a long image), CENTER centres it.
 */
public enum ImagePosition {
    TOP,
    CENTER
}
