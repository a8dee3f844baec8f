package com.bytedance.sdk.bridge.webview.impl

import com.bytedance.sdk.bridge.core.base.AbstractBridge

/**
 * Single shared instance of AbstractBridge that adds no members of its own.
 */
object DefaultBridge : AbstractBridge()
