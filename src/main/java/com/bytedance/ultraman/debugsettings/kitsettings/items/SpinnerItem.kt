/*
 * Setting kind with option labels, a selected index and saving by index. SpinnerDialog treats a
 * null option list as empty.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.items

import android.content.Context
import com.bytedance.ultraman.debugsettings.kitsettings.DebugItem

abstract class SpinnerItem : DebugItem {

    abstract fun loadOptions(context: Context): List<String>?

    abstract fun loadSelected(context: Context): Int

    abstract fun save(context: Context, index: Int)
}
