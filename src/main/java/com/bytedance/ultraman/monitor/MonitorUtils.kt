/*
 * Keeps a process-wide, thread-safe record of hook names in the order they were first added.
 */
package com.bytedance.ultraman.monitor

/**
 * Records which start-up tasks ran under a registered hook (SmartRouterInitTaskHook,
 * TTNetInitTaskHook, ...), so ModuleHookUploadTask can report them.
 */
object MonitorUtils {
    /**
     * A LinkedHashSet keeps the first-added order and stores a repeated name only once; every
     * access locks on the set itself.
     */
    private val hookNames = LinkedHashSet<String>()

    @JvmStatic
    fun addHookName(name: String) {
        synchronized(hookNames) { hookNames.add(name) }
    }

    /** The hook names recorded so far, in the order they were first recorded. */
    @JvmStatic
    fun getHookNames(): List<String> = synchronized(hookNames) { hookNames.toList() }
}
