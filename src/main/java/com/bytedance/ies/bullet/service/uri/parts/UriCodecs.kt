/*
 * Holds the parameter types for a Uri and for its authority, path, segment list and first and last
 * segments; registerConverters attaches their Uri parsers and builders.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri
import com.bytedance.ies.bullet.service.schema.param.ParamType
import com.bytedance.ies.bullet.service.schema.param.ParamTypeImpl

object UriCodecs {
    val uriType: ParamType<Uri> = ParamTypeImpl(Uri::class.java)
    /**
     * Each String type is a separate instance, so each carries its own parser and builder.
     */
    val authorityType: ParamType<String> = ParamTypeImpl(String::class.java)
    val pathType: ParamType<String> = ParamTypeImpl(String::class.java)
    /**
     * The cast is unchecked because a Class object has no element type; List<String> exists only
     * at compile time.
     */
    val pathSegmentsType: ParamType<List<String>> = ParamTypeImpl(List::class.java as Class<List<String>>)
    val firstSegmentType: ParamType<String> = ParamTypeImpl(String::class.java)
    val lastSegmentType: ParamType<String> = ParamTypeImpl(String::class.java)

}
