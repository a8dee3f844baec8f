/*
 * Base observer that stores the PluginContext passed to attach, logs each attach under the
 * PlayerObserver tag, and leaves onDetach empty for subclasses to override.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach

import android.util.Log

abstract class AbstractPlayerObserver : PlayerObserver {
    private var attachInfo: PluginContext? = null

    /**
     * Returns null until attach has run; onDetach does not reset it.
     */
    protected fun getAttachInfo(): PluginContext? {
        return attachInfo
    }

    override fun attach(attachInfo: PluginContext) {
        this.attachInfo = attachInfo
        Log.i(PlayerObserver::class.java.simpleName, "${javaClass.simpleName} onAttach")
    }

    override fun onDetach() {}
}
