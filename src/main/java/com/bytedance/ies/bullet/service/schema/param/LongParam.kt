/*
 * A Long parameter on the shared long type, whose default the caller must supply.
 */
package com.bytedance.ies.bullet.service.schema.param

class LongParam(
    key: String,
    value: Long
) : BaseParam<Long>(key, ParamTypes.longType, value)
