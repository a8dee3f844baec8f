/*
 * Gives feed panels accessors for their host and ties event bus registration to the component's
 * create and destroy callbacks. The view hooks are empty, for subclasses to override.
 */
package com.ss.android.ugc.aweme.feed.panel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.common.component.fragment.BaseComponent

/**
 * A feed panel: the part of a feed page that owns the pager and its items, run as a component
 * of the hosting fragment (which forwards its lifecycle). The host calls [onViewCreated] once its
 * view exists and [onDestroyView] before it goes. A panel that answers true to [useEventBus] is
 * registered on the event bus from onCreate to onDestroy.
 */
abstract class BaseFeedPanel : BaseComponent() {

    fun getHostFragment(): Fragment = fragment

    /**
     * Prefers the component's activity. The fallback, requireActivity, throws once the fragment is
     * detached.
     */
    fun getHostActivity(): Activity = activity ?: fragment.requireActivity()

    fun getHostContext(): Context = activity ?: fragment.requireContext()

    open fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus()) {
            EventBusUtils.registerSafely(this)
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    }

    open fun onDestroyView() {
    }

    /**
     * useEventBus must give the same answer at onCreate and onDestroy, or the register and
     * unregister calls will not pair.
     */
    override fun onDestroy() {
        if (useEventBus()) {
            EventBusUtils.unregisterSafely(this)
        }
        super.onDestroy()
    }
}
