/*
 * Holds one bullet's setup and the two steps that make it. A Builder collects services, kit APIs,
 * a library loader and the application, and build pairs that builder with a config as a Built.
 * Only Built.result creates the Bullet, reading the builder's state at that moment, so a Hook can
 * still change the builder in between. The finished Bullet gets a copy of the kit list but the
 * builder's own services registry object.
 */
package com.bytedance.ies.bullet.api

import android.app.Application
import com.bytedance.ies.bullet.core.config.BulletConfig
import com.bytedance.ies.bullet.core.loader.LibLoader
import com.bytedance.ies.bullet.service.base.api.registry.ServiceRegistry

/** One business' container setup: its config (bid), services, kit APIs, library loader and application. */
class Bullet private constructor(
    val config: BulletConfig,
    val services: ServiceRegistry,
    val kitApis: List<Class<*>>,
    val loader: LibLoader?,
    val application: Application?
) {
    class Builder {
        private val services = ServiceRegistry()
        private val kitApis = mutableListOf<Class<*>>()
        private var loader: LibLoader? = null
        private var application: Application? = null

        fun services(): ServiceRegistry = services

        /** Adds a kit API (web, Lynx, RN) the bullet's pages can use; each once. */
        fun addKitApi(api: Class<*>): Builder {
            // The membership test keeps insertion order and drops repeats, so adding the web API
            // twice leaves one entry.
            if (api !in kitApis) kitApis.add(api)
            return this
        }

        fun setLoader(loader: LibLoader): Builder {
            this.loader = loader
            return this
        }

        fun setApplication(application: Application): Builder {
            this.application = application
            return this
        }

        /**
         * Nothing is created yet; each later call to result makes a new Bullet from the same
         * builder.
         */
        fun build(config: BulletConfig): Built = Built(this, config)

        /**
         * Internal, so outside the module a Bullet comes only through Built.result, after any hook
         * has run.
         */
        internal fun create(config: BulletConfig) =
            Bullet(config, services, kitApis.toList(), loader, application)
    }

    /** A built bullet whose result is not taken yet: a hook may still change its builder. */
    class Built(val builder: Builder, val config: BulletConfig) {
        fun result(): Bullet = builder.create(config)
    }

    interface Hook {
        /**
         * Receives the Built and its config and may change the builder before result is called.
         */
        fun apply(bullet: Built, config: BulletConfig)
    }
}
