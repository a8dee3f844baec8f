/*
 * Runnable that turns off hiding for a bottom sheet when run, and ignores a null behavior.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import com.google.android.material.bottomsheet.BottomSheetBehavior

open internal class HideableOffRunnable(private val behavior: BottomSheetBehavior<*>?) : Runnable {
    override fun run() {
        behavior?.let {
            it.isHideable = false
        }
    }
}
