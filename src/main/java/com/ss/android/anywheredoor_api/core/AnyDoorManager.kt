/*
 * Holds the host's IAnyDoorDepend and an IAnyDoorService found lazily by reflection. init stores
 * the dependency first, so outDepend works even when no service exists. Only then does it look for
 * the service and mark the manager initialized. Callback registration and preLoad run only when a
 * service was found.
 */
package com.ss.android.anywheredoor_api.core

import android.app.Application
import android.util.Log
import com.ss.android.anywheredoor_api.depend.IAnyDoorDepend
import com.ss.android.anywheredoor_api.service.IAnyDoorService

/**
 * Entry of AnyDoor for the host app: [init] keeps the host's dependencies, registers the service's
 * activity callbacks and preloads (cache, long connection). The service implementation is found
 * by name, so the api part does not depend on it.
 */
object AnyDoorManager {
    private const val SERVICE_IMPL = "com.ss.android.anywheredoor.core.AnyDoorServiceImpl"

    /**
     * lateinit, so outDepend and getOutDepend throw until init has run.
     */
    private lateinit var depend: IAnyDoorDepend

    val outDepend: IAnyDoorDepend
        @JvmName("outDepend") get() = depend

    @JvmStatic
    fun getOutDepend(): IAnyDoorDepend = depend

    private var service: IAnyDoorService? = null
    /**
     * True only after init has found a service; it stays false when the implementation class is
     * absent.
     */
    private var initialized = false
    private var registeredApp: Application? = null

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    fun init(depend: IAnyDoorDepend) {
        this.depend = depend
        val anyDoorService = getAnyDoorService() ?: return
        initialized = true
        // Once per Application instance.
        val app = depend.getContext().applicationContext as? Application
        // Identity check on the Application: a repeated init registers no second set of callbacks,
        // while a different Application instance gets its own.
        if (app != null && app !== registeredApp) {
            registeredApp = app
            app.registerActivityLifecycleCallbacks(anyDoorService.getAnywhereLifeCallbacks())
        }
        // preLoad runs on every successful init call, unlike the callback registration.
        anyDoorService.preLoad()
    }

    /** The service, or null when the implementation is not in the app. */
    @JvmStatic
    fun getAnyDoorService(): IAnyDoorService? {
        // A found service is cached; a failed lookup is not, so every later call tries the
        // reflection again.
        service?.let { return it }
        return try {
            // Expects a parameterless method named inst; invoking it with a null receiver works
            // only if it is static.
            val inst = Class.forName(SERVICE_IMPL).getDeclaredMethod("inst")
            inst.isAccessible = true
            (inst.invoke(null) as IAnyDoorService).also { service = it }
        } catch (e: Throwable) {
            Log.e("AnyDoorManager", "no AnyDoor service: $e")
            null
        }
    }
}
