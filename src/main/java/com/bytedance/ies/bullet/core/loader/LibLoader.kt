/*
 * Lets the app decide how a kit's native libraries get loaded.
 */
package com.bytedance.ies.bullet.core.loader

/** Loads a kit's native library by name. */
interface LibLoader {
    fun loadLibrary(libName: String)
}
