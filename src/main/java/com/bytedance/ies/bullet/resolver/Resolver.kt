/*
 * Contract that resolves a value from a kit, a URI and schema params, after which get reads it.
 */
package com.bytedance.ies.bullet.resolver

import android.net.Uri
import com.bytedance.ies.bullet.kit.KitInstance
import com.bytedance.ies.bullet.service.schema.param.SchemaParams

interface Resolver<T> {

    fun resolve(kit: KitInstance, uri: Uri, params: SchemaParams)

    fun get(): T?
}
