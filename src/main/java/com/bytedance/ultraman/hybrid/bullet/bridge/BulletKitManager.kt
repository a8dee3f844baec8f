/*
 * Sets up the hybrid container once per process and hands out the app's Bullet kit. init, under
 * the instance lock, registers the x.* bridge methods and builds a WebKitService from the
 * provider's engine factory and bridge collector. It registers that kit with the URL opener and
 * the web env and view services in BulletServiceHub, then creates the Bullet kit with its first
 * bullet. getDefaultBulletKit calls init with the app's Application when no kit exists yet, so
 * callers need not call init first.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import com.bytedance.ies.bullet.service.base.web.IWebEnvSetup
import com.bytedance.ies.bullet.service.webx.env.WebxEnvSetup
import com.bytedance.ies.bullet.service.base.web.IWebViewService
import com.bytedance.ies.bullet.service.webx.view.WebxViewService
import android.app.Application
import com.bytedance.ies.bullet.api.Depend
import com.bytedance.ies.bullet.kit2.BulletKit
import com.bytedance.ies.bullet.kit2.BulletKitFactory
import com.bytedance.ies.bullet.service.base.UrlOpener
import com.bytedance.ies.bullet.service.base.hub.BulletServiceHub
import com.bytedance.ies.bullet.service.opener.AppUrlOpener
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.service.webkit.WebKitService
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.hybrid.xbridge.registry.XBridgeRegistry

/**
 * Sets the container up once: the URL opener and the web kit (with the web settings and bridge
 * methods of the app's HybridBulletProvider) registered in BulletServiceHub, where the router's interceptor and the demo
 * page look them up; and the app's Bullet kit, whose default bullet puts its services (URL opener,
 * web kit, ...) in ServiceCenter under the default bid, where a lookup for any bid falls back.
 */
class BulletKitManager private constructor() {

    /**
     * Written last in init, so a non-null value means set-up finished; later init calls return it
     * unchanged.
     */
    @Volatile
    private var webKit: WebKitService? = null

    /**
     * Read without the lock by getDefaultBulletKit; volatile makes the write from init visible
     * there.
     */
    @Volatile
    private var bulletKit: BulletKit? = null

    /** The app's dependency of the Bullet core: web settings, bridges, Lynx global props. */
    val provider = HybridBulletProvider()

    /** The app's Bullet kit, set up on first use. */
    fun getDefaultBulletKit(): BulletKit = bulletKit ?: init(AppContextHolder.application).let { bulletKit!! }

    @Synchronized
    fun init(application: Application): WebKitService {
        // If an earlier call threw before webKit was set, this is still null and set-up runs again
        // from the start.
        webKit?.let { return it }
        XBridgeRegistry.register()
        // The app's web settings and bridges come from its Bullet dependency.
        val appServices = ServiceContainer().apply { registerStrong(Application::class.java, application) }
        // The engine factory sees only the Application; the lambda asks the provider for bridges
        // from whatever services the kit hands it.
        val kit = WebKitService(provider.getEngineFactory(appServices)) { services -> provider.collectBridges(services) }
        BulletServiceHub.instance.register(WebKitService::class.java, kit)
        BulletServiceHub.instance.register(UrlOpener::class.java, AppUrlOpener(application))
        BulletServiceHub.instance.register(IWebEnvSetup::class.java, WebxEnvSetup())
        BulletServiceHub.instance.register(IWebViewService::class.java, WebxViewService())
        bulletKit = BulletKitFactory.create(object : Depend.Base() {
            override val env = Depend.Env(application)
        }).also { it.createBullet("") }
        webKit = kit
        return kit
    }

    companion object {
        @JvmStatic
        val instance: BulletKitManager by lazy { BulletKitManager() }
    }
}
