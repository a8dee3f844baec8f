/*
 * Takes a DebugItem subclass by its Class so that an implementation can register it.
 */
package com.bytedance.ultraman.debugsettings.kitsettings

interface ItemRegistrar {

    fun <T : DebugItem> register(clazz: Class<T>)
}
