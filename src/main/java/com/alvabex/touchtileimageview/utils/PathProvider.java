package com.alvabex.touchtileimageview.utils;

import android.graphics.Path;

/**
 * Extension point to provide a custom Path for the end of animation mapping as
 * floating point coordinates.
 *
 */
public abstract class PathProvider {
    /**
     * Provide a path to be traveled between the startX and startY and the endX
     * and endY points.
     *
     * @param startX X coordinate for the start of the path
     * @param startY Y coordinate for the start of the path
     * @param endX   X coordinate for the end of the path
     * @param endY   Y coordinate for the end of the path
     * @return the one-dimensional path to travel
     */
    abstract public Path createPath(final float startX, final float startY, final float endX, final float endY);
}
