/*
 * Declares the String parameter keyed "authority", converted through UriCodecs.authorityType.
 */
package com.bytedance.ies.bullet.service.uri.parts

import com.bytedance.ies.bullet.service.schema.param.BaseParam

class AuthorityUriPart(value: String? = null) : BaseParam<String>("authority", UriCodecs.authorityType, value)
