/*
 * Finds a kit implementation at run time through Java's ServiceLoader, starting from the kit API's
 * class name.
 */
package com.bytedance.ies.bullet.core.kit

import com.bytedance.ies.bullet.kit.KitInstance
import com.bytedance.ies.bullet.kit.KitService
import java.util.ServiceLoader

object KitApiFinder {
    /**
     * The kit the app declares for the kit API named [apiName] (META-INF/services/<API name>), or
     * null when the API is not in the app or no kit implements it.
     */
    @Suppress("UNCHECKED_CAST")
    fun findKit(apiName: String): KitService<KitSettingsProvider, KitDelegatesProvider, KitInstance, KitGlobalSettingsProvider>? {
        val api = try {
            Class.forName(apiName)
        } catch (e: ClassNotFoundException) {
            // An API class that is not on the classpath gives null instead of an exception.
            return null
        }
        // Takes the first provider that is a KitService and skips any others. The cast to concrete
        // type arguments is unchecked because generics are erased at run time.
        return ServiceLoader.load(api).firstOrNull { it is KitService<*, *, *, *> }
            as KitService<KitSettingsProvider, KitDelegatesProvider, KitInstance, KitGlobalSettingsProvider>?
    }
}
