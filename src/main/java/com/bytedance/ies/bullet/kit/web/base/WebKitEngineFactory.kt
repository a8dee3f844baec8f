/*
 * Defines the contract for producing a WebKitEngine from a ServiceContainer.
 */
package com.bytedance.ies.bullet.kit.web.base

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.web.WebKitEngine

interface WebKitEngineFactory {
    fun createEngine(providerFactory: ServiceContainer): WebKitEngine
}
