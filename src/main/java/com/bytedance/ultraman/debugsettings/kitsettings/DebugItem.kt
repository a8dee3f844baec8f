package com.bytedance.ultraman.debugsettings.kitsettings

/**
 * Base of every debug setting kind; type tells which kind it is.
 */
interface DebugItem {
    val type: Int
}
