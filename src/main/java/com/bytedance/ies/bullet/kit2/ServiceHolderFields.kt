/*
 * Typed getters over a ServiceHolder's services: each one looks up a single class and throws
 * instead of returning null, so callers never handle a missing service.
 */
package com.bytedance.ies.bullet.kit2

import android.net.Uri
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.cache.loader.Loader
import com.bytedance.ies.bullet.service.base.PageConfig
import com.bytedance.ies.bullet.service.base.PageMeta
import com.bytedance.ies.bullet.service.base.ResultCallback
import com.bytedance.ies.bullet.service.base.resourceloader.config.ResourceLoaderConfig
import com.bytedance.ies.bullet.service.schema.param.types.PopupDirection

/*
 * What a ServiceHolder supplies its bullets' services with: each is registered in its services
 * under its type (the bridge context, the services of the page events go to, under
 * ServiceContainer); a missing one fails the bullet's making.
 */

val ServiceHolder.router: PageConfig
    get() = required(PageConfig::class.java)

val ServiceHolder.popup: PopupDirection
    get() = required(PopupDirection::class.java)

val ServiceHolder.pageMeta: PageMeta
    get() = required(PageMeta::class.java)

val ServiceHolder.eventHandler: ResultCallback
    get() = required(ResultCallback::class.java)

val ServiceHolder.bridgeContext: ServiceContainer
    get() = required(ServiceContainer::class.java)

val ServiceHolder.config: ResourceLoaderConfig
    get() = required(ResourceLoaderConfig::class.java)

/**
 * Loader is looked up by its raw class, so the Uri type argument is not checked at runtime and the
 * cast succeeds for any Loader.
 */
@Suppress("UNCHECKED_CAST")
val ServiceHolder.loader: Loader<Uri>
    get() = required(Loader::class.java) as Loader<Uri>

/**
 * checkNotNull throws IllegalStateException naming the holder's runtime class and the missing
 * type, for example "... has no PageMeta in its services".
 */
private fun <T> ServiceHolder.required(clazz: Class<T>): T =
    checkNotNull(services.resolve(clazz)) { "${javaClass.name} has no ${clazz.simpleName} in its services" }
