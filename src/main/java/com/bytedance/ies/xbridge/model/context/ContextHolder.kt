/*
 * Keeps one object per class key. register replaces an earlier value for the same class and
 * returns the holder, so calls chain.
 */
package com.bytedance.ies.xbridge.model.context

/**
 * What a container hands its bridges: objects (context, host depends, the container itself)
 * looked up by their class.
 */
class ContextHolder {
    private val objects = LinkedHashMap<Class<*>, Any>()

    fun <T : Any> register(clazz: Class<T>, value: T): ContextHolder {
        objects[clazz] = value
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: Class<T>): T? = objects[clazz] as T?
}
