/*
 * Builds lazy values with LazyThreadSafetyMode.NONE, so initialization takes no lock and the
 * values should only be read from one thread.
 */
package com.bytedance.ultraman.m_search.fragment

fun <T> lazyNone(initializer: () -> T): Lazy<T> = createLazy(initializer)

private fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
