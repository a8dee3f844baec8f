/*
 * Holds the app's React Native instance factory, which never produces a view.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import android.content.Context
import android.net.Uri
import android.view.View
import com.bytedance.ies.bullet.kit.rn.RnInstanceFactory

/** The app's React Native side of the container. */
object RnProvider {
    /**
     * The instance factory used when none is registered: the app ships no React Native runtime,
     * so no React Native view is made and the container shows the page another way.
     */
    class RnContextFactory : RnInstanceFactory {
        /**
         * Null for every context and bundle uri, so no caller ever gets a React Native view from
         * here.
         */
        override fun createInstance(context: Context, bundleUri: Uri): View? = null
    }
}
