/*
 * Setting kind that performs a one-off action through apply with a Context, holding no value of
 * its own.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.items

import android.content.Context
import com.bytedance.ultraman.debugsettings.kitsettings.DebugItem

abstract class ActionItem : DebugItem {

    abstract fun apply(context: Context)
}
