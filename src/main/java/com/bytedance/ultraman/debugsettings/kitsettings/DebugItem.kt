package com.bytedance.ultraman.debugsettings.kitsettings

/**
 * Base of every debug setting kind. getTitle is the string resource shown for the row; an item
 * that gives no title shows its type, which then holds a string resource id.
 */
interface DebugItem {
    val type: Int
        get() = 0

    fun getTitle(): Int = type
}
