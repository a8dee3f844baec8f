/*
 * Kit lifecycle listener that does nothing on URI loads, passes kit creation and URI interception
 * to the interface defaults, and logs each fallback at error level under the Bullet tag.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import android.net.Uri
import android.util.Log
import com.bytedance.ies.bullet.kit.KitInstance
import com.bytedance.ies.bullet.core.kit.KitLifecycleListener

class LoggingLifecycleCallback: KitLifecycleListener {
    override fun onLoadUri(instance: KitInstance, input: Uri) {

    }

    override fun onKitCreated(instance: KitInstance) {
        super<KitLifecycleListener>.onKitCreated(instance)
    }

    override fun interceptUri(
        instance: KitInstance,
        uri: Uri,
        resolve: (Uri) -> Unit,
        reject: (Throwable) -> Unit
    ) {
        super<KitLifecycleListener>.interceptUri(instance, uri, resolve, reject)
    }

    override fun onFallback(instance: KitInstance, e: Throwable?) {
        // The throwable may be null; string concatenation then prints null as the reason.
        Log.e("Bullet", "will fallback with reason: " + e)
    }
}
