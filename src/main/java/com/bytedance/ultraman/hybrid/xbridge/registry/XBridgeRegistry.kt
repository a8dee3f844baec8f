package com.bytedance.ultraman.hybrid.xbridge.registry

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XBridgeManager
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.event.impl.BroadcastEventMethod
import com.bytedance.ies.xbridge.f.b.AvailabilityMethod
import com.bytedance.ies.xbridge.f.b.ContainerIdMethod
import com.bytedance.ies.xbridge.hostmethods.HostSettingsMethod
import com.bytedance.ies.xbridge.model.context.ContextHolder
import com.bytedance.ies.xbridge.user.host.HostGetUserInfoMethod
import com.bytedance.ies.xbridge.utils.XReadableJSONUtils
import com.bytedance.mivezo.hybrid.xbridge.depend.HostContextDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostFrameworkDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostLogDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostOpenDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostStyleUIDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostUserDependImpl
import org.json.JSONObject

/**
 * The app's list of x.* bridge methods and the host depends they run on. register() puts them in
 * XBridgeManager's default namespace for every container type; call() is how a container hands a
 * page's call to the method of that name.
 */
object XBridgeRegistry {

    const val NAMESPACE = "DEFAULT"

    /** Code of the answer to a call of a method that isn't registered for the container type. */
    const val CODE_NOT_FOUND = -2

    private val methods: List<Class<out XBridge>> = listOf(
        AvailabilityMethod::class.java,
        ContainerIdMethod::class.java,
        HostGetUserInfoMethod::class.java,
        HostSettingsMethod::class.java,
        BroadcastEventMethod::class.java
    )

    @Volatile
    private var registered = false

    /** The host depends the methods fall back to when a container lends none. */
    fun createHostDepends(): HostDepends = HostDepends().apply {
        hostContextDepend = HostContextDependImpl()
        hostLogDepend = HostLogDependImpl()
        hostUserDepend = HostUserDependImpl()
        hostOpenDepend = HostOpenDependImpl()
        hostStyleUIDepend = HostStyleUIDependImpl()
        hostFrameworkDepend = HostFrameworkDependImpl()
    }

    /** Registers the methods and the app-wide host depends; later calls do nothing. */
    @Synchronized
    fun register() {
        if (registered) return
        if (HostDepends.getInstance() == null) {
            HostDepends.setInstance(createHostDepends())
        }
        methods.forEach { XBridgeManager.register(it, BridgeType.ALL, NAMESPACE) }
        registered = true
    }

    /** The names of the methods a container of this type can call. */
    fun methodNames(type: BridgeType): Set<String> =
        XBridgeManager.getBridgeMap(type, NAMESPACE)?.keys ?: emptySet()

    /**
     * Runs the method called name with the page's params in a fresh instance, initialised with
     * the container's context holder. The answer comes through callback: the method's own, or
     * code -2 when no such method is registered for the type.
     */
    fun call(
        name: String,
        params: JSONObject,
        type: BridgeType,
        contextHolder: ContextHolder,
        callback: XBridge.Callback2
    ) {
        val clazz = XBridgeManager.getBridgeMap(type, NAMESPACE)?.get(name)
        if (clazz == null) {
            callback.onResult(mapOf("code" to CODE_NOT_FOUND, "msg" to "method not found: $name"))
            return
        }
        val method = clazz.newInstance()
        method.initialize(contextHolder)
        try {
            method.handle(XReadableJSONUtils.jsonToXReadableMap(params), callback, type)
        } finally {
            method.release()
        }
    }
}
