/*
 * Discovery settings holder; getFlag always returns the constant 0.
 */
package com.bytedance.ultraman.m_discovery.config

object DiscoveryConfig {

    fun getFlag(): Int {
        return 0
    }

}
