/*
 * Builds a page's web container after filling that page's ServiceContainer with what the engine
 * and bridges need: the context, the optional settings configurator, and a BridgeRegistry holding
 * the handlers that bridgeFactory makes for that same container. The engine is created last, over
 * the filled container. With no constructor arguments, no configurator is registered and the
 * registry stays empty.
 */
package com.bytedance.ies.bullet.service.webkit

import android.content.Context
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.kit.KitDelegatesProvider
import com.bytedance.ies.bullet.core.kit.KitGlobalSettingsProvider
import com.bytedance.ies.bullet.core.kit.KitSettingsProvider
import com.bytedance.ies.bullet.kit.KitInstance
import com.bytedance.ies.bullet.kit.KitService
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.kit.bridge.BridgeRegistry
import com.bytedance.ies.bullet.kit.web.WebKitContainerApi
import com.bytedance.ies.bullet.kit.web.IWebKitApi
import com.bytedance.ies.bullet.kit.web.WebKitEngine
import com.bytedance.ies.bullet.kit.web.WebSettingsConfigurator
import com.bytedance.ies.bullet.service.base.container.BulletService

/**
 * The web kit as a container service: makes the web container of each page, with that page's
 * own services and bridge methods ([bridgeFactory] gets the page's services, so a method can
 * reach its page, e.g. to close it). It is the app's kit of the web kit API (META-INF/services).
 */
open class WebKitService(
    private val configurator: WebSettingsConfigurator? = null,
    private val bridgeFactory: (ServiceContainer) -> List<BridgeHandler> = { emptyList() }
) : BulletService, IWebKitApi,
    KitService<KitSettingsProvider, KitDelegatesProvider, KitInstance, KitGlobalSettingsProvider> {

    /** A page's web container; [pageServices] holds what the page lends its bridges. */
    open fun createContainer(context: Context, pageServices: ServiceContainer): WebKitContainerApi {
        // Registered before bridgeFactory runs, so handlers can already find the context in
        // pageServices when they are made.
        pageServices.registerWeak(Context::class.java, context)
        configurator?.let { pageServices.registerStrong(WebSettingsConfigurator::class.java, it) }
        // A new registry on every call, so the bridge handlers of one page are never shared with
        // another page.
        val registry = BridgeRegistry()
        registry.registerAll(bridgeFactory(pageServices))
        pageServices.registerStrong(BridgeRegistry::class.java, registry)
        // Created only after every registration, so the engine's container is built over a
        // pageServices that already holds the registry and configurator.
        return WebKitEngine(pageServices).createContainer(context)
    }
}
