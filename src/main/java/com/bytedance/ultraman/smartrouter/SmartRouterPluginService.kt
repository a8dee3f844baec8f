/*
 * Supplies the router's plugins and loads one of them when asked.
 */
package com.bytedance.ultraman.smartrouter

import com.bytedance.news.common.service.manager.IService

/** Lists the router plugins the app has and loads one on the router's request. */
interface SmartRouterPluginService : IService {
    fun initPlugins(): List<SmartRouterPlugin>

    fun loadPlugin(plugin: SmartRouterPlugin)
}
