/*
 * Holder for one nullable value, readable anywhere but settable only inside the class.
 */
package com.bytedance.sdk.bridge.model

class BridgeValue {
    var value: Any? = null
        private set
}
