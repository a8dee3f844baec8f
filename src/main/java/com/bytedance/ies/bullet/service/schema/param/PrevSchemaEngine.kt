/*
 * Declares two typed params, a Uri under "prev_url" and a string under "prev_kit_type", and lists
 * them in params so the base class handles both.
 */
package com.bytedance.ies.bullet.service.schema.param

import android.net.Uri
import com.bytedance.ies.bullet.service.uri.parts.UriCodecs

/** The params that name the page a schema came from: its url and kit type. */
class PrevSchemaEngine : SchemaParams() {
    val prevUri = BaseParam<Uri>("prev_url", UriCodecs.uriType)
    val prevKitType = BaseParam("prev_kit_type", ParamTypes.stringType)

    override val params: List<Param<*>> = listOf(prevUri, prevKitType)
}
