/*
 * Declares the String parameter keyed "first_path_segment", converted through
 * UriCodecs.firstSegmentType.
 */
package com.bytedance.ies.bullet.service.uri.parts

import com.bytedance.ies.bullet.service.schema.param.BaseParam

class FirstPathSegmentPart(value: String? = null) : BaseParam<String>("first_path_segment", UriCodecs.firstSegmentType, value)
