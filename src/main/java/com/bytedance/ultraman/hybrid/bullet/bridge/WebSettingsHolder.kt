package com.bytedance.ultraman.hybrid.bullet.bridge

import com.bytedance.ies.bullet.kit.web.base.WebKitContainerHolder

/**
 * The container holder HybridBulletProvider hands every web container bundle: it keeps the web
 * container it was last bound to (one holder serves the app's containers in turn).
 */
class WebSettingsHolder : WebKitContainerHolder()
