/*
 * Holds the storage keys x.getStorageInfo returns. toMap wraps them under "keys", so an empty list
 * still gives {"keys": []}, while a list never set gives null.
 */
package com.bytedance.ies.xbridge.storage.model

import com.bytedance.ies.xbridge.model.results.BaseModel

/** What x.getStorageInfo answers: the keys the page's storage holds. */
class StorageInfoResult : BaseModel() {
    var keys: List<String>? = null

    override fun provideKeyList(): List<String> = listOf("keys")

    companion object {
        /** Null when the keys were never set. */
        @JvmStatic
        fun toMap(result: StorageInfoResult): Map<String, Any?>? {
            val keys = result.keys ?: return null
            return mapOf("keys" to keys)
        }
    }
}
