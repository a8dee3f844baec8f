/*
 * A Boolean parameter on the shared boolean type, defaulting to false.
 */
package com.bytedance.ies.bullet.service.schema.param

class BooleanParam(
    key: String,
    value: Boolean = false
) : BaseParam<Boolean>(key, ParamTypes.booleanType, value)
