/*
 * Holds a container's bridge methods in a concurrent map keyed by name and owns their lifecycle.
 * register initializes a method and releases the one it displaces, and release tears them all
 * down. call dispatches by name and turns a missing method, an Exception or a NotImplementedError
 * into onError on the caller's callback instead of a throw.
 */
package com.bytedance.ies.bullet.kit.bridge

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The bridge methods of a container by name. [call] runs the method a page names and hands its
 * answer to the callback; an unknown method answers [CODE_NOT_FOUND], a method that throws (or
 * reaches a host part not implemented) [CODE_ERROR].
 */
class BridgeRegistry {
    private val handlers = ConcurrentHashMap<String, BridgeHandler>()

    /** Adds [handler]; an existing one of the same name stays unless [replace]. */
    fun register(handler: BridgeHandler, replace: Boolean = true) {
        // With replace false, an existing name is kept and the newcomer is neither initialized nor
        // stored.
        if (replace || !handlers.containsKey(handler.name)) {
            // The displaced method is released only when it is a different object, so registering
            // the same handler again does not release it before it is stored again.
            handlers[handler.name]?.takeIf { it !== handler }?.release()
            handler.initialize()
            handlers[handler.name] = handler
        }
    }

    fun registerAll(list: List<BridgeHandler>) = list.forEach { register(it) }

    /** Takes in the other registry's methods; on a name clash the other's wins when the operation says so. */
    fun merge(operation: BridgeMergeOperation) {
        // Each incoming method goes through register, so it is initialized and any method it
        // displaces is released.
        operation.otherRegistry.handlers.values.forEach { register(it, operation.useOthersOnConflict) }
    }

    fun get(name: String): BridgeHandler? = handlers[name]

    /**
     * A live view of the map's keys, not a copy.
     */
    fun names(): Set<String> = handlers.keys

    fun call(name: String, params: JSONObject, callback: BridgeHandler.BridgeCallback): Boolean {
        val handler = handlers[name]
        if (handler == null) {
            callback.onError(CODE_NOT_FOUND, "method not found: $name")
            // Returns false only for an unknown name; true means the method was found, even if it
            // then failed.
            return false
        }
        try {
            handler.handle(params, callback)
        } catch (e: Exception) {
            // Falls back to the exception's class name when there is no message, so a bare
            // IllegalStateException reports "IllegalStateException".
            callback.onError(CODE_ERROR, e.message ?: e.javaClass.simpleName)
        } catch (e: NotImplementedError) {
            // A host part that isn't there yet answers as a failed call, not a crash of the page.
            callback.onError(CODE_ERROR, e.message ?: "not implemented")
        }
        return true
    }

    fun release() {
        // Releases every method, then empties the map, so the registry can be filled again
        // afterwards.
        handlers.values.forEach { it.release() }
        handlers.clear()
    }

    companion object {
        const val CODE_NOT_FOUND = -2
        const val CODE_ERROR = -1
    }
}
