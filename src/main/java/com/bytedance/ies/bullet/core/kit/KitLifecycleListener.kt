/*
 * Callbacks a container fires over a kit instance's life. Every method has an empty or
 * pass-through default, so implementers override only what they need.
 */
package com.bytedance.ies.bullet.core.kit

import android.net.Uri
import com.bytedance.ies.bullet.kit.KitInstance

/** Told when a kit instance of a container is created, loads a page, falls back and is destroyed. */
interface KitLifecycleListener {
    /**
     * These overloads get only the kit type as a string; the KitInstance overload of onKitCreated
     * is a separate hook.
     */
    fun onKitCreated(kitType: String) {}
    fun onKitDestroyed(kitType: String) {}

    fun onKitCreated(instance: KitInstance) {}

    fun onLoadUri(instance: KitInstance, input: Uri) {}

    /** Decides the uri the instance loads: by default the one asked for, unchanged. */
    fun interceptUri(instance: KitInstance, uri: Uri, resolve: (Uri) -> Unit, reject: (Throwable) -> Unit) {
        // The default resolves at once on the calling thread and never rejects.
        resolve(uri)
    }

    /** The instance could not show its page and falls back (e.g. to the web kit). */
    fun onFallback(instance: KitInstance, e: Throwable?) {}
}
