package com.bytedance.ultraman.smartrouter

/** A plugin whose screens the router can open once it is loaded: its name, package and version. */
data class SmartRouterPlugin(val pluginName: String, val packageName: String, val pluginVersion: Int)
