/*
 * Initializes the BulletKitManager singleton with the application, then adds a
 * BulletRouteInterceptor to SmartRouter so that routes opened afterwards pass through it.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.hybrid.bullet.bridge.BulletKitManager

/**
 * Start-up of the hybrid container: registers the x.* bridge methods and the app-wide host
 * depends they run on, the container's services (URL opener, web kit with the app's bridges),
 * and the router interceptor that sends web and hybrid routes to the container.
 */
class BulletInitTask : InitTask() {

    override fun run() {
        BulletKitManager.instance.init(AppContextHolder.application)
        // The interceptor is added after the kit's init, so routes it takes over meet an
        // initialized kit.
        SmartRouter.addInterceptor(BulletRouteInterceptor())
    }
}
