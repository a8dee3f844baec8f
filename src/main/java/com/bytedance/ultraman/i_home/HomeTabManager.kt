/*
 * Tracks the shown bottom tab across the process and notifies listeners; recordTabSwitch is the
 * only writer.
 */
package com.bytedance.ultraman.i_home

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The bottom tab the main screen shows, for pages that live outside the main screen's view
 * models: the main page records each switch here and the listeners hear of it.
 */
object HomeTabManager {

    /**
     * What getCurrentTabId returns before the first recorded switch.
     */
    private const val DEFAULT_TAB = "TEEN_TAB_HOME"

    @Volatile
    private var currentTab: String = DEFAULT_TAB

    /**
     * Copy-on-write, so listeners may add or remove themselves while being notified.
     */
    private val listeners = CopyOnWriteArrayList<TabChangeListener>()

    @JvmStatic
    fun getCurrentTabId(): String = currentTab

    @JvmStatic
    fun addTabChangeListener(listener: TabChangeListener) {
        // Adding the same listener twice keeps one entry.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeTabChangeListener(listener: TabChangeListener) {
        listeners.remove(listener)
    }

    /** The tab changed from [previousTab] (empty before the first one) to [newTab]. */
    @JvmStatic
    fun recordTabSwitch(previousTab: String, newTab: String) {
        currentTab = newTab
        // The tab is stored even when unchanged, but listeners only hear real changes.
        if (previousTab == newTab) {
            return
        }
        for (listener in listeners) {
            listener.onTabChanged(previousTab, newTab)
        }
    }
}
