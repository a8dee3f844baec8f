/*
 * Holds optional host capabilities in nullable fields that stay null until the host sets them,
 * plus one app-wide instance in a volatile static slot. Callers try the instance from their
 * context holder first and fall back to getInstance, which is null until setInstance runs.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

/**
 * What the host app lends the x.* bridge methods. A method looks for the HostDepends its
 * container put in the context holder first, then for the app-wide one set at start.
 */
class HostDepends {
    var hostContextDepend: IHostContextDepend? = null
    var hostLogDepend: IHostLogDepend? = null
    var hostUserDepend: IHostUserDepend? = null
    var hostOpenDepend: IHostOpenDepend? = null
    var hostRouterDepend: IHostRouterDepend? = null
    var hostNetworkDepend: IHostNetworkDepend? = null
    var hostStyleUIDepend: IHostStyleUIDepend? = null
    var hostFrameworkDepend: IHostFrameworkDepend? = null

    companion object {
        @Volatile
        private var global: HostDepends? = null

        @JvmStatic
        fun getInstance(): HostDepends? = global

        @JvmStatic
        fun setInstance(depends: HostDepends?) {
            global = depends
        }
    }
}
