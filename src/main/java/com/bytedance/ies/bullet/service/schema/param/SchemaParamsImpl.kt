/*
 * The empty params list gives the base class no typed values to parse or write.
 */
package com.bytedance.ies.bullet.service.schema.param

/**
 * Schema params of a plain web container: it reads no typed params of its own.
 */
class SchemaParamsImpl : SchemaParams() {
    override val params: List<Param<*>> = emptyList()
}
