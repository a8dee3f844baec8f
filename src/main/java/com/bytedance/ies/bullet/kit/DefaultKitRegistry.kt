/*
 * Maps each kit service class to one KitInstance; putKit overwrites an earlier entry for that
 * class without destroying it, and getKit matches only the exact class key.
 */
package com.bytedance.ies.bullet.kit

class DefaultKitRegistry : KitRegistry {
    private val kitsByClass = mutableMapOf<Class<out KitService<*, *, *, *>>, KitInstance>()

    override fun <T : KitService<*, *, *, *>> getKit(clazz: Class<out T>): KitInstance? {
        return kitsByClass[clazz]
    }

    override fun <T : KitService<*, *, *, *>> putKit(clazz: Class<out T>, instance: KitInstance) {
        kitsByClass[clazz] = instance
    }

    override fun clear() {
        // Destroys each stored instance first, so none leaves the map undestroyed.
        kitsByClass.forEach { (_, kitInstance) ->
            kitInstance.destroy()
        }
        kitsByClass.clear()
    }
}
