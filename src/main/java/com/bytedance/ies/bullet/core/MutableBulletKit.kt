/*
 * Implements the kit registry as a snapshot made by RegistryBuilder, plus two bundle slots that
 * can still be set afterwards. The builder collects kits, kit descriptors, service containers, app
 * info, a native library loader and provider bundles. build copies the lists and the bundle map,
 * so later builder calls do not reach a registry that is already built. Unlike the constructor
 * values, the bundle setters can change after build.
 */
package com.bytedance.ies.bullet.core

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.loader.LibLoader
import com.bytedance.ies.bullet.kit.KitDescriptor
import com.bytedance.ies.bullet.kit.KitService
import com.bytedance.ultraman.app.AppInfo

/**
 * A container's kit registry: its kits (in the order added), the descriptors of its kit
 * stand-ins, its services (every container added, merged in order), the app info, the native
 * library loader, and its package bundles (the default one and the named ones).
 */
class MutableBulletKit private constructor(
    private val kits: List<KitService<*, *, *, *>>,
    private val descriptors: List<KitDescriptor>,
    private val services: ServiceContainer,
    private val appInfo: AppInfo?,
    private val nativeLibraryLoader: LibLoader?,
    private val defaultProviderBundle: ProviderBundle?,
    private val providerBundles: Map<String, ProviderBundle>
) : BulletKit {
    /**
     * Starts empty and is replaced whole by setBundles, which keeps the caller's map itself, so
     * later changes the caller makes to that map show here.
     */
    private var bundles: MutableMap<String, Any> = mutableMapOf()
    /**
     * Null until setDefaultBundle is called.
     */
    private var defaultBundle: Any? = null

    override fun setBundles(bundles: MutableMap<String, Any>) {
        this.bundles = bundles
    }

    override fun setDefaultBundle(bundle: Any?) {
        defaultBundle = bundle
    }

    class RegistryBuilder {
        private val kits = mutableListOf<KitService<*, *, *, *>>()
        private val descriptors = mutableListOf<KitDescriptor>()
        private val services = ServiceContainer()
        private var appInfo: AppInfo? = null
        private var nativeLibraryLoader: LibLoader? = null
        private var defaultBundle: ProviderBundle? = null
        private val bundles = LinkedHashMap<String, ProviderBundle>()

        fun addDescriptor(descriptor: KitDescriptor) = apply { descriptors.add(descriptor) }

        fun addKit(kit: KitService<*, *, *, *>) = apply { kits.add(kit) }

        /**
         * Merges into the builder's single ServiceContainer instead of replacing it, so the
         * services of every added container build up in call order; how clashing entries resolve
         * is up to mergeFrom.
         */
        fun addServiceContainer(container: ServiceContainer) = apply { services.mergeFrom(container) }

        fun setAppInfo(appInfo: AppInfo) = apply { this.appInfo = appInfo }

        fun setNativeLibraryLoader(loader: LibLoader) = apply { nativeLibraryLoader = loader }

        /**
         * Holds one default bundle only; a second call replaces the first.
         */
        fun addDefaultBundle(bundle: ProviderBundle) = apply { defaultBundle = bundle }

        /**
         * Adding the same name twice keeps the later bundle in the first one's position.
         */
        fun addBundle(name: String, bundle: ProviderBundle) = apply { bundles[name] = bundle }

        /**
         * The lists and bundle map are copied, and services.copy() is handed over instead of the
         * builder's own container.
         */
        fun build() = MutableBulletKit(
            kits.toList(), descriptors.toList(), services.copy(), appInfo, nativeLibraryLoader,
            defaultBundle, LinkedHashMap(bundles)
        )
    }
}
