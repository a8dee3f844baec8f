/*
 * A Float parameter on the shared float type, defaulting to zero.
 */
package com.bytedance.ies.bullet.service.schema.param

class FloatParam(
    key: String,
    value: Float = 0f
) : BaseParam<Float>(key, ParamTypes.floatType, value)
