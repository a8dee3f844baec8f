/*
 * TouchTileImageView.decode opens it twice, first for the size and then for the pixels, so each
 * openStream must start at the file's beginning; the caller closes each stream.
 */
package com.alvabex.touchtileimageview;

import java.io.InputStream;

/**
 * The full-resolution image file the view decodes for sharp zooming. The view calls release()
 * once it is done with the source (decoded, failed or replaced).
 */
public interface ImageFileSource {
    InputStream openStream();

    void release();
}
