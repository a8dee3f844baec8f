/*
 * Subclasses supply schema; build passes the Uri.Builder given at construction to schema.transform
 * and builds whatever builder that call returns.
 */
package com.bytedance.ies.bullet.service.schema.param.parts

import android.net.Uri
import com.bytedance.ies.bullet.service.schema.param.SchemaParams

/** Builds a container schema: the base uri with the set params of [schema] written in. */
abstract class BaseUriBuilder(private val uriBuilder: Uri.Builder) {
    abstract val schema: SchemaParams

    fun build(): Uri = schema.transform(Uri.Builder::class.java, uriBuilder).build()
}
