/*
 * Provides one shared ParamType instance per value kind, exposed through getters typed by the
 * interface. Because they are shared, every param of one kind uses the same parsers and builders.
 * Two converter registration calls run in the init block when the object is first accessed, before
 * any getter returns a type.
 */
package com.bytedance.ies.bullet.service.schema.param

import com.bytedance.ies.bullet.service.uri.parts.BundleConverters
import com.bytedance.ies.bullet.service.uri.parts.registerConverters

object ParamTypes {

    private val BOOLEAN = ParamTypeImpl(Boolean::class.java)

    private val INT = ParamTypeImpl(Int::class.java)

    private val LONG = ParamTypeImpl(Long::class.java)

    private val FLOAT = ParamTypeImpl(Float::class.java)

    private val DOUBLE = ParamTypeImpl(Double::class.java)

    private val STRING = ParamTypeImpl(String::class.java)

    /**
     * A Class object cannot carry type arguments, so the raw List class is cast to the
     * List<String> form.
     */
    private val STRING_LIST = ParamTypeImpl(List::class.java as Class<List<String>>)

    val booleanType: ParamType<Boolean>
        get() = BOOLEAN

    val intType: ParamType<Int>
        get() = INT

    val longType: ParamType<Long>
        get() = LONG

    val floatType: ParamType<Float>
        get() = FLOAT

    val doubleType: ParamType<Double>
        get() = DOUBLE

    val stringType: ParamType<String>
        get() = STRING

    val stringListType: ParamType<List<String>>
        get() = STRING_LIST

    init {
        registerConverters()
        BundleConverters.registerConverters()
    }
}
