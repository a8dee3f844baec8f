package com.bytedance.ultraman.i_settings

/**
 * Receives status changes through onStatusChanged. Register and unregister it through
 * IPersonRecService.
 */
interface PersonRecChangeListener {
    fun onStatusChanged(close: Boolean)
}
