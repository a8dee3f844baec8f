package com.bytedance.lighten.loader;

import android.graphics.Bitmap;

import com.bytedance.lighten.core.listener.BitmapHolder;

class BitmapReferenceHolder implements BitmapHolder {
    private com.facebook.common.i.a_2<Bitmap> reference;

    /**
     * Returns the stored reference itself; no copy is made.
     */
    public com.facebook.common.i.a_2<Bitmap> getBitmapReference() {
        return reference;
    }
}
