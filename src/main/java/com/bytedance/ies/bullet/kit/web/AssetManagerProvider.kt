/*
 * Supplies an AssetManager on demand by resolving a Context from the ServiceContainer. It yields
 * null when the container resolves no Context.
 */
package com.bytedance.ies.bullet.kit.web

import android.content.Context
import android.content.res.AssetManager
import com.bytedance.ies.bullet.cache.holder.ServiceContainer

internal class AssetManagerProvider(private val serviceContainer: ServiceContainer) : () -> AssetManager? {
    /**
     * Lets this object be passed wherever a () -> AssetManager? function is expected.
     */
    override fun invoke(): AssetManager? = getAssetManager()

    fun getAssetManager(): AssetManager? {
        return serviceContainer.resolve(Context::class.java)?.assets
    }
}
