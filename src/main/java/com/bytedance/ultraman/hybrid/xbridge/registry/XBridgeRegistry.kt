/*
 * Connects web pages to the x.* bridge library. register fills XBridgeManager once with the listed
 * method classes and installs app-wide HostDepends when none are set. createBridges wraps every
 * name registered for web in an XMethodBridge and appends the app's own bridges. When a page calls
 * one of those names, XMethodBridge fills a ContextHolder from the page's services and goes
 * through call, which runs a new method instance, and the Map answer is turned back into JSON for
 * the page.
 */
package com.bytedance.ultraman.hybrid.xbridge.registry

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XBridgeManager
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.dialog.XShowActionSheetMethod
import com.bytedance.ies.xbridge.dialog.XShowModalMethod
import com.bytedance.ies.xbridge.event.impl.BroadcastEventMethod
import com.bytedance.ies.xbridge.event.impl.ReplayWebEventMethod
import com.bytedance.ies.xbridge.event.impl.WebEventMethod
import com.bytedance.ies.xbridge.h.hostlog.ReportADLogMethodImpl
import com.bytedance.ies.xbridge.h.hostlog.ReportALogMethodImpl
import com.bytedance.ies.xbridge.h.hostlog.ReportEventV3MethodImpl
import com.bytedance.ies.xbridge.h.hostlog.ReportMonitorLogMethodImpl
import com.bytedance.ies.xbridge.f.b.AvailabilityMethod
import com.bytedance.ies.xbridge.f.b.ContainerIdMethod
import com.bytedance.ies.xbridge.hostmethods.HostSettingsMethod
import com.bytedance.ies.xbridge.hostmethods.HostAppInfoMethod
import com.bytedance.ies.xbridge.system.host.*
import com.bytedance.ies.xbridge.router.OpenSchemaMethod
import com.bytedance.ies.xbridge.router.CloseViewMethod
import com.bytedance.ies.xbridge.scan.host.HostScanHandler
import com.bytedance.mivezo.hybrid.xbridge.depend.HostRouterDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostNetworkDependImpl
import com.bytedance.ies.xbridge.model.context.ContextHolder
import com.bytedance.ies.xbridge.user.host.HostGetUserInfoMethod
import com.bytedance.ies.xbridge.user.host.HostLoginMethod
import com.bytedance.ies.xbridge.user.host.HostLogoutMethod
import com.bytedance.ies.xbridge.utils.XReadableJSONUtils
import com.bytedance.ultraman.hybrid.xbridge.bridges2.*
import com.bytedance.mivezo.hybrid.xbridge.bridge.BridgeProxy
import com.bytedance.mivezo.hybrid.xbridge.depend.HostContextDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostFrameworkDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostLogDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostOpenDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostStyleUIDependImpl
import com.bytedance.mivezo.hybrid.xbridge.depend.HostUserDependImpl
import android.app.Activity
import android.content.Context
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's list of x.* bridge methods and the host depends they run on. register() puts them in
 * XBridgeManager's default namespace for every container type; call() is how a container hands a
 * page's call to the method of that name.
 */
object XBridgeRegistry {

    /**
     * The one namespace used for registering and for every lookup; methods under another namespace
     * aren't seen by methodNames or call.
     */
    const val NAMESPACE = "DEFAULT"

    /** Code of the answer to a call of a method that isn't registered for the container type. */
    const val CODE_NOT_FOUND = -2

    /**
     * Each class needs a no-argument constructor, because call builds instances with newInstance.
     */
    private val methods: List<Class<out XBridge>> = listOf(
        AvailabilityMethod::class.java,
        ContainerIdMethod::class.java,
        HostGetUserInfoMethod::class.java,
        HostSettingsMethod::class.java,
        BroadcastEventMethod::class.java,
        HostAppInfoMethod::class.java,
        HostVibrateMethod::class.java,
        HostMakePhoneCallMethod::class.java,
        HostSendSmsMethod::class.java,
        HostCheckPermissionMethod::class.java,
        HostAllowCaptureScreenMethod::class.java,
        OpenSchemaMethod::class.java,
        CloseViewMethod::class.java,
        HostScanHandler::class.java,
        HostLoginMethod::class.java,
        HostLogoutMethod::class.java,
        XShowModalMethod::class.java,
        XShowActionSheetMethod::class.java,
        ReportADLogMethodImpl::class.java,
        ReportALogMethodImpl::class.java,
        ReportMonitorLogMethodImpl::class.java,
        ReportEventV3MethodImpl::class.java,
        WebEventMethod::class.java,
        ReplayWebEventMethod::class.java,
        BridgeProxy::class.java
    )

    /**
     * Written and checked under register's lock.
     */
    @Volatile
    private var registered = false

    /** The host depends the methods fall back to when a container lends none. */
    fun createHostDepends(): HostDepends = HostDepends().apply {
        // Each call builds fresh depend instances; register uses them only when no HostDepends
        // instance is set yet.
        hostContextDepend = HostContextDependImpl()
        hostLogDepend = HostLogDependImpl()
        hostUserDepend = HostUserDependImpl()
        hostOpenDepend = HostOpenDependImpl()
        hostStyleUIDepend = HostStyleUIDependImpl()
        hostFrameworkDepend = HostFrameworkDependImpl()
        hostRouterDepend = HostRouterDependImpl()
        hostNetworkDepend = HostNetworkDependImpl()
    }

