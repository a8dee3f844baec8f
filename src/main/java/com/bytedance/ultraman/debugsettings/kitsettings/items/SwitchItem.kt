/*
 * Boolean setting kind: load reads the current value, and save stores one and returns a Boolean
 * result.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.items

import android.content.Context
import com.bytedance.ultraman.debugsettings.kitsettings.DebugItem

abstract class SwitchItem : DebugItem {

    abstract fun load(context: Context): Boolean

    abstract fun save(context: Context, value: Boolean): Boolean
}
