/*
 * Supplies router plugins from SmartRouterPluginService: a() builds an a_2 for each plugin from
 * initPlugins, and the two-argument a loads a requested plugin through the same service.
 */
package com.ss.android.init.tasks

import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.b.a_2
import com.bytedance.router.b.b_2
import com.bytedance.ultraman.smartrouter.SmartRouterPlugin
import com.bytedance.ultraman.smartrouter.SmartRouterPluginService

class SmartRouterCallback : b_2 {
    /**
     * Returns an empty list, not null, when the service is missing.
     */
    override fun a(): MutableList<a_2>? {
        val list: MutableList<a_2> = mutableListOf<a_2>()
        ServiceManager.a(SmartRouterPluginService::class.java)?.let {
            it.initPlugins().forEach {
                list.add(a_2(it.pluginName, it.pluginName, it.pluginVersion))
            }
        }
        return list
    }

    /**
     * action is ignored. A null plugin or a missing service loads nothing.
     */
    override fun a(plugin: a_2?, action: String?) {
        plugin?.let {
            ServiceManager.a(SmartRouterPluginService::class.java)?.let {
                it.loadPlugin(SmartRouterPlugin(plugin.a(), plugin.b(), plugin.c()))
            }
        }
    }

}
