/*
 * An Int parameter on the shared int type, defaulting to zero.
 */
package com.bytedance.ies.bullet.service.schema.param

class IntParam(
    key: String,
    value: Int = 0
) : BaseParam<Int>(key, ParamTypes.intType, value)
