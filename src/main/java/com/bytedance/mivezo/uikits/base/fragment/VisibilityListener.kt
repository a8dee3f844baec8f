/*
 * Callback that receives a fragment's effective visibility each time it changes.
 */
package com.bytedance.mivezo.uikits.base.fragment

interface VisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
