/*
 * Contract for a string-keyed store: read, write returning Boolean, membership test, key listing.
 */
package com.bytedance.ies.xbridge.contract

interface KeyValueStore {
    fun get(key: String): Any?
    fun put(key: String, value: Any?): Boolean
    fun contains(key: String): Boolean
    fun getKeys(): Set<String>
}
