/*
 * Runnable that makes a bottom sheet hideable when run. A null behavior is ignored.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import com.google.android.material.bottomsheet.BottomSheetBehavior

open internal class HideableOnRunnable(private val behavior: BottomSheetBehavior<*>?) : Runnable {
    override fun run() {
        behavior?.let {
            it.isHideable = true
        }
    }
}
