/*
 * Holds a view readable from outside and a listener set through setListener.
 */
package com.bytedance.ultraman.gallery.api

import android.view.View

class GalleryPanel {
    var view: View? = null
        private set
    private var listener: GalleryListener? = null

    fun setListener(listener: GalleryListener) {
        this.listener = listener
    }
}
