/*
 * Treats a null collection the same as an empty one.
 */
package com.ss.android.anywheredoor.utils

object CollectionUtils {

    fun <T> isEmpty(collection: Collection<T>?): Boolean =
        collection == null || collection.isEmpty()
}
