package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.hybrid.xbridge.registry.XBridgeRegistry

/**
 * Start-up of the hybrid container: registers the x.* bridge methods and the app-wide host
 * depends they run on, so a page's bridge calls find their methods.
 */
class BulletInitTask : InitTask() {

    override fun run() {
        XBridgeRegistry.register()
    }
}
