/*
 * A single factory call that turns a context and a bundle URI into a view, or null.
 */
package com.bytedance.ies.bullet.kit.rn

import android.content.Context
import android.net.Uri
import android.view.View

/** Makes the React Native view of a page; null when no React Native runtime is there. */
interface RnInstanceFactory {
    fun createInstance(context: Context, bundleUri: Uri): View?
}