    /** Registers the methods and the app-wide host depends; later calls do nothing. */
    @Synchronized
    fun register() {
        if (registered) return
        // An instance set earlier elsewhere is kept, not replaced by these defaults.
        if (HostDepends.getInstance() == null) {
            HostDepends.setInstance(createHostDepends())
        }
        methods.forEach { XBridgeManager.register(it, BridgeType.ALL, NAMESPACE) }
        // Set only after every method is registered; if the loop throws, it stays false and the
        // next call starts over.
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
        // Null when the namespace has no map for this type, which also answers not-found.
        val clazz = XBridgeManager.getBridgeMap(type, NAMESPACE)?.get(name)
        if (clazz == null) {
            // e.g. name "foo" answers {code: -2, msg: "method not found: foo"} through onResult
            // rather than by throwing.
            callback.onResult(mapOf("code" to CODE_NOT_FOUND, "msg" to "method not found: $name"))
            return
        }
        // A fresh instance per call, so no method state carries over between calls or pages.
        val method = clazz.newInstance()
        // The holder is set before handle, so the page's activity, context and depends are in
        // place when the method runs.
        method.initialize(contextHolder)
        try {
            method.handle(XReadableJSONUtils.jsonToXReadableMap(params), callback, type)
        } finally {
            // release runs once handle returns or throws; an exception from handle still reaches
            // the caller after it.
            method.release()
        }
    }

    /**
     * The bridge methods of one web page: each x.* method under its name, run with the page's
     * activity and context (from [pageServices]) in its context holder, and the app's own
     * methods (toast, userInfo, getAppInfo, appInfo, close, open, openGallery, takePhoto,
     * fileSelection, fetch, uploadFile, confirmUploadPhoto).
     */
    fun createBridges(pageServices: ServiceContainer): List<BridgeHandler> {
        // Ensures the web names exist before they are read, whatever order set-up ran in.
        register()
        // Only the web-type names are wrapped, each wrapper sharing this page's services; the
        // app's bridges come after them.
        return methodNames(BridgeType.WEB).map { XMethodBridge(it, pageServices) } + listOf(
            ToastBridge(),
            UserInfoBridge(pageServices),
            GetAppInfoBridge(),
            AppInfoModule().asBridgeHandler(),
            CloseModule(pageServices).asBridgeHandler(),
            OpenUrlBridge(pageServices),
            OpenGalleryBridge(pageServices),
            TakePhotoBridge2(pageServices),
            FileSelectionModule().asBridgeHandler(),
            FetchModule().asBridgeHandler(),
            UploadFileBridge(pageServices),
            ConfirmUploadPhotoModule(pageServices).asBridgeHandler()
        )
    }

    /**
     * Adapts one registered x.* method to the container's BridgeHandler, under the method's own
     * name.
     */
    private class XMethodBridge(
        private val method: String,
        private val pageServices: ServiceContainer
    ) : BridgeHandler {
        override val name: String = method
        /**
         * Every x.* method gets the same PUBLIC level, whichever method it is.
         */
        override val accessLevel = BridgeHandler.BridgeAccessLevel.PUBLIC

        override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
            // A new holder per call, filled from the page's services as they are at call time.
            val holder = ContextHolder()
            // Services the page lacks are left out rather than registered as null.
            pageServices.resolve(Activity::class.java)?.let { holder.register(Activity::class.java, it) }
            pageServices.resolve(Context::class.java)?.let { holder.register(Context::class.java, it) }
            // The app-wide instance set in register, when there is one.
            HostDepends.getInstance()?.let { holder.register(HostDepends::class.java, it) }
            call(method, params, BridgeType.WEB, holder, object : XBridge.Callback2 {
                override fun onResult(result: Map<String, Any?>) {
                    // The method's "data" is the answer; its code and msg say whether it failed.
                    val data = (result["data"] as? Map<*, *>)?.let { toJson(it) } ?: JSONObject()
                    // A result without an Int code counts as success; e.g. {data: {a: 1}} with no
                    // code reaches onResult as {"a":1}, while a result with any other code reaches
                    // onError with that code, its msg and the data object.
                    val code = result["code"] as? Int ?: BaseBridgeMethod.CODE_SUCCESS
                    if (code == BaseBridgeMethod.CODE_SUCCESS) callback.onResult(data)
                    else callback.onError(code, result["msg"]?.toString() ?: "", data)
                }
            })
        }
    }

    /**
     * Keys become strings through toString; values go through toJsonValue.
     */
    private fun toJson(map: Map<*, *>): JSONObject = JSONObject().apply {
        map.forEach { (k, v) -> put(k.toString(), toJsonValue(v)) }
    }

    /**
     * Recurses into maps and lists; any other value, such as a string or number, is put as it is.
     */
    private fun toJsonValue(v: Any?): Any? = when (v) {
        // JSONObject.NULL keeps the key in the object, where put with a plain null would drop it.
        null -> JSONObject.NULL
        is Map<*, *> -> toJson(v)
        is List<*> -> JSONArray().apply { v.forEach { put(toJsonValue(it)) } }
        else -> v
    }
}
