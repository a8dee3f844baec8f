/*
 * A per-container map from kit class to its live instance; clear drops them all.
 */
package com.bytedance.ies.bullet.kit

/** The live kit instance of each kit class in one container. */
interface KitRegistry {
    fun <T : KitService<*, *, *, *>> getKit(clazz: Class<out T>): KitInstance?
    fun <T : KitService<*, *, *, *>> putKit(clazz: Class<out T>, instance: KitInstance)
    fun clear()
}
