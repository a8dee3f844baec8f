/*
 * Assembles a BulletKit through a fluent builder and wraps it in a container that exposes it. Kits
 * are recorded in kitApis and package bundles in bundles. build converts each bundle into a
 * ProviderBundle whose lambdas call back into the bundle with a ServiceContainer, then lets each
 * recorded kit attach its own factory. Kits and bundles must therefore be registered before build.
 */
package com.bytedance.ies.bullet.hybrid

import android.app.Application
import com.bytedance.ies.bullet.core.BulletKit
import com.bytedance.ies.bullet.core.MutableBulletKit.RegistryBuilder
import com.bytedance.ies.bullet.core.ProviderBundle
import com.bytedance.ies.bullet.core.ServiceBundle
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.cache.loader.Loader
import com.bytedance.ies.bullet.kit.BaseKit
import com.bytedance.ies.bullet.core.kit.DefaultKit
import com.bytedance.ies.bullet.core.kit.KitApiFinder
import com.bytedance.ies.bullet.core.kit.KitDelegatesProvider
import com.bytedance.ies.bullet.core.kit.KitDescriptorFactory
import com.bytedance.ies.bullet.core.kit.KitGlobalSettingsProvider
import com.bytedance.ies.bullet.kit.KitInstance
import com.bytedance.ies.bullet.kit.KitService
import com.bytedance.ies.bullet.core.kit.KitSettingsProvider
import com.bytedance.ies.bullet.kit.LynxKit
import com.bytedance.ies.bullet.kit.RnKit
import com.bytedance.ies.bullet.kit.bridge.BridgeHandleUnit
import com.bytedance.ies.bullet.core.kit.bridge.BridgeProvider
import com.bytedance.ies.bullet.core.kit.bridge.ProviderSource
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.core.loader.LibLoader
import com.bytedance.ies.bullet.service.base.api.registry.ServiceRegistry
import com.bytedance.ies.bullet.ui.common.view.ContainerViewProvider
import com.bytedance.ies.bullet.ui.common.provider.UiProviderFactory

/**
 * Only Builder.build calls the private constructor, so every instance holds a kit produced by the
 * registry builder.
 */
