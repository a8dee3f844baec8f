/*
 * Map entries can be changed from outside, but neither property can be replaced.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

class ExtraData {
    var extras = mutableMapOf<String, Any?>()
        private set
    var label: String? = null
        private set

    companion object {
    }
}
