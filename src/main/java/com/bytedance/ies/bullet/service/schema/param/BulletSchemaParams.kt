/*
 * Declares two typed params, a string list read under the key "packages" and a Uri read under
 * "url", and lists both in params so the base class reads and writes them.
 */
package com.bytedance.ies.bullet.service.schema.param

import android.net.Uri
import com.bytedance.ies.bullet.service.uri.parts.UriCodecs

/** The params of a bullet:// schema: the offline packages a page needs and the page's url. */
class BulletSchemaParams : SchemaParams() {
    val packages = BaseParam("packages", ParamTypes.stringListType)
    val uri = BaseParam<Uri>("url", UriCodecs.uriType)

    override val params: List<Param<*>> = listOf(packages, uri)
}
