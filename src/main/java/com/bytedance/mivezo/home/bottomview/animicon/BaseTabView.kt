package com.bytedance.mivezo.home.bottomview.animicon

import android.content.Context
import android.widget.FrameLayout

/**
 * Base for a bottom tab whose select and deselect calls are routed to refresh-specific hooks while
 * a refresh animation runs, so the two animations never fight over the same views.
 */
abstract class BaseTabView : FrameLayout {

    var refreshing = false
    var tabSelected = false
    val tabType: String

    constructor(context: Context?, tabType: String?) : super(context) {
        this.tabType = tabType ?: ""
        // Lets scale and ripple animations draw beyond the tab's own bounds.
        clipChildren = false
    }

    /**
     * deselect tab
     */
    open fun deselect() {
        tabSelected = false
        // Checked after tabSelected is updated, so the refresh hooks already see the new selection
        // state.
        if (refreshing) {
            onDeselectWhileRefreshing()
        } else {
            animateToUnselected()
        }
    }

    /**
     * select tab
     */
    open fun select(animated: Boolean) {
        tabSelected = true
        if (refreshing) {
            onSelectWhileRefreshing()
        } else {
            animateSelect(animated)
        }
    }

    /**
     * start refresh Tab animation
     */
    open fun startRefreshing() {
        // Guards make start and stop idempotent: repeated calls never restart or double-stop the
        // animation.
        if (refreshing) return
        refreshing = true
        startRefreshAnimation()
    }

    /**
     * stop refresh Tab animation
     */
    open fun stopRefreshing() {
        if (!refreshing) return
        refreshing = false
        stopRefreshAnimation()
    }

    fun isRefreshing(): Boolean = refreshing

    fun isTabSelected(): Boolean = tabSelected

    /** By default the tab's leave animation plays. */
    open fun animateToUnselected() {
        playLeaveAnimReal()
    }

    protected abstract fun startRefreshAnimation()

    protected abstract fun stopRefreshAnimation()

    /** By default the tab switches to unselected at once, without animation. */
    protected open fun onDeselectWhileRefreshing() {
        playLeaveAnimImm()
    }

    /** By default the tab switches to selected at once, without animation. */
    protected open fun onSelectWhileRefreshing() {
        playEnterAnimImm()
    }

    /** By default the tab's enter animation plays (animated false: its end state at once). */
    open fun animateSelect(animated: Boolean) {
        playEnterAnimReal(animated)
    }

    /** Leave animation of a tab that animates on its own; none by default. */
    protected open fun playLeaveAnimReal() {}

    /** Enter animation of a tab that animates on its own; none by default. */
    protected open fun playEnterAnimReal(animate: Boolean) {}

    /** Leave state at once; nothing by default. */
    protected open fun playLeaveAnimImm() {}

    /** Enter state at once; nothing by default. */
    protected open fun playEnterAnimImm() {}

    /**
     * hide normal tab icon
     */
    abstract fun hideNormalIcon()

    /**
     * show normal tab icon
     */
    abstract fun showNormalIcon()

    /**
     * show selected tab icon
     */
    abstract fun showSelectedIcon()

    /**
     * hide selected tab icon
     */
    abstract fun hideSelectedIcon()
}
