/*
 * Assembles a Bullet for a given bid from the injected Depend. configureServices fills a builder
 * with a fixed set of URL, web, reporting and navigation services. It adds routing, popup, URI,
 * bridge and resource services only when the Depend is a ServiceHolder. createBullet resolves the
 * bid, registers the built service set in ServiceCenter under it, and wraps the Lynx, RN and web
 * kit APIs. It then builds with a native library loader, lets an optional hook act on the result,
 * and stores the Bullet in Sessions under the same bid.
 */
package com.bytedance.ies.bullet.kit2

import com.bytedance.ies.bullet.api.BaseBulletKit
import com.bytedance.ies.bullet.api.Bullet
import com.bytedance.ies.bullet.api.Depend
import com.bytedance.ies.bullet.api.kit.KitApiExtensions.Companion.wrap
import com.bytedance.ies.bullet.core.SessionSource
import com.bytedance.ies.bullet.core.Sessions
import com.bytedance.ies.bullet.core.config.BulletConfig
import com.bytedance.ies.bullet.core.loader.LibLoader
import com.bytedance.ies.bullet.kit.lynx.ILynxKitApi
import com.bytedance.ies.bullet.kit.rn.IRnKitApi
import com.bytedance.ies.bullet.kit.web.IWebKitApi
import com.bytedance.ies.bullet.navigation.NavigationServiceImpl
import com.bytedance.ies.bullet.navigation.NavigationSettings
import com.bytedance.ies.bullet.report.EventReporterImpl
import com.bytedance.ies.bullet.report.ReadyStateSettings
import com.bytedance.ies.bullet.service.base.IResourceLoaderService
import com.bytedance.ies.bullet.service.base.UriConverter
import com.bytedance.ies.bullet.service.base.UrlOpener
import com.bytedance.ies.bullet.service.base.BridgeEventSender
import com.bytedance.ies.bullet.service.base.EventReporter
import com.bytedance.ies.bullet.service.base.SchemaHandler
import com.bytedance.ies.bullet.service.base.api.ServiceCenter
import com.bytedance.ies.bullet.service.base.resource.ResourceProviderService
import com.bytedance.ies.bullet.service.bridge.BridgeEventSenderImpl
import com.bytedance.ies.bullet.service.opener.AppUrlOpener
import com.bytedance.ies.bullet.service.popup.PopupServiceImpl
import com.bytedance.ies.bullet.service.page.ActivityRouteHandler
import com.bytedance.ies.bullet.service.schema.UriConverterImpl
import com.bytedance.ies.bullet.service.web.resource.WebResourceServiceImpl
import com.bytedance.ies.bullet.kit.web.WebSettingsConfigurator
import com.bytedance.ies.bullet.kit.web.base.DefaultWebSettingsConfigurator
import com.bytedance.ies.bullet.service.webkit.WebKitService
import com.bytedance.nativelib.NativeLoader

/**
 * Keeps its own reference to the Depend, so getDepend returns the exact object that was passed to
 * the base class.
 */
class BulletKit(private val depend: Depend) : BaseBulletKit(depend) {
    override fun getDepend(): Depend {
        return depend
    }

    /**
     * Constructs new service objects on every call, so each createBullet hands its builder
     * separate instances.
     */
    override fun configureServices(): Bullet.Builder {
        val application = depend.env.application

        val builder = newBuilder()
        // The event reporter's ready-state setting below follows the environment's debuggable
        // flag.
        val services = builder.services()
            .provide(UrlOpener::class.java, AppUrlOpener(application))
            .provide(
                WebKitService::class.java,
                WebKitService()
            )
            .provide(
                com.bytedance.ies.bullet.service.base.web.WebResourceService::class.java,
                WebResourceServiceImpl()
            )
            .provide(
                WebSettingsConfigurator::class.java,
                DefaultWebSettingsConfigurator()
            )
            .provide(
                EventReporter::class.java,
                EventReporterImpl(
                    ReadyStateSettings.Builder().readyState(depend.env.config.debuggable).build()
                )
            )
            .provide(
                com.bytedance.ies.bullet.service.base.NavigationService::class.java,
                NavigationServiceImpl(
                    NavigationSettings.Builder().build()
                )
            )
        // Smart cast: inside this block depend is a ServiceHolder, and its members feed the
        // services below; any other Depend gets only the six services provided above.
        if (depend is ServiceHolder) {
            services
                .provide(
                    SchemaHandler::class.java,
                    ActivityRouteHandler(depend.router)
                )
                .provide(
                    com.bytedance.ies.bullet.service.base.PopupService::class.java,
                    PopupServiceImpl(depend.popup)
                )
                .provide(
                    UriConverter::class.java,
                    UriConverterImpl(depend.pageMeta)
                )
                .provide(
                    BridgeEventSender::class.java,
                    BridgeEventSenderImpl(
                        depend.eventHandler,
                        depend.bridgeContext
                    )
                )
                .provide(
                    IResourceLoaderService::class.java,
                    com.bytedance.ies.bullet.kit.resource.ResourceLoaderImpl(application).also {
                        // The resource loader is initialized with the Depend config before it is
                        // provided.
                        it.init(depend.config)
                    }
                )
                .provide(
                    ResourceProviderService::class.java,
                    com.bytedance.resource.provider.ResourceProvider(depend.loader)
                )
        }
        // Returns the builder rather than the services chain, so callers reach the services again
        // through builder.services().
        return builder
    }

    override fun createBullet(bid: String): Bullet {
        val application = depend.env.application
        val config = BulletConfig(depend.env.application).also {
            // An empty bid falls back to the environment default, so "" becomes
            // depend.env.defaultBid while "feed" stays "feed".
            it.bid = if (bid.isEmpty()) depend.env.defaultBid else bid
            it.env = depend.env.config
        }

        val builder = configureServices()
        // The service set is tagged with the resolved bid and registered in ServiceCenter under
        // it; Sessions later uses the same key.
        ServiceCenter.instance().register(config.bid, builder.services().bid(config.bid).build())

        val bullet = builder.wrap(ILynxKitApi::class.java)
            .wrap(IRnKitApi::class.java)
            .wrap(IWebKitApi::class.java)
            .setLoader(
                NativeLibLoader()
            )
            .setApplication(application)
            .build(config)
        // hook() may return null, in which case no hook runs; when a hook is present, it sees the
        // built bullet and config before the result is stored.
        hook()?.apply(bullet, config)
        return bullet.result().also {
            // The stored SessionProvider returns this same Bullet on every getResult call.
            Sessions.put(config.bid, SessionProvider(it))
        }
    }

    /**
     * Fixed SessionSource whose getResult returns the Bullet given at construction and never
     * builds a new one.
     */
    class SessionProvider(private val bullet: Bullet) : SessionSource {
        override fun getResult(): Bullet {
            return bullet
        }
    }

    /**
     * Sends every loadLibrary request to NativeLoader.load with the name unchanged.
     */
    class NativeLibLoader: LibLoader {
        override fun loadLibrary(libName: String) {
            NativeLoader.load(libName)
        }

    }
}
