/*
 * Tracks whether a fragment is really visible to the user and tells registered listeners whenever
 * that changes. Lifecycle, hidden-state, user-visible-hint and view attach events all feed
 * updateVisibility. It combines the resumed state (or the effective visibility of a KyBaseFragment
 * parent) with being added, not hidden, having a window-attached view and the user-visible hint.
 * Children register as listeners on such a parent in onAttach, so parent changes cascade down.
 * onViewCreated also handles optional EventBus registration and status bar styling, then runs the
 * argument, init and ready hooks in that order.
 */
package com.bytedance.mivezo.uikits.base.fragment

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import com.bytedance.mivezo.uikits.R
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.ugc.common.component.fragment.Component
import com.ss.android.ugc.common.component.fragment.ComponentFragment
import org.greenrobot.eventbus.EventBus

abstract class KyBaseFragment : ComponentFragment(), View.OnAttachStateChangeListener, VisibilityListener {
    /** Whether the fragment is visible (visibility + lifecycle state) */
    private var isEffectivelyVisible: Boolean = false

    /** Whether the fragment is rendered to user */
    private var isResumed: Boolean = false

    /** Parent fragment of current fragment */
    private var parentBaseFragment: KyBaseFragment? = null

    /** All visibility listeners to receive callback */
    private var visibilityListeners: MutableList<VisibilityListener>? = null

    /**
     * Add a callback for fragment visibility change */
    fun addVisibilityCallback(block: (Boolean) -> Unit) {
        addVisibilityListener(
                BlockVisibilityListener(
                        block
                )
        )
    }

    /**
     * The list is created on first call even for a null listener. Adding the same listener twice
     * stores it twice, so it is notified twice.
     */
    fun addVisibilityListener(visibilityListener: VisibilityListener?) {
        if (this.visibilityListeners == null) {
            this.visibilityListeners = ArrayList()
        }
        if (visibilityListener != null) {
            visibilityListeners!!.add(visibilityListener)
        }
    }

    fun removeVisibilityListener(visibilityListener: VisibilityListener?) {
        if (visibilityListener != null) {
            visibilityListeners?.remove(visibilityListener)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a KyBaseFragment parent is tracked. With any other parent, parentBaseFragment stays
        // null and visibility follows this fragment's own isResumed.
        if (parentFragment != null && parentFragment is KyBaseFragment) {
            parentBaseFragment =
                    parentFragment as KyBaseFragment
            parentBaseFragment!!.addVisibilityListener(this)
        }
        // On a fresh attach getView() is still null, so the recomputed value here is false.
        updateVisibility(true)
    }

    override fun onDetach() {
        // Unregisters from the parent before the reference is cleared at the end of onDetach.
        parentBaseFragment?.removeVisibilityListener(this)
        super.onDetach()
        updateVisibility(false)
        parentBaseFragment = null
    }

    override fun onResume() {
        super.onResume()
        setResumed(true)
    }

    override fun onPause() {
        super.onPause()
        setResumed(false)
    }

    /** When the fragment is rendered to user, the current fragment should be resumed  */
    protected fun setResumed(isResumed: Boolean) {
        this.isResumed = isResumed
        updateVisibility(isResumed)
    }

    /**
     * The parent KyBaseFragment calls this when its own effective visibility changes, because
     * onAttach registered this fragment as its listener.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        updateVisibility(isVisible)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibility(!hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisibility(isVisibleToUser)
    }

    override fun onViewAttachedToWindow(v: View) {
        updateVisibility(true)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // The listener is dropped with the old view; onViewCreated adds it again to the next view.
        v.removeOnAttachStateChangeListener(this)
        updateVisibility(false)
    }

    private fun updateVisibility(candidate: Boolean) {
        // The candidate is only a trigger. If it equals the current state, nothing is recomputed,
        // so a false event while already invisible is ignored. Otherwise the full condition below
        // decides, and a true candidate can still end up false.
        if (candidate == isEffectivelyVisible) {
            return
        }
        // Example: a nested child whose parent is effectively visible, with the child added, not
        // hidden, its view in a window and hint true, becomes visible even though its own
        // isResumed is false. A top-level fragment uses its own isResumed instead.
        val isVisible: Boolean =
                (if (parentBaseFragment == null) isResumed else parentBaseFragment!!.isEffectivelyVisible) && isAdded && !isHidden && getView() != null && getView()!!.windowToken != null && getUserVisibleHint()
        if (isVisible != isEffectivelyVisible) {
            isEffectivelyVisible = isVisible
            // Listeners hear only real changes; child fragments get this through
            // onVisibilityChanged and recompute their own state.
            notifyVisibilityChanged(isEffectivelyVisible)
        }
    }

    protected fun notifyVisibilityChanged(isVisible: Boolean) {
        visibilityListeners?.forEach {
            it.onVisibilityChanged(isVisible)
        }
    }

    fun isEffectivelyVisible(): Boolean {
        return isEffectivelyVisible
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val eventBus: EventBus = EventBus.getDefault()
        // Registers only when a subclass returns true from isEventBusEnabled and is not already
        // registered. onDestroyView undoes this under the same flag.
        if (!eventBus.isRegistered(this) && isEventBusEnabled()) {
            eventBus.register(this)
        }
        initImmersionBar(view)
        view.addOnAttachStateChangeListener(this)

        // These hooks run after EventBus and status bar setup: arguments first, then view
        // initialization, then onViewReady.
        onReadArguments(arguments)
        onViewInit(view)
        onViewReady()
    }

    protected open fun onReadArguments(arguments: Bundle?) {

    }

    protected open fun onViewInit(view: View) {

    }

    protected open fun onViewReady() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        val eventBus: EventBus = EventBus.getDefault()
        if (isEventBusEnabled() && eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * A status bar view takes precedence. The title bar is used only when no status bar view
     * exists, and with neither the ImmersionBar is not initialized.
     */
    open fun initImmersionBar(view: View) {
        val statusBar = findStatusBar(view)
        if (statusBar != null) {
            val immersionBar = ImmersionBar.with(this)
                    .statusBarView(statusBar)
            immersionBar.statusBarDarkFont(true)
            immersionBar.init()
            return
        }
        val titleBar = findTitleBar(view)
        if (titleBar != null) {
            val immersionBar =
                    ImmersionBar.with(this).titleBar(titleBar)
            immersionBar.statusBarDarkFont(true)
            immersionBar.init()
        }
    }

    open fun findTitleBar(rootView: View): View? {
        return rootView.findViewById(R.id.teen_title_bar)
    }

    open fun findStatusBar(rootView: View): View? {
        return rootView.findViewById(R.id.teen_status_bar)
    }

    /**
     * Supplies no components to the ComponentFragment base.
     */
    override fun createComponents(): SparseArray<Component> {
        return SparseArray()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to PermissionsManager only while the fragment has an activity.
        activity?.let {
            PermissionsManager.getInstance().notifyPermissionsChange(it, permissions, grantResults)
        }
    }


    /**
     * Adapts a lambda to VisibilityListener for addVisibilityCallback.
     */
    class BlockVisibilityListener constructor(private val block: (Boolean) -> Unit) :
            VisibilityListener {

        override fun onVisibilityChanged(isVisible: Boolean) {
            block.invoke(isVisible)
        }

    }
}