class BulletContainer private constructor(
    override val kit: BulletKit
) : BulletContainerApi {
    class Builder : BulletContainerApi.Builder<Builder, BulletContainer> {
        companion object {
            private const val DEFAULT_PACKAGE_BUNDLE = "defaultPackageBundle"
        }

        /**
         * Kit services are keyed by their runtime class, so a second kit of the same class
         * replaces the entry. build walks these entries to attach per-kit provider factories to
         * each bundle.
         */
        private val kitApis = mutableMapOf<Class<out KitService<KitSettingsProvider, KitDelegatesProvider, KitInstance, KitGlobalSettingsProvider>>, KitService<KitSettingsProvider, KitDelegatesProvider, KitInstance, KitGlobalSettingsProvider>>()
        private val registryBuilder = RegistryBuilder()

        /**
         * Bundles are keyed by name. The reserved default key is routed by build to
         * addDefaultBundle rather than addBundle.
         */
        private val bundles = mutableMapOf<String, ExtendedKitApi>()
        private var defaultBundle: Any? = null

        val serviceRegistry = ServiceRegistry()

        override fun enableKitApi(kitClass: Class<*>, enable: Boolean): Builder {
            return registerKit(kitClass, enable)
        }

        fun registerKit(kitClass: Class<*>, enable: Boolean): Builder {
            if (enable) {
                // fall back to a placeholder kit when none is registered under this name
                val kitService = KitApiFinder.findKit(kitClass.name) ?: when (kitClass.name) {
                    "com.bytedance.ies.bullet.kit.lynx.ILynxKitApi" -> LynxKit()
                    "com.bytedance.ies.bullet.kit.rn.IRnKitApi" -> RnKit()
                    else -> DefaultKit()
                }.also {
                    // The elvis takes the whole when expression together with its also block, so a
                    // descriptor is added only for a fallback kit, not for one the finder
                    // returned. For example, ILynxKitApi with no finder match yields a new
                    // LynxKit, whose descriptor is registered, and then the kit itself is
                    // registered.
                    registryBuilder.addDescriptor(KitDescriptorFactory.create(it as BaseKit))
                }
                kitApis[kitService::class.java] = kitService
                registryBuilder.addKit(kitService)
            } else {
                // With enable false, a kit the finder already knows is still recorded and added to
                // the registry. A null from the finder registers nothing.
                KitApiFinder.findKit(kitClass.name)?.let {
                    kitApis[it::class.java as Class<out KitService<KitSettingsProvider, KitDelegatesProvider, KitInstance, KitGlobalSettingsProvider>>] =
                        it as KitService<KitSettingsProvider, KitDelegatesProvider, KitInstance, KitGlobalSettingsProvider>
                    registryBuilder.addKit(it)
                }
            }
            return this@Builder
        }

        fun setApplication(application: Application): Builder {
            registryBuilder.addServiceContainer(ServiceContainer().apply {
                registerStrong(Application::class.java, application)
            })
            return this
        }

        fun setAppInfo(appInfo: AppInfo): Builder {
            registryBuilder.setAppInfo(appInfo)
            return this
        }

        fun setNativeLibraryLoader(nativeLibraryLoader: LibLoader): Builder {
            registryBuilder.setNativeLibraryLoader(nativeLibraryLoader)
            return this
        }

        fun setDefaultPackageBundle(packageBundle: Any): Builder {
            // The cast throws ClassCastException at once for an object that is not an
            // ExtendedKitApi. A later call replaces the previous default bundle.
            bundles[DEFAULT_PACKAGE_BUNDLE] = packageBundle as ExtendedKitApi
            defaultBundle = packageBundle
            return this
        }

        private fun createProviderBundle(
            packageBundle: ExtendedKitApi,
            bundleName: String
        ): ProviderBundle {
            val providerBundle = ServiceBundle(
                object : ProviderSource {
                    // Each provider is a lambda, so the bundle is queried only when a
                    // ServiceContainer is supplied later, not while building.
                    override fun getKitProviders(): (ServiceContainer) -> List<BridgeProvider> =
                        { packageBundle.getKitProviders(it) }

                    override fun getPackageProviders(): (ServiceContainer) -> List<BridgeHandler> =
                        {
                            mutableListOf<BridgeHandler>().apply {
                                addAll(packageBundle.getKitDelegates(it))
                                // A bundle class whose runtime form lacks getServiceProviders
                                // raises AbstractMethodError. The error is swallowed, so the list
                                // still carries the kit delegates added above.
                                try {
                                    addAll(packageBundle.getServiceProviders(it))
                                } catch (e: AbstractMethodError) {

                                }
                            }
                        }

                    override fun getProviderBundle(): (ServiceContainer) -> Loader<BridgeHandleUnit>? =
                        { packageBundle.getResourceLoaders(it) }
                },
                ServiceContainer().apply {
                    registerStrong(
                        UiProviderFactory::class.java,
                        object : UiProviderFactory {
                            override fun provideUiFunction(): (ServiceContainer) -> ContainerViewProvider? =
                                { packageBundle.provideUiProvider(it) }
                        }
                    )
                },
                { packageBundle.getPackageProviders(it) }
            )
            (bundles[bundleName])?.let { bundle ->
                kitApis.forEach {
                    // Each recorded kit may turn the bundle into its own provider factory,
                    // registered under the kit's class. A null result skips that kit, and a
                    // throwable from one kit is ignored so the rest still register.
                    try {
                        it.value.convertToPackageProviderFactory(bundle)?.let { pf ->
                            providerBundle.register(it.key, pf)
                        }
                    } catch (t: Throwable) {

                    }
                }
            }
            return providerBundle
        }

        fun build(): BulletContainer {
            val bundleBuilder = registryBuilder
            bundles.forEach {
                if (it.key == DEFAULT_PACKAGE_BUNDLE) {
                    bundleBuilder.addDefaultBundle(createProviderBundle(it.value, it.key))
                } else {
                    bundleBuilder.addBundle(it.key, createProviderBundle(it.value, it.key))
                }
            }
            val bulletKit = bundleBuilder.build()
            // The raw bundles and the default are handed to the built kit only when some recorded
            // kit is an RnKit or a BaseKit. Otherwise the kit sees them only through the provider
            // bundles.
            kitApis.values.find {
                it is RnKit || it is BaseKit
            }?.let {
                bulletKit.setBundles(bundles as MutableMap<String, Any>)
                bulletKit.setDefaultBundle(defaultBundle)
            }
            return BulletContainer(bulletKit)
        }
    }
}
