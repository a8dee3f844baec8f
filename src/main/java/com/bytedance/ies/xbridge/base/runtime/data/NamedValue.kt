/*
 * Holds a name and an untyped value, both readable but privately set.
 */
package com.bytedance.ies.xbridge.base.runtime.data

class NamedValue {
    var name: String? = null
        private set
    var value: Any? = null
        private set
}
