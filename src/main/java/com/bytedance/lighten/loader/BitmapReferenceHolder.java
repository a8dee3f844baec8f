/*
 * Wraps a Fresco closeable Bitmap reference behind the BitmapHolder interface; the getter returns
 * the held reference itself.
 */
package com.bytedance.lighten.loader;

import android.graphics.Bitmap;

import com.bytedance.lighten.core.listener.BitmapHolder;
import com.facebook.common.references.CloseableReference;

class BitmapReferenceHolder implements BitmapHolder {
    private CloseableReference<Bitmap> reference;

    public CloseableReference<Bitmap> getBitmapReference() {
        return reference;
    }
}
