/*
 * Receives named values one at a time; the nested open class accepts every call and discards it.
 */
package com.bytedance.ies.lynx.lynx_adapter.callback

interface PropertySetter {
    fun setProperty(name: String, value: Any?)

    open class NoOpPropertySetter : PropertySetter {
        // Ignores every property
        override fun setProperty(name: String, value: Any?) {
        }
    }
}
