/*
 * Declares the String parameter keyed "last_path_segment", converted through
 * UriCodecs.lastSegmentType.
 */
package com.bytedance.ies.bullet.service.uri.parts

import com.bytedance.ies.bullet.service.schema.param.BaseParam

class LastPathSegmentPart(value: String? = null) : BaseParam<String>("last_path_segment", UriCodecs.lastSegmentType, value)
